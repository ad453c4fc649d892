/*
 * Lets the user bind an email address when none is on record, or replace the existing one, through
 * a security confirmation dialog. setupViews reads the current user from the SettingViewModel to
 * pick the mode and decide whether email verification is needed, then subscribes to view-model
 * results. Code-sent results restart countdowns in the dialog, and a change or bind success shows
 * a notice whose button leaves the screen. Tapping Done checks the email field, builds the dialog
 * and stores it in the dialog field, which the observers cast back to SecurityConfirmDialog; the
 * dialog's callbacks call into the view model to request codes or submit.
 */
package gold.everest.android.ui.setting.fragment

import android.view.View
import android.widget.Button
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import gold.everest.android.R
import gold.everest.android.ResourceIds
import gold.everest.android.base.BaseDialog2
import gold.everest.android.base.BaseFragment
import gold.everest.android.base.BaseViewModel
import gold.everest.android.binding.AbstractEmailInputBinding
import gold.everest.android.callback.InjectableFragment
import gold.everest.android.components.RightButtonEditText
import gold.everest.android.config.AppConfig
import gold.everest.android.dialog.OpenTradeNoticeDialog
import gold.everest.android.dialog.SecurityConfirmDialog
import gold.everest.android.ui.setting.SettingViewModel
import gold.everest.android.util.AnalyticsTracker

class ChangeEmailFragment : BaseFragment<AbstractEmailInputBinding>(), InjectableFragment {

    /**
     * Scoped to this fragment, not to the activity as in ChangePhoneFragment, so the view model
     * lives only as long as this screen.
     */
    private val viewModelLazy: SettingViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(SettingViewModel::class.java)
    }

    /**
     * Assigned only when Done passes the empty-email check; an observer that fires earlier throws
     * UninitializedPropertyAccessException, which its catch block prints and swallows.
     */
    lateinit var dialog: BaseDialog2

    /**
     * Set once in setupViews and passed to the dialog; it is true whenever verifyStatus is not 0,
     * including when currentUser is null, since null != 0.
     */
    var emailVerificationRequired: Boolean = false
        private set

    override fun getViewModel(): BaseViewModel = viewModelLazy

    override fun setupViews() {
        val email = viewModelLazy.currentUser?.email
        // A null or empty email selects bind mode: for example, email "" gives isEmailBound false,
        // so confirming calls bindEmail instead of changeEmail.
        val isEmailBound = !email.isNullOrEmpty()
        val phone = viewModelLazy.currentUser?.phone
        emailVerificationRequired = viewModelLazy.currentUser?.verifyStatus != 0

        // Exposes the bound flag to the data-bound layout.
        binding.email = isEmailBound

        // Each emission restarts the dialog's countdown for the current-email code; if dialog is
        // unset or not a SecurityConfirmDialog, the failure is caught and printed.
        viewModelLazy.getEmailResult().observe(this, Observer {
            try {
                (dialog as SecurityConfirmDialog).startEmailCountdown()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })

        // emailSentResult restarts the new-email countdown, and messageLiveData the SMS countdown.
        viewModelLazy.getEmailSentResult().observe(this, Observer {
            try {
                (dialog as SecurityConfirmDialog).startNewEmailCountdown()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        })
        viewModelLazy.getMessageLiveData().observe(this, Observer {
            try {
                (dialog as SecurityConfirmDialog).startSmsCountdown()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })

        // Shows a success notice with the first button hidden; its second button goes back,
        // leaving the screen.
        viewModelLazy.getChangeEmailResult().observe(this, Observer {
            val successMsg = getString(R.string.msg_change_email_successfully)
            val doneButton = getString(R.string.done_button)
            OpenTradeNoticeDialog(requireContext(), success = true, message = successMsg, titleFirstButton = "", titleSecondButton = doneButton, hideFirstButton = true)
                .apply {
                    setSecondClickListener {
                        requireActivity().onBackPressed()
                    }
                }.build().show()
        })

        // Same flow as a change success, but first records the Add_Email_Success screen event.
        viewModelLazy.getBindResult().observe(this, Observer {
            AnalyticsTracker.track(requireActivity(), AnalyticsTracker.ScreenName.Add_Email_Success.value)
            val successMsg = getString(R.string.msg_bind_email_successfully)
            val doneButton = getString(R.string.done_button)
            OpenTradeNoticeDialog(requireContext(), success = true, message = successMsg, titleFirstButton = "", titleSecondButton = doneButton, hideFirstButton = true)
                .apply {
                    setSecondClickListener {
                        requireActivity().onBackPressed()
                    }
                }.build().show()
        })

        // The listener keeps isEmailBound as computed here, so later changes to currentUser do not
        // switch the mode.
        requireView().findViewById<Button>(ResourceIds.btnDone).setOnClickListener(ChangeEmailSubmitListener(isEmailBound))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_change_email
    }

    override fun isDataBound(): Boolean = true

    private inner class ChangeEmailSubmitListener(private val isEmailBound: Boolean) : View.OnClickListener {

        override fun onClick(view: View) {
            // An empty field only shows a warning; no dialog is built.
            if (requireView().findViewById<RightButtonEditText>(ResourceIds.edt_email).text.isEmpty()) {
                baseAction.showMessage(getString(R.string.warn_input_email_msg))
                return
            }

            // A null user or null flag counts as not bound.
            val isOtpBound = viewModelLazy.currentUser?.isOtpBound == true
            val emailRequired = emailVerificationRequired

            // Second argument is emailRequired, third isOtpBound, fifth isEmailBound; the first,
            // fourth and sixth are fixed.
            dialog = SecurityConfirmDialog(requireContext(),
                false,
                emailRequired,
                isOtpBound,
                true,
                isEmailBound,
                false).apply {
                // The email field is read when the user confirms, not when the dialog opens, so
                // edits made in between are submitted; only the change path sends newEmailCode.
                setOnConfirm {
                    if (isEmailBound)
                        viewModelLazy.changeEmail(it.emailCode, requireView().findViewById<RightButtonEditText>(ResourceIds.edt_email).text, it.newEmailCode, it.smsCode, it.glCode)
                    else
                        viewModelLazy.bindEmail(
                            email = requireView().findViewById<RightButtonEditText>(ResourceIds.edt_email).text,
                            emailCode = it.emailCode,
                            smsCode = it.smsCode,
                            googleCode = it.glCode)
                }

                // The SMS request type follows the mode: change in change mode, bind in bind mode.
                setOnSmsCodeClick { viewModelLazy.requestSmsCodeByType(if (isEmailBound) AppConfig.TYPE_CHANGE_EMAIL else AppConfig.TYPE_BIND_EMAIL) }

                setOnEmailCodeClick {
                    // Change mode passes an empty address, while bind mode passes the typed
                    // address.
                    viewModelLazy.sendEmailCode(
                        if (isEmailBound) "" else requireView().findViewById<RightButtonEditText>(ResourceIds.edt_email).text, if (isEmailBound) AppConfig.TYPE_CHANGE_EMAIL else AppConfig.TYPE_BIND_EMAIL)
                }

                setOnNewEmailCodeClick {
                    viewModelLazy.sendEmailCode(
                        requireView().findViewById<RightButtonEditText>(ResourceIds.edt_email).text,
                        AppConfig.TYPE_CHANGE_EMAIL,
                        true
                    )
                }
            }

            // Each Done tap builds a fresh dialog and overwrites the field, so observers act on
            // the latest one.
            dialog.show()
        }
    }
}
