/*
 * Lets the user change the login password: the form is checked locally, then a security dialog
 * collects SMS and/or Google codes before the view model sends the change. setupViews registers
 * the observer on the change result before wiring the submit button, so the success dialog can
 * appear once the view model posts a result, and its button closes the activity. Which code fields
 * the dialog asks for follows the current user's mobileStatus and googleStatus.
 */
package gold.everest.android.ui.setting

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import gold.everest.android.R
import gold.everest.android.base.BaseActivity
import gold.everest.android.base.BaseViewModel
import gold.everest.android.data.networking.HttpResult
import gold.everest.android.util.AnalyticsTracker
import gold.everest.android.util.EmailValidator
import gold.everest.android.util.SnackbarUtils
import gold.everest.android.dialog.OpenTradeNoticeDialog
import gold.everest.android.dialog.SecurityConfirmDialog
import kotlinx.android.synthetic.main.layout_reset_password.*

class ResetPasswordActivity : BaseActivity<ViewDataBinding>() {

    // Created on first access from the factory BaseActivity supplies, so this property and
    // getBaseViewModel share one ChangePasswordViewModel scoped to this activity.
    val viewModel by lazy {
        ViewModelProviders.of(this, getViewModelFactory()).get(ChangePasswordViewModel::class.java)
    }

    override fun getBaseViewModel(): BaseViewModel {
        return viewModel
    }

    override fun initData() {}

    override fun setupViews() {

        tv_title.setText(R.string.title_change_pwd)

        //监听修改密码结果
        viewModel.getChangePwdResult().observe(this, object : Observer<HttpResult<Any>> {
            // Each posted value, null included, opens the success dialog; the HttpResult contents
            // are not read here.
            override fun onChanged(t: HttpResult<Any>?) {
                OpenTradeNoticeDialog(this@ResetPasswordActivity,
                        true,
                        getString(R.string.msg_password_change_successfully),
                        "",
                        getString(R.string.done_button),
                        true
                ).apply {
                    setSecondClickListener {
                        this@ResetPasswordActivity.finish()
                    }
                    build().show()
                }
            }
        })

        btn_submit.setOnClickListener {
            val userInfo = viewModel.currentUser
            val newPwd = edt_new_password.text.toString().trim()
            val confirmPwd = edt_confirm_password.text.toString().trim()

            // Both values are trimmed before comparing, so " abc123" and "abc123" match; the
            // mismatch message wins over the format message when both rules fail.
            if (newPwd != confirmPwd) {
                SnackbarUtils.showSnackbar(this@ResetPasswordActivity.window.decorView, getString(R.string.password_inconsistent),false)
            } else if (!EmailValidator.isValidPassword(newPwd)) {
                SnackbarUtils.showSnackbar(this@ResetPasswordActivity.window.decorView, getString(R.string.msg_new_pass_error),false)
            } else {
                // Status 1 counts as bound; any other value, or no current user, leaves that code
                // field off the dialog.
                var isMobileBound = userInfo != null && userInfo.mobileStatus == 1
                var isGoogleBound = userInfo != null && userInfo.googleStatus == 1
                SecurityConfirmDialog(
                    this@ResetPasswordActivity,
                    false,
                    isMobileBound,
                    isGoogleBound,
                    needEmailCode = false,
                    needNewEmailCode = false,
                    needNewSmsCode = false
                ).apply {
                    setOnConfirm {
                        // The fields are read again when the dialog is confirmed, so the text
                        // present at that moment is what gets sent, not the text checked on
                        // submit.
                        val oldPwd = this@ResetPasswordActivity.edt_old_password.text.toString().trim()
                        val confirmedNewPwd = this@ResetPasswordActivity.edt_new_password.text.toString().trim()
                        // it carries the codes the user typed into the dialog.
                        viewModel.changeLoginPassword(oldPwd, confirmedNewPwd, it.smsCode, it.glCode)
                    }
                    setOnSmsCodeClick {
                        // Requests a code and starts the dialog's resend countdown on every tap.
                        viewModel.fetchVerificationCode()
                        startSmsCountdown()
                    }
                    show()
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so each visit is reported.
        AnalyticsTracker.trackScreen(this, AnalyticsTracker.ScreenName.RESET_PASSWORD.screenName)
    }
    override fun hasToolbar() = false

    override fun getLayoutId(): Int {
        return R.layout.layout_reset_password
    }

}
