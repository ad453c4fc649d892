/*
 * Sets or resets the fiat password, choosing the mode from the IS_SET_PASSWORD extra read in
 * setupViews, which also picks the title. Submit validates the two fields, then opens
 * SecurityConfirmDialog; its confirm calls updateCapitalPwd in set mode or resetCapitalPwd in
 * reset mode with the collected codes. Completion arrives through the getSmsResult observer, which
 * marks the stored user's status as 1, saves it and finishes the activity. The caller sees
 * RESULT_OK only after a completed set; a completed reset and the back button both return
 * RESULT_CANCELED.
 */
package gold.everest.android.ui.setting

import android.app.Activity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import gold.everest.android.R
import gold.everest.android.base.BaseActivity
import gold.everest.android.base.BaseViewModel
import gold.everest.android.util.EmailValidator
import gold.everest.android.util.SnackbarUtils
import gold.everest.android.dialog.SecurityConfirmDialog
import kotlinx.android.synthetic.main.activity_set_or_reset_fiat_password.*

class SetOrResetFiatPasswordActivity : BaseActivity<ViewDataBinding>() {

    val viewModel by lazy {
        ViewModelProviders.of(this, getViewModelFactory()).get(SettingViewModel::class.java)
    }

    // Only setupViews writes this; false, the default, means reset mode.
    var isSetPasswordMode: Boolean = false
        private set

    override fun getBaseViewModel(): BaseViewModel {
        return viewModel
    }

    override fun initData() {}

    override fun setupViews() {
        // A missing extra falls back to false, that is, reset mode.
        isSetPasswordMode = intent.getBooleanExtra("IS_SET_PASSWORD", false)

        tvTitle.text = if (isSetPasswordMode) {
            getString(R.string.safety_action_otcPassword)
        } else {
            getString(R.string.safety_text_editOtcPassword)
        }

        btn_back.setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }

        btn_submit.setOnClickListener {
            if (isInputValid()) {
                val userInfo = viewModel.getUserInfo()
                // Called on every submit that passes validation, before the dialog opens.
                viewModel.requestGoogleKey()
                // With no stored user the safe call yields null, and null == 1 is false, so the
                // field is not requested.
                var isMobileBound = userInfo?.mobileStatus == 1
                var isGoogleBound = userInfo?.googleStatus == 1

                SecurityConfirmDialog(
                    this@SetOrResetFiatPasswordActivity,
                    false,
                    isMobileBound,
                    isGoogleBound,
                    needEmailCode = false,
                    needNewEmailCode = false,
                    needNewSmsCode = false
                ).apply {
                    setOnConfirm {
                        // The same edtFundPwd text is used in both modes. Set mode passes it to
                        // updateCapitalPwd, and reset mode passes it to resetCapitalPwd.
                        if (isSetPasswordMode) {
                            // Call API to set fiat password
                            val newPassword = this@SetOrResetFiatPasswordActivity.edtFundPwd.text.toString()
                            // The text is sent untrimmed, unlike the trimmed values isInputValid
                            // checked, so surrounding spaces reach the view model.
                            viewModel.updateCapitalPwd(newPassword, it.smsCode, it.glCode)
                        } else {
                            val newPassword = this@SetOrResetFiatPasswordActivity.edtFundPwd.text.toString()
                            viewModel.resetCapitalPwd(newPassword, it.smsCode, it.glCode)
                        }
                    }
                    setOnSmsCodeClick {
                        // The dialog's SMS button calls requestGoogleKey here, then starts the
                        // dialog's countdown.
                        viewModel.requestGoogleKey()
                        startSmsCountdown()
                    }
                    show()
                }
            }
        }

        // Registered inside setupViews, so it is in place before any confirm can trigger a
        // request.
        viewModel.getSmsResult().observe(this@SetOrResetFiatPasswordActivity, Observer {
            var userInfo = viewModel.getUserInfo()
            // The stored user gets the password marked set; with none stored, none is stored.
            userInfo?.setStatus(1)
            viewModel.api().loginManager.saveUserInfo(userInfo)
            // The result code tells the caller which mode finished: RESULT_OK for set,
            // RESULT_CANCELED for reset.
            if (isSetPasswordMode) {
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        })

    }

    override fun hasToolbar() = false

    // Returns false after showing a snackbar for the first failing rule: first the trimmed fields
    // must match, then the first must pass EmailValidator.isValidPassword. Two empty fields match,
    // so the validator alone decides whether empty input is rejected.
    private fun isInputValid(): Boolean {
        val password: String = edtFundPwd.text.toString().trim()
        val reTypePassword: String = edtCapitalPwd.text.toString().trim()
        return if (password != reTypePassword) {
            SnackbarUtils.showSnackbar(
                window?.decorView,
                getString(R.string.toast_pass_inconsistent),
                false
            )
            false
        } else if (!EmailValidator.isValidPassword(edtFundPwd.text.toString().trim())) {
            SnackbarUtils.showSnackbar(
                window?.decorView,
                getString(R.string.hint_new_pass),
                false
            )
            return false
        } else {
            true
        }
    }

    companion object {}

    override fun getLayoutId(): Int {
        return R.layout.activity_set_or_reset_fiat_password
    }
}
