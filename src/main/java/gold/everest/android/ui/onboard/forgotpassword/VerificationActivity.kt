/*
 * Lets a user who is resetting a password enter a one-time code and, once the code is accepted,
 * moves them to the next reset step. setupViews reads the token and delivery type from the intent,
 * wires the controls and the OnBoardViewModel observers, then calls sendCode to request the first
 * code. The view model's results drive the flow: smsTokenResult starts the resend countdown, and
 * smsResult or googleResult opens the next screen. The token is kept in a field and handed on as
 * EXTRA_TOKEN to whichever screen comes next.
 */
package gold.everest.android.ui.onboard.forgotpassword

import android.os.Bundle
import android.os.CountDownTimer
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import com.google.gson.JsonObject
import gold.everest.android.R
import gold.everest.android.base.BaseActivity
import gold.everest.android.base.BaseViewModel
import gold.everest.android.components.SelectorSpinner
import gold.everest.android.config.AppDefaults
import gold.everest.android.ui.onboard.GoogleVerificationActivity
import gold.everest.android.ui.onboard.OnBoardViewModel
import gold.everest.android.util.format.ActivityLauncher
import gold.everest.android.util.AnalyticsTracker
import gold.everest.android.util.LanguageManager
import kotlinx.android.synthetic.main.activity_forgot_verification.*

class VerificationActivity : BaseActivity<ViewDataBinding>() {

    // Set in setupViews from the FORGOT_TYPE extra; sendCode acts only on 1 or 2, so any other
    // value sends no code.
    private var forgotType = 0 //1: SMS, 2:Email
    // Kept so releaseResources can cancel a running countdown.
    private var countDownTimer: CountDownTimer? = null
    // Reset token from EXTRA_TOKEN, empty when the extra is absent; it goes with every code
    // request and check and is forwarded to the next screen.
    var token : String = ""

    // Built on first use with the factory from BaseActivity, and also returned by
    // getBaseViewModel.
    val viewModel: OnBoardViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(OnBoardViewModel::class.java)
    }

    private fun startCountdown() {
        // Runs for 60 seconds, ticking once a second, and shows the whole seconds left on the
        // resend button; a tick at 42300 ms shows 42.
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // A tick under one second would show 0, so the send label is shown instead.
                if (millisUntilFinished < 1000) {
                    btn_resend_code.text = getString(R.string.send_code)
                } else {
                    btn_resend_code.text = (millisUntilFinished / 1000).toString()
                }
            }

            override fun onFinish() {
                btn_resend_code.text = getString(R.string.send_code)
                // Resending becomes clickable only after the countdown has finished.
                btn_resend_code.setOnClickListener {
                    sendCode()
                }
            }
        }.start()
    }

    override fun getLayoutId() = R.layout.activity_forgot_verification

    override fun initActivityHelper() {
        com.jaeger.library.StatusBarUtil.setTranslucentForImageView(this, null)
    }

    override fun hasToolbar(): Boolean {
        return false
    }

    // Cancels any running countdown so its callbacks stop updating the button, then drops the
    // reference.
    override fun releaseResources() {
        countDownTimer?.let {
            countDownTimer?.cancel()
            countDownTimer = null
        }
    }

    override fun getBaseViewModel(): BaseViewModel? {
        return viewModel
    }

    override fun setupViews() {
        intent.getStringExtra("EXTRA_ACCOUNT")
        forgotType = intent.getIntExtra("FORGOT_TYPE", 0)
        token = intent.getStringExtra("EXTRA_TOKEN") ?: ""

        // Marks the current language in the spinner: index 1 for the default language, index 0 for
        // the fallback language and for any other language.
        when (LanguageManager.currentLanguage) {
            LanguageManager.fallbackLanguage -> {
                val languages = resources.getStringArray(R.array.language_names).asList()
                spinner_language.setItems(languages, 0)
            }
            LanguageManager.defaultLanguage -> {
                val languages = resources.getStringArray(R.array.language_names).asList()
                spinner_language.setItems(languages, 1)
            }
            else -> {
                val languages = resources.getStringArray(R.array.language_names).asList()
                spinner_language.setItems(languages, 0)
            }
        }

        spinner_language.setOnItemSelectedListenter(object : SelectorSpinner.ItemSelectedListener {
            override fun onItemSelected(position: Int, item: String?) {
                // Relaunches this screen through ActivityLauncher with the chosen language;
                // positions other than 0 and 1 do nothing.
                when (position) {
                    0 -> ActivityLauncher.launch(this@VerificationActivity, LanguageManager.fallbackLanguage, VerificationActivity::class.java)
                    1 -> ActivityLauncher.launch(this@VerificationActivity, LanguageManager.defaultLanguage, VerificationActivity::class.java)
                }
            }
        })


        btn_next.setOnClickListener {
            // Blank input puts an error on the field and sends no request.
            val verifyCode = edt_code.text.toString().trim()
            if (verifyCode.isEmpty()) {
                edt_code.error = getString(R.string.hint_otp_verify_code)
                return@setOnClickListener
            }

            viewModel.verifySmsCode(token, verifyCode)

        }

        btn_goback.setOnClickListener {
            finish()
        }

        // A successful code request starts the resend countdown.
        viewModel.smsTokenResult.observe(this, androidx.lifecycle.Observer {
            startCountdown()
        })

        viewModel.googleResult.observe(this, androidx.lifecycle.Observer {
            openNewPassword()
        })

        viewModel.smsResult.observe(this, androidx.lifecycle.Observer<JsonObject> {
            it?.let {
                // Missing flags count as "0"; only isGoogleAuth "1" with isCertificateNumber "0"
                // leads to the Google step, so {"isGoogleAuth":"1"} goes there while both set to
                // "1" opens the new password screen.
                val authenticator = it.get("isGoogleAuth")?.asString ?: "0"
                val certificate = it.get("isCertificateNumber")?.asString ?: "0"
                if (authenticator == "1" && certificate == "0") {
                    openGoogleVerification()
                    // This screen is closed only on the Google path.
                    finish()
                } else
                    openNewPassword()
            }

        })

        // Requests the first code as soon as the screen is set up.
        sendCode()
    }

    private fun openGoogleVerification() {
        val bundle = Bundle().apply {
            putString("EXTRA_TOKEN", token)
        }
        errorHandler.navigateToWithExtras(GoogleVerificationActivity::class.java, bundle)
    }

    private fun openNewPassword() {
        val bundle = bundleOf("EXTRA_TOKEN" to token)
        errorHandler.navigateToWithExtras(NewPasswordActivity::class.java, bundle)
    }

    // Sets the code field hint to match the channel, then asks the view model for a code:
    // sendSmsCode for type 1 (SMS), sendCodeByToken for type 2 (email).
    fun sendCode() {
        when (forgotType) {
            1 -> {
                edt_code.hint = getString(R.string.hint_sms_verification)
                viewModel.sendSmsCode(token = token, role = AppDefaults.CODE_TWENTY_FOUR)
            }
            2 -> {
                edt_code.hint = getString(R.string.hint_email_verification)
                viewModel.sendCodeByToken(token, AppDefaults.levelThree())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreen(this, AnalyticsTracker.ScreenName.OTP_VERIFICATION.value)
    }

    companion object

}
