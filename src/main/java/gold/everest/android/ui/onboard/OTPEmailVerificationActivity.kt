/*
 * Handles the email one-time-code step for both registration and login, using values passed in
 * through intent extras. The resend button asks for an email code. When the view model reports
 * that the code was sent, a 60-second countdown starts and blocks the button until it ends. Next
 * checks the email and code, then calls checkCode on the login path or verifyCode on the register
 * path. A successful verify leads to registerAccount. Both successful outcomes open
 * EnableBiometricActivity with is_login set to match the path. Any error shows a snackbar and ends
 * the countdown early.
 */
package gold.everest.android.ui.onboard

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import gold.everest.android.R
import gold.everest.android.base.BaseActivity
import gold.everest.android.base.BaseViewModel
import gold.everest.android.components.RightButtonEditText
import gold.everest.android.util.AnalyticsTracker
import gold.everest.android.util.EmailValidator
import gold.everest.android.util.SnackbarUtils
import gold.everest.android.util.ToastUtil

class OTPEmailVerificationActivity : BaseActivity<ViewDataBinding>() {
    /**
     * These values are set only from intent extras in setupViews, and a missing extra becomes an
     * empty string.
     */
    var countryCode = ""
        private set
    var phoneEmail = ""
        private set
    var email = ""
        private set
    var password = ""
        private set
    private var isRegisterByEmail = false
    private var isFromLoginScreen = false
    /**
     * This is null when no countdown runs. The errorResult observer and releaseResources reset it
     * to null.
     */
    var countDownTimer: CountDownTimer? = null

