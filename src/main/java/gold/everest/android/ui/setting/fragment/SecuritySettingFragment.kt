/*
 * A fragment for the account's security settings: a fingerprint-unlock switch, a gesture-password
 * switch, a login password reset, a fiat password and Google authenticator binding. setupViews
 * runs once to show or hide the fingerprint row, attach click listeners, register LiveData
 * observers and set the starting switch states, and onResume refreshes the authenticator row each
 * time the screen returns. Toggling the gesture switch opens a verification dialog whose confirm
 * calls into SettingViewModel, and the observers react to the results, possibly launching
 * GesturesPasswordActivity with request code 324. The fiat password screen uses request code 323,
 * and onActivityResult updates the switch or the status text from both.
 */
package gold.everest.android.ui.setting.fragment

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import co.infinum.goldfinger.Goldfinger
import gold.everest.android.R
import gold.everest.android.base.BaseFragment
import gold.everest.android.base.BaseViewModel
import gold.everest.android.callback.InjectableFragment
import gold.everest.android.dialog.ConfirmPasswordDialog
import gold.everest.android.dialog.PasswordTipsDialog
import gold.everest.android.dialog.SecurityConfirmDialog
import gold.everest.android.dialog.UnbindVerifyDialog
import gold.everest.android.ui.kyc.KYCMainActivity
import gold.everest.android.ui.setting.GesturesPasswordActivity
import gold.everest.android.ui.setting.ResetPasswordActivity
import gold.everest.android.ui.setting.SetOrResetFiatPasswordActivity
import gold.everest.android.ui.setting.SettingViewModel
import gold.everest.android.ui.setting.SettingsActivity
import gold.everest.android.util.AnalyticsTracker
import gold.everest.android.util.SnackbarUtils
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_security_setting.*

class SecuritySettingFragment : BaseFragment<ViewDataBinding>(), InjectableFragment {

    // Injected, and must be set before setupViews, because updateFingerprintVisibility reads it
    // straight away.
    @Inject
    lateinit var goldfinger: Goldfinger

