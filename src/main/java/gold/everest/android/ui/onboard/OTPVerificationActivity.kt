/*
 * Runs the SMS one-time-code step for both sign-up and login, chosen by the IS_LOGIN intent flag.
 * setupViews reads the intent extras into fields, wires the buttons, subscribes to the view
 * model's result streams and only then requests the first code. Each successful send restarts a
 * 60-second resend countdown kept in timer. On submit, a login checks the code, saves the login
 * info and starts loading profile data, while a sign-up verifies the code against the phone and
 * then registers the account. Both success paths open EnableBiometricActivity and close this
 * screen, and any error shows a snackbar and ends the countdown early.
 */
package gold.everest.android.ui.onboard

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.jaeger.library.StatusBarUtil
import gold.everest.android.R
import gold.everest.android.ResourceIds
import gold.everest.android.base.BaseActivity
import gold.everest.android.base.BaseViewModel
import gold.everest.android.config.AppConfig
import gold.everest.android.util.AnalyticsTracker
import gold.everest.android.util.SnackbarUtils
import gold.everest.android.util.ToastUtil

class OTPVerificationActivity : BaseActivity<ViewDataBinding>() {
    /**
     * Built lazily from the base class's viewModelFactory and scoped to this activity, so the
     * first touch from setupViews or getBaseViewModel creates it.
     */
    val viewModel: OnBoardViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(
            OnBoardViewModel::class.java!!
        )
    }

    override fun getBaseViewModel(): BaseViewModel? {
        return viewModel
    }


    /**
     * Holds the running resend countdown so the error handler and releaseResources can stop it;
     * null when no countdown is running.
     */
    var timer: CountDownTimer? = null


    /**
     * These are filled from intent extras in setupViews, and a missing string extra becomes an
     * empty string rather than null.
     */
    var phone = ""
    var country = ""
    var password = ""
    var phoneEmail = ""
    /**
     * Selects which send, submit and success path is used: check-and-login when true,
     * verify-and-register when false.
     */
    var isLogin: Boolean = false
    @SuppressLint("HardwareIds")
    override fun setupViews() {
        country = intent.getStringExtra("COUNTRY_REGISTER_EXTRA") ?: ""
        phone = intent.getStringExtra("PHONE_REGISTER_EXTRA") ?: ""
        val email = intent.getStringExtra("EMAIL_REGISTER_EXTRA")
        password = intent.getStringExtra("PASSWORD_REGISTER_EXTRA") ?: ""
        phoneEmail = intent.getStringExtra("PHONE_EMAIL_EXTRA") ?: ""
        isLogin = intent.getBooleanExtra("IS_LOGIN",false)

        setupClickListeners()
        // Fires after every successful send, resends included, so each send locks the resend
        // button for a fresh 60 seconds.
        viewModel.smsTokenResult.observe(this) {
            restartCountdown()
        }

        // Sign-up path: after verifyCode succeeds, the account is registered with the device's
        // ANDROID_ID and the referral code stored in the "referral_code" preferences, which is an
        // empty string when none is saved.
        viewModel.codeVerifyResult.observe(this) {
            val deviceId = Settings.Secure.getString(
                this.getContentResolver(),
                Settings.Secure.ANDROID_ID
            )
            val preferences =  getSharedPreferences("referral_code", Context.MODE_PRIVATE)
            val invitationCode =   preferences.getString("referral_code", "") ?: ""
            Log.d("invitationCode","= $invitationCode")
            viewModel.registerAccount(
                phone,
                password,
                country,
                invitationCode,
                deviceId
            )
        }
        // On successful registration, the current user's id is set for analytics (null if there is
        // no user), a sign-up event is logged, and EnableBiometricActivity opens with is_login
        // false.
        viewModel.registerResult.observe(this) {
            val userInfo = viewModel.currentUser

            AnalyticsTracker.setUserId(this,userInfo?.id?.toString())
            AnalyticsTracker.trackEvent(this,AnalyticsTracker.Tracker.SIGNUP.value)

            val message = getString(R.string.msg_register_successfully)
            ToastUtil.show(this@OTPVerificationActivity, message)

            val bundle = bundleOf(
                "is_login" to false
            )
            navigateTo(EnableBiometricActivity::class.java, bundle)
            finish()
        }
        // Login path: after checkCode succeeds, the stored login info gets the phone-or-email and
        // password from the intent before profile and first-page loading start, then
        // EnableBiometricActivity opens with is_login true.
        viewModel.codeCheckResult.observe(this) {
            viewModel.dataManager.loginManager.getLoginInfo().apply {
                account = this@OTPVerificationActivity.phoneEmail
                password = this@OTPVerificationActivity.password
            }.also {
                viewModel.dataManager.loginManager.saveLoginInfo(it)
            }
            viewModel.loadUserProfile()
            viewModel.loadFirstPage()
            val bundle = bundleOf(
                "is_login" to true
            )
            navigateTo(EnableBiometricActivity::class.java, bundle)
            finish()
        }
        viewModel.errorResult.observe(this) { error ->
            SnackbarUtils.showSnackbar(window.decorView, error?.getMessage(), false)
            // Calling onFinish right after cancel re-enables the resend button and resets its
            // label at once, so the user can retry without waiting out the 60 seconds.
            timer?.let { it.cancel(); it.onFinish() }
            timer = null
        }

        // The first code is sent as soon as setup finishes, after the observers above are
        // registered so its result is seen: by login role alone, or by country and phone for
        // sign-up.
        if(isLogin)
        {
            viewModel.sendSmsCode(role = AppConfig.loginSmsType())

        }else
            viewModel.sendSmsCode(country, phone)


        // The switch to email verification is shown from the start; the countdown's onFinish also
        // sets it visible.
        val infoOTP = findViewById<TextView>(ResourceIds.infoOTP)
        infoOTP.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreen(this,AnalyticsTracker.ScreenName.OTP_VERIFICATION.value)
    }

    private fun setupClickListeners() {
        val toolbarBack = findViewById<LinearLayout>(ResourceIds.btn_back)
        toolbarBack.setOnClickListener { finish() }

        val btnNext = findViewById<Button>(ResourceIds.btn_next)
        btnNext.setOnClickListener { onSubmitClicked() }

        val btnResendCode = findViewById<Button>(ResourceIds.btn_resend_code)
        // Resend follows the same branch as the first send. It only reacts while clickable, which
        // restartCountdown turns off until the countdown ends.
        btnResendCode.setOnClickListener {
            if(isLogin){
                viewModel.sendSmsCode(role = AppConfig.loginSmsType())

            }else
                viewModel.sendSmsCode(country,phone)
        }

        val infoOTP = findViewById<TextView>(ResourceIds.infoOTP)
        // Hands the sign-up details to OTPEmailVerificationActivity. Phone is trimmed, while email
        // and password are read straight from the intent extras and may be null.
        infoOTP.setOnClickListener {
            val extras = intent.extras
            navigateTo(
                OTPEmailVerificationActivity::class.java,
                bundleOf(
                    "COUNTRY_REGISTER_EXTRA" to country,
                    "PHONE_REGISTER_EXTRA" to phone.trim(),
                    "EMAIL_REGISTER_EXTRA" to extras?.getString("EMAIL_REGISTER_EXTRA"),
                    "PASSWORD_REGISTER_EXTRA" to extras?.getString(
                        "PASSWORD_REGISTER_EXTRA"
                    )
                )
            )
        }
    }

    /**
     * Locks the resend button and counts down 60 seconds in one-second ticks, showing the whole
     * seconds left in the label.
     */
    private fun restartCountdown() {
        val resendButton = findViewById<Button>(ResourceIds.btn_resend_code)
        resendButton.isClickable = false
        object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Seconds are found by integer division: a tick at 59,400 ms shows 59. A tick
                // under 1,000 ms would show 0, so the plain resend label is used instead.
                if (millisUntilFinished < 1000) {
                    resendButton.text = getString(R.string.resend_code)
                } else {
                    resendButton.text =
                        getString(R.string.resend_code_in_format, millisUntilFinished / 1000)
                }
            }

            override fun onFinish() {
                resendButton.isClickable = true
                resendButton.text = getString(R.string.resend_code)
                val infoOTPButton = findViewById<TextView>(ResourceIds.infoOTP)
                infoOTPButton.visibility = View.VISIBLE
            }
        }.let {
            timer = it
            it.start()
        }
    }

    private fun onSubmitClicked() {
        val edtOTP = findViewById<EditText>(ResourceIds.edt_otp)
        val code = edtOTP.text.toString().trim()
        // Input that is empty after trimming marks the field with an error and sends nothing.
        if (code.isEmpty()) {
            edtOTP.error = getString(R.string.msg_opt_is_required)
            return
        }

        if (isLogin){
            viewModel.checkCode(code)
        }
        else
            viewModel.verifyCode(phone, code)
    }

    override fun initActivityHelper() {
        StatusBarUtil.setTranslucentForImageView(this, null)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_otpverification
    }

    override fun hasToolbar(): Boolean {
        return false
    }
    /**
     * Stops any running countdown so its callbacks no longer touch the resend button after the
     * activity is released.
     */
    override fun releaseResources() {
        timer?.cancel()
        timer = null
    }
}