    val viewModel: OnBoardViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(
            OnBoardViewModel::class.java
        )
    }

    override fun getLayoutId(): Int = R.layout.activity_otp_email_verification

    override fun getBaseViewModel(): BaseViewModel = viewModel

    override fun initActivityHelper() {
        com.jaeger.library.StatusBarUtil.setTranslucentForImageView(this, null)
    }

    override fun releaseResources() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun hasToolbar(): Boolean {
        return false
    }

    @SuppressLint("HardwareIds")
    override fun setupViews() {
        this.countryCode = intent.getStringExtra("COUNTRY_REGISTER_EXTRA") ?: ""
        var phoneNumber = intent.getStringExtra("PHONE_REGISTER_EXTRA")
        this.email = intent.getStringExtra("EMAIL_REGISTER_EXTRA") ?: ""
        this.password = intent.getStringExtra("PASSWORD_REGISTER_EXTRA") ?: ""
        this.phoneEmail = intent.getStringExtra("PHONE_EMAIL_EXTRA") ?: ""
        this.isFromLoginScreen = intent.getBooleanExtra("IS_LOGIN", false)
        this.isRegisterByEmail = intent.getBooleanExtra("IS_RegisterByEmail", false)

        // When registering by email, the email field is filled but hidden, so the Next check still
        // reads the passed email. The countdown starts right away.
        if (this.isRegisterByEmail) {
            findViewById<RightButtonEditText>(R.id.edt_email_address).setText(this.email)
            findViewById<RightButtonEditText>(R.id.edt_email_address).visibility = View.GONE
            startResendCountdown()
        }

        setupClickListeners()

        viewModel.smsTokenResult.observe(
            this,
            Observer(){
                startResendCountdown()
            })
        // Registration starts only after the code has been verified. It sends the email, password
        // and country code from the intent, together with the device's Android ID.
        viewModel.codeVerifyResult.observe(
            this,
            Observer() {
                val androidId = Settings.Secure.getString(
                    contentResolver,
                    Settings.Secure.ANDROID_ID
                )
                // The referral code comes from the referral_code preferences file and is empty
                // when nothing is stored there.
                val invitationCode = getSharedPreferences("referral_code", Context.MODE_PRIVATE)
                    .getString("referral_code", "") ?: ""
                Log.d("invitationCode", "= $invitationCode")

                    viewModel.registerAccount(
                        email,
                        password,
                        countryCode,
                        invitationCode,
                        androidId
                    )


            })
        viewModel.registerResult.observe(this, Observer {
            AnalyticsTracker.setUserId(this, viewModel.currentUser?.id?.toString())
            AnalyticsTracker.logEvent(this, AnalyticsTracker.Tracker.SIGNUP.value)
            ToastUtil.show(
                this,
                getString(
                    R.string.msg_register_successfully
                )
            )

            navigateToWithExtras(
                EnableBiometricActivity::class.java,
                bundleOf(
                    "is_login" to false
                )
            )
            finish()
        })
        viewModel.codeCheckResult.observe(this, Observer {
            // On the login path, the stored login info is overwritten with phoneEmail and the
            // intent password before the profile and first page load.
            val userName = viewModel.dataManager.loginManager.getLoginInfo()
            userName.email = phoneEmail
            userName.password = password
            viewModel.dataManager.loginManager.saveLoginInfo(userName)
            viewModel.loadUserProfile()
            viewModel.loadFirstPage()

            navigateToWithExtras(
                EnableBiometricActivity::class.java,
                bundleOf(
                    "is_login" to true
                )
            )
            finish()
        })

        viewModel.errorResult.observe(this, Observer {
            SnackbarUtils.showSnackbar(
                window.decorView,
                it?.getMessage(),
                false
            )
            // Stops the countdown after a failed request and lets the user resend at once.
            countDownTimer?.let { it.cancel(); it.onFinish() }
            countDownTimer = null
        })
    }
    private fun startResendCountdown() {
        // The countdown runs for 60000 ms and ticks every 1000 ms. At 45300 ms left, the title
        // shows 45, because the value is divided by 1000 as a whole number.
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // The last tick can come with less than a second left, so the plain resend title
                // is shown then instead of zero.
                if (millisUntilFinished < 1000) {
                    findViewById<RightButtonEditText>(R.id.edt_otp_emailcode).setRightButtonTitle(
                        getString(R.string.resend_code))
                } else {
                    findViewById<RightButtonEditText>(R.id.edt_otp_emailcode).setRightButtonTitle(
                        getString(R.string.resend_code_in_format_email, millisUntilFinished / 1000))
                }
            }


            override fun onFinish() {
                findViewById<RightButtonEditText>(R.id.edt_otp_emailcode).rightButton!!.isClickable =
                    true
                findViewById<RightButtonEditText>(R.id.edt_otp_emailcode).setRightButtonTitle(
                    getString(R.string.resend_code))
            }
        }
        // The button stays unclickable until onFinish runs, either when time runs out or when the
        // error observer calls it.
        findViewById<RightButtonEditText>(R.id.edt_otp_emailcode).rightButton!!.isClickable =
            false
        countDownTimer?.start()

    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreen(this, AnalyticsTracker.ScreenName.OTP_EmailVERIFICATION.value)
    }
    private fun setupClickListeners() {
        findViewById<LinearLayout>(R.id.btn_back).setOnClickListener { finish() }
        findViewById<Button>(R.id.btn_next).setOnClickListener {
            val email = findViewById<RightButtonEditText>(R.id.edt_email_address).text.toString().trim()
            val smsCode = findViewById<RightButtonEditText>(R.id.edt_otp_emailcode).text.toString().trim()
            // Checks run in this order: empty email, invalid email, empty code. Only when all pass
            // is the code sent, to checkCode if the screen was opened from login and to verifyCode
            // otherwise.
            when {
                email.isEmpty() -> errorHandler.showErrorDialog(getString(R.string.warn_input_email_msg))
                !EmailValidator.isEmailValid(email) -> errorHandler.showErrorDialog(
                    getString(R.string.error_invalid_email)
                )
                smsCode.isEmpty() -> errorHandler.showErrorDialog(getString(R.string.hint_otp_verify_code))
                isFromLoginScreen -> viewModel.checkCode(smsCode)
                else -> viewModel.verifyCode(
                    email,
                    smsCode
                )
            }
        }

        // Resend only asks for a code. The countdown and the button lock start later, when
        // smsTokenResult emits, so a failed request leaves the button clickable.
        findViewById<RightButtonEditText>(R.id.edt_otp_emailcode).setRightButtonClickEvent {
            Log.d(">>","OTPEmailVerificationActivity setRightButtonClickEvent")
            val email =
                findViewById<RightButtonEditText>(R.id.edt_email_address).text.toString().trim()
            when {
                email.isEmpty() -> errorHandler.showErrorDialog(getString(R.string.warn_input_email_msg))

                !EmailValidator.isEmailValid(email) -> errorHandler.showErrorDialog(
                    getString(R.string.error_invalid_email)
                )
                else -> {
                    setVerifiedEmail(email)

                    viewModel.requestEmailCode(
                        email

                    )
                }
            }

        }
    }

    fun setVerifiedEmail(email: String) {
        // The value is not stored.
    }

    companion object
}