    // Built from viewModelFactory on first access and cached by lazy, so every later read in this
    // fragment gets the same SettingViewModel; getViewModel hands that instance to the base class.
    val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(SettingViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.fragment_security_setting
    override fun isDataBound(): Boolean = false
    override fun getViewModel(): BaseViewModel = viewModel

    // Listeners are attached before the switch states are set further down, but setting isChecked
    // in code does not fire an OnClickListener, so those assignments start no toggle flow.
    override fun setupViews() {
        updateFingerprintVisibility()
        setupClickListeners()
        observeViewModel()

        // Set initial switch states
        switch_fingerprint_pwd.isChecked = viewModel.isFingerprintEnabled()
        switch_gesture_pwd.isChecked = viewModel.hasGesturePwdSet()

        // Set fiat password status text
        if (viewModel.getUserInfo()?.fiatPasswordStatus == 0)
            // A fiatPasswordStatus of 0 shows the set-up label; any other value, including a null
            // user (null == 0 is false), shows the change label.
            fiat_password.setStatusText(getString(R.string.menu_setting_title))
        else
            fiat_password.setStatusText(getString(R.string.change))
    }

    private fun updateFingerprintVisibility() {
        // The row is shown only when the device has fingerprint hardware and at least one
        // fingerprint is enrolled; otherwise GONE removes it from the layout.
        fingerprint_setting.visibility =
            if (goldfinger.hasFingerprintHardware() && goldfinger.hasEnrolledFingerprint()) View.VISIBLE
            else View.GONE
    }

    private fun setupClickListeners() {
        // When a click listener runs, the switch has already flipped, so isChecked is the state
        // the user asked for. If a gesture password is set but fingerprint is off, the switch is
        // turned back off and a snackbar is shown; in both other cases the flip is handled by
        // toggleFingerprintPassword.
        switch_fingerprint_pwd.setOnClickListener {
            if (viewModel.hasGesturePwdSet() && viewModel.isFingerprintEnabled()) {
                toggleFingerprintPassword(switch_fingerprint_pwd.isChecked)
            } else if (viewModel.hasGesturePwdSet()) {
                switch_fingerprint_pwd.isChecked = false
                SnackbarUtils.showSnackbar(
                    view,
                    getString(R.string.common_tip_activeLimit), false
                )
            } else {
                toggleFingerprintPassword(switch_fingerprint_pwd.isChecked)
            }
        }

        login_password.setOnClickListener {
            val userInfo = viewModel.currentUser
            val publicInfoCache = viewModel.cache()
            // With no current user the tap does nothing.
            userInfo?.let {
                // At least one of securityBound or googleBound must equal 1; for example
                // securityBound 0 with googleBound 2 shows the toast and stops.
                if (userInfo.securityBound != 1 && userInfo.googleBound != 1) {
                    Toast.makeText(
                        requireActivity(),
                        getString(R.string.common_text_please_bind_google), Toast.LENGTH_SHORT
                    )
                        .show()
                    return@let
                }
                // When the safe-withdraw setting reports "1", the user must first accept a dialog
                // that names its hour value before the reset screen opens.
                if (publicInfoCache.getUpdateSafeWithdraw().isOpen() == "1") {
                    showConfirmDialog {
                        // This runs later, inside the dialog callback, using the userInfo captured
                        // when the row was tapped.
                        if (userInfo.securityBound == 0 && userInfo.googleBound == 0) {
                            Toast.makeText(
                                requireActivity(), getString(R.string.msg_verification_warn),
                                Toast.LENGTH_SHORT
                            ).show()
                            return@showConfirmDialog
                        }
                        baseAction.startActivity(ResetPasswordActivity::class.java)
                    }
                } else
                    baseAction.startActivity(ResetPasswordActivity::class.java)
            }
        }

        // Same shape as the fingerprint switch with the roles swapped: turning the gesture switch
        // on is blocked when fingerprint is enabled but no gesture password is set.
        switch_gesture_pwd.setOnClickListener {
            if (viewModel.hasGesturePwdSet() && viewModel.isFingerprintEnabled()) {
                toggleGesturePassword(switch_gesture_pwd.isChecked)
            } else if (viewModel.isFingerprintEnabled()) {
                switch_gesture_pwd.isChecked = false
                SnackbarUtils.showSnackbar(
                    view,
                    getString(R.string.common_tip_activeLimit), false
                )
            } else {
                toggleGesturePassword(switch_gesture_pwd.isChecked)
            }
        }

        fiat_password.setOnClickListener {
            val userInfo = viewModel.currentUser
            // The first comparison being true lets the rest of the condition use userInfo without
            // null checks. All three requirements must hold: fiat status 1, a nickname and at
            // least one bound verifier.
            if (userInfo?.fiatStatus == 1 && userInfo.nickname.isNotEmpty() &&
                (userInfo.googleBound == 1 || userInfo.securityBound == 1)
            ) {
                if (viewModel.cache().getUpdateSafeWithdraw().isOpen() == "1")
                    showConfirmDialog {
                        // fiatPasswordStatus 0 opens the screen in set mode (IS_SET_PASSWORD
                        // true); any other value opens it in reset mode.
                        openFiatPasswordSetup(userInfo.fiatPasswordStatus == 0)
                    }
                else
                    openFiatPasswordSetup(userInfo.fiatPasswordStatus == 0)
            } else {

                // Otherwise the tips dialog gets one flag for each requirement: nickname present,
                // a verifier bound, fiat status 1.
                requireContext().let { context ->
                    PasswordTipsDialog(
                        context, userInfo?.nickname.isNullOrEmpty().not(),
                        userInfo?.googleBound == 1 || userInfo?.securityBound == 1,
                        userInfo?.fiatStatus == 1
                    ).apply {
                        setSetupCallback {
                            // The callback handles the first unmet requirement: a missing nickname
                            // opens the personal info fragment; otherwise fiat status 1 leads to a
                            // warning when no verifier is bound, and any other status, null
                            // included, opens KYC.
                            when {
                                // Case 1: Incomplete personal info
                                userInfo?.nickname.isNullOrEmpty() -> {
                                    (activity as SettingsActivity).showFragment(
                                        EditPersonalInfoFragment(),
                                        getString(R.string.edit_personal_info_label),
                                        "EditPersonalInfoFragment"
                                    )
                                }

                                // Case 2: Personal info complete, check fiat status
                                else -> when (userInfo?.fiatStatus) {

                                    1 -> {
                                        if (userInfo.googleBound != 1 && userInfo.securityBound != 1) {
                                            SnackbarUtils.showSnackbar(
                                                view,
                                                getString(R.string.unbind_verify_warn),
                                                false
                                            )
                                        }
                                    }
                                    0 -> openKycMain()

                                    else -> openKycMain()
                                }
                            }
                        }
                        build().show()
                    }
                }

            }
        }
    }

    private fun observeViewModel() {
        // Google authenticator was unbound
        viewModel.getCodeResult().observe(
            this
        ) {
            SnackbarUtils.showSnackbar(
                view,
                getString(R.string.unbind_google_auth_success)
            )

            bind_google_authenticator.setStatusText(
                getString(R.string.not_bind)
            )
            bind_google_authenticator.setOnClickListener {
                (activity as SettingsActivity).showFragment(
                    BindGoogleFragment(),
                    getString(R.string.link_authenticator)
                )
            }
        }

        viewModel.getJsonLiveData().observe(this) {
            // Uses an empty token when the JSON is null or has no "token" key.
            val token = it?.get("token")?.asString ?: ""
            Intent(requireContext(), GesturesPasswordActivity::class.java).run {
                putExtra("SET_TYPE", 0)
                putExtra("SET_TOKEN", token)
                // SET_TYPE 0 with the token opens gesture setup; its result is read under request
                // code 324 in onActivityResult.
                startActivityForResult(this, 324)
            }
        }

        viewModel.getTokenResult().observe(this) {
            // Clears the stored gesture password and shows the switch as off.
            viewModel.saveGesturePwd("")
            switch_gesture_pwd.isChecked = false
        }

        // Result carrying an "isPass" flag for the gesture switch
        viewModel.getPhotoJsonResult().observe(this) { json ->
            json?.let {
                // An isPass of 1 turns the switch on and any other integer turns it off; when the
                // key is missing the switch stays as it is.
                if (it.has("isPass")) {
                    val isPass = it.get("isPass").asInt == 1
                    switch_gesture_pwd.isChecked = isPass
                }
            }
        }

        // Observe errors from network or data fetching
        viewModel.getErrorLiveData().observe(this) { error ->
            SnackbarUtils.showSnackbar(view, error?.getMessage(), false)
            // On this error stream the gesture switch ends up on, while on the JSON error stream
            // below it ends up off.
            switch_gesture_pwd.isChecked = true
        }

        viewModel.getErrorJsonLiveData().observe(this) { error ->
            SnackbarUtils.showSnackbar(view, error?.getMessage(), false)
            switch_gesture_pwd.isChecked = false
        }
    }

    // isChecked is the state just requested. Enabling takes effect at once; disabling needs the
    // login password confirmed in a dialog.
    private fun toggleFingerprintPassword(isChecked: Boolean) {
        if (isChecked)
            viewModel.api().preferencesHelper.setBiometricEnabled(true)
        else {
            requireContext().let { context ->
                ConfirmPasswordDialog(context) { password, dialog ->
                    if (password.isEmpty()) {
                        Toast.makeText(
                            requireActivity(), getString(R.string.please_input_password), Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        // Compared with the password held by loginManager; TextUtils.equals also
                        // treats two nulls as equal.
                        if (TextUtils.equals(password, viewModel.api().loginManager.password)) {
                            switch_fingerprint_pwd.isChecked = false
                            viewModel.api().preferencesHelper.setBiometricEnabled(false)
                            dialog?.dismiss()
                        } else {
                            // A wrong password puts the switch back on and keeps biometrics
                            // enabled before closing the dialog.
                            switch_fingerprint_pwd.isChecked = true
                            viewModel.api().preferencesHelper.setBiometricEnabled(true)
                            Toast.makeText(
                                requireActivity(), getString(R.string.error_wrong_password),
                                Toast.LENGTH_SHORT
                            ).show()
                            dialog?.dismiss()
                        }

                    }
                }.apply {
                    // The dialog's success callback also leaves biometrics enabled and the switch
                    // on.
                    setOnSuccess {
                        viewModel.api().preferencesHelper.setBiometricEnabled(true)
                        switch_fingerprint_pwd.isChecked = true
                    }
                }.show()
            }

        }
    }

    private fun toggleGesturePassword(isChecked: Boolean) {
        val userInfo = viewModel.currentUser
        // A secondary code is requested as soon as the dialog opens, and again each time its
        // SMS-code button is tapped.
        viewModel.requestSecondaryCode()
        requireContext().let { context ->
            SecurityConfirmDialog(
                context, true,
                userInfo?.securityBound == 1, userInfo?.googleBound == 1, false, false, false
            ).apply {
                setOnConfirm {
                    // Turning on goes to verifyLoginCode and turning off to verifyLoginPwd; their
                    // results come back through the observers in observeViewModel.
                    if (isChecked) {
                        viewModel.verifyLoginCode(it.password, it.smsCode, it.glCode)
                    } else {
                        viewModel.verifyLoginPwd(it.password, it.smsCode, it.glCode)
                    }
                }

                setOnSmsCodeClick {
                    viewModel.requestSecondaryCode()
                    startSmsCountdown()
                }

                setOnCancel {
                    // Cancelling restores the state from before the click, since the switch
                    // already shows the requested state.
                    switch_gesture_pwd.isChecked = isChecked.not()
                }

            }.show()
        }
    }

    // Public, and called from every onResume, so the row follows the current binding after
    // returning from the bind screen.
    fun refreshGoogleAuthStatus() {
        val userInfo = viewModel.currentUser
        if (userInfo?.googleBound == 1) {
            bind_google_authenticator.setStatusText(getString(R.string.enabled))
            bind_google_authenticator.setOnClickListener {
                viewModel.requestCountryCode()
                requireContext().let { ctx ->
                    UnbindVerifyDialog(ctx).apply {
                        // The SMS and Google codes are passed to verifySmsGoogle; the code-result
                        // observer then switches the row to the unbound state.
                        onConfirm = { smsCode, googleCode ->
                            viewModel.verifySmsGoogle(smsCode,googleCode)
                        }

                        // This callback requests the country code again and restarts the dialog's
                        // countdown.
                        onCancel = {
                            viewModel.requestCountryCode()
                            startCountDown()
                        }
                    }.build().show()
                }

            }
        } else {
            bind_google_authenticator.setStatusText(getString(R.string.not_bind))
            bind_google_authenticator.setOnClickListener {
                (activity as SettingsActivity).showFragment(
                    BindGoogleFragment(),
                    getString(R.string.link_authenticator)
                )
            }
        }

    }

    private fun showConfirmDialog(action: () -> Unit) {
        // The action runs only from the positive button; cancel just closes the dialog.
        AlertDialog.Builder(requireContext()).apply {
            setMessage(
                getString(
                    R.string.login_tip_safe_setting,
                    viewModel.cache().getUpdateSafeWithdraw().hour
                )
            )
            setPositiveButton(R.string.confirm) { _, _ ->
                action()
            }
            setNegativeButton(android.R.string.cancel) { _, _ -> }
        }.show()
    }

    private fun openKycMain() {
        baseAction.startActivity(KYCMainActivity::class.java)
    }

    private fun openFiatPasswordSetup(setPassword: Boolean) {
        Intent(requireContext(), SetOrResetFiatPasswordActivity::class.java).run {
            putExtra("IS_SET_PASSWORD", setPassword)
            // Request code 323; a RESULT_OK for it changes the status text to the change label.
            startActivityForResult(this, 323)
        }
    }

    override fun onResume() {
        super.onResume()
        refreshGoogleAuthStatus()
        AnalyticsTracker.trackScreen(
            requireActivity(), AnalyticsTracker.ScreenName.SECURITY_SETTINGS.screenName
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For 324, RESULT_OK turns the gesture switch on and RESULT_CANCELED turns it off; any
        // other result code leaves it as it is. Code 323 reacts only to RESULT_OK.
        if (requestCode == 324) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    switch_gesture_pwd.isChecked = true
                }
                Activity.RESULT_CANCELED -> {
                    switch_gesture_pwd.isChecked = false
                }
            }
        } else if (requestCode == 323 && resultCode == Activity.RESULT_OK) {
            fiat_password.setStatusText(getString(R.string.change))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
