/*
 * Runs a single screen that switches between a sign-in form and a sign-up form (by phone or by
 * email), checks the typed fields and passes them to OnBoardViewModel. setupViews wires everything
 * together: the button listeners, the language spinner, the agreement and policy link text, and
 * observers on the view model's LiveData results. Submitting calls a view model request. Each
 * result observer then reads the form fields again and opens the next screen with them as extras.
 * The visibility of linearLayout2 is the shared state that decides which sign-up path, phone or
 * email, the next button takes.
 */
package gold.everest.android.ui.onboard

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.ViewSwitcher

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.hbb20.CountryCodePicker

import com.jaeger.library.StatusBarUtil

import gold.everest.android.R
import gold.everest.android.ResourceIds
import gold.everest.android.base.BaseActivity
import gold.everest.android.base.BaseViewModel
import gold.everest.android.components.SelectorSpinner
import gold.everest.android.role.LoginEvent
import gold.everest.android.ui.onboard.forgotpassword.ForgotPasswordActivity
import gold.everest.android.ui.setting.WebviewActivity
import gold.everest.android.util.AnalyticsTracker
import gold.everest.android.util.LanguageManager
import gold.everest.android.util.format.ActivityLauncher

class OnBoardActivity : BaseActivity<ViewDataBinding>() {

    /**
     * Created on first access through the factory from BaseActivity, so that factory must be ready
     * before anything touches viewModel. getBaseViewModel and the observers in setupViews both can
     * trigger that first access.
     */
    val viewModel: OnBoardViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(OnBoardViewModel::class.java)
    }

    /**
     * Set from the "IS_SIGN_UP" intent extra in setupViews. When true, the sign-up tab is opened
     * by code as if tapped.
     */
    private var isSignUp: Boolean = false

    /**
     * Only registers click listeners; nothing on screen changes until a button is tapped or
     * performClick is called, which is why setupViews runs this before simulating a sign-up click.
     */
    private fun setupButtons() {
        findViewById<RadioButton>(ResourceIds.btn_signin).setOnClickListener {
            findViewById<RadioGroup>(ResourceIds.toggleifsignup).visibility = View.GONE
            findViewById<EditText>(ResourceIds.edt_emailif).visibility = View.GONE
            val viewSwitcher = findViewById<ViewSwitcher>(ResourceIds.view_switcher_onboard)
            // showNext moves one child forward, so it is called only when the switcher is not
            // already on layout_signin; an unconditional call would flip away from sign-in on a
            // repeat tap.
            if (viewSwitcher.currentView.id != R.id.layout_signin) {
                findViewById<ViewSwitcher>(ResourceIds.view_switcher_onboard).showNext()
            }
        }

        findViewById<RadioButton>(ResourceIds.btn_signup).setOnClickListener {
            // Every sign-up field is cleared on each switch to sign-up, so values typed earlier
            // never carry into a new attempt.
            findViewById<EditText>(ResourceIds.edt_phone_number).text.clear()
            findViewById<EditText>(ResourceIds.edt_emailif).text.clear()
            findViewById<EditText>(ResourceIds.edt_password_signup).text.clear()
            findViewById<EditText>(ResourceIds.edt_referral_code).text.clear()
            findViewById<RadioGroup>(ResourceIds.toggleifsignup).visibility = View.VISIBLE

            // Keeps the email field in step with the chosen method: a shown phone row hides email,
            // a gone phone row shows it. An INVISIBLE row matches neither branch and leaves the
            // email field as it was.
            if (findViewById<LinearLayout>(ResourceIds.linearLayout2).visibility == View.VISIBLE) {
                findViewById<EditText>(ResourceIds.edt_emailif).visibility = View.GONE
            } else if (findViewById<LinearLayout>(ResourceIds.linearLayout2).visibility == View.GONE) {
                findViewById<EditText>(ResourceIds.edt_emailif).visibility = View.VISIBLE
            }

            if (findViewById<ViewSwitcher>(ResourceIds.view_switcher_onboard).currentView.id != R.id.layout_signup) {
                findViewById<ViewSwitcher>(ResourceIds.view_switcher_onboard).showNext()
            }

            // Preselect the country picker from the network's country
            try {
                // networkCountryIso is the ISO country code of the current network and can be
                // empty, for example with no network. Any exception from the lookup or the picker
                // is caught and printed, so the switch to sign-up done above still stands.
                val tm = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                val countryCodeValue = tm.networkCountryIso
                findViewById<CountryCodePicker>(ResourceIds.pick_country).setCountryForNameCode(countryCodeValue)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        findViewById<Button>(ResourceIds.btn_next_signin).setOnClickListener {
            submitSignIn()
        }
        // Dispatches on linearLayout2, which the phone and email tabs below toggle: VISIBLE
        // submits by phone, GONE by email, and any other state submits nothing.
        findViewById<Button>(ResourceIds.btn_next_signup).setOnClickListener {
            if (findViewById<LinearLayout>(ResourceIds.linearLayout2).visibility == View.VISIBLE) {
                submitSignUpByPhone()
            } else if (findViewById<LinearLayout>(ResourceIds.linearLayout2).visibility == View.GONE) {
                submitSignUpByEmail()
            }
        }
        // Both typefaces are loaded once here and captured by the tab listeners below, so tab taps
        // never reload an asset; the style flag passed to setTypeface sets bold or normal.
        val tfBold = Typeface.createFromAsset(assets, "fonts/Montserrat-Medium.otf")
        val tfnormal = Typeface.createFromAsset(assets, "fonts/Montserrat-Medium.otf")

        // Switching to phone sign-up clears the phone, password and referral fields, shows the
        // phone row and the info text, hides email, and bolds this tab while unbolding the email
        // tab.
        findViewById<RadioButton>(ResourceIds.btn_signinbyphone).setOnClickListener {
            findViewById<EditText>(ResourceIds.edt_phone_number).text.clear()
            findViewById<EditText>(ResourceIds.edt_password_signup).text.clear()
            findViewById<EditText>(ResourceIds.edt_referral_code).text.clear()
            findViewById<LinearLayout>(ResourceIds.linearLayout2).visibility = View.VISIBLE
            findViewById<EditText>(ResourceIds.edt_emailif).visibility = View.GONE
            findViewById<TextView>(ResourceIds.infologin).visibility = View.VISIBLE
            findViewById<RadioButton>(ResourceIds.btn_signinbyphone).setTypeface(tfBold,
                Typeface.BOLD)
            findViewById<RadioButton>(ResourceIds.btn_signupbyemail).setTypeface(tfnormal,
                Typeface.NORMAL)
        }

        // Mirror of the phone tab: clears email, password and referral, hides the phone row and
        // info text, shows email and moves the bold style onto this tab. Hiding linearLayout2 here
        // is what routes btn_next_signup to submitSignUpByEmail.
        findViewById<RadioButton>(ResourceIds.btn_signupbyemail).setOnClickListener {
            findViewById<EditText>(ResourceIds.edt_emailif).text.clear()
            findViewById<EditText>(ResourceIds.edt_password_signup).text.clear()
            findViewById<EditText>(ResourceIds.edt_referral_code).text.clear()
            findViewById<LinearLayout>(ResourceIds.linearLayout2).visibility = View.GONE
            findViewById<TextView>(ResourceIds.infologin).visibility = View.GONE
            findViewById<EditText>(ResourceIds.edt_emailif).visibility = View.VISIBLE
            findViewById<RadioButton>(ResourceIds.btn_signinbyphone).setTypeface(tfnormal,
                Typeface.NORMAL)
            findViewById<RadioButton>(ResourceIds.btn_signupbyemail).setTypeface(tfBold,
                Typeface.BOLD)
        }
    }

    /**
     * Turns two labels inside term_use_1 into tappable, coloured spans that open a page in
     * WebviewActivity; setupPrivacyPolicy and setupLoginTips repeat the same pattern.
     */
    private fun setupUserAgreement() {
        // Read once at setup, so the page chosen on tap follows the language active when the
        // screen was built, not any later change.
        val currentLanguage = LanguageManager.currentLanguage
        val searchedText = getString(R.string.user_agreement_label)
        val fullString = findViewById<TextView>(ResourceIds.term_use_1).text
        val spannableString = SpannableString(fullString)
        val termsOfUseAndPrivacyPolicy: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {

                val userAgreementLink = if (currentLanguage == LanguageManager.defaultLanguage) {
                    "https://www.vendor.example/user-agreement"
                } else {
                    "https://www.vendor.example/user-agreement"
                }
                openWebviewScreen(userAgreementLink, searchedText)
            }

            // Overriding without calling super drops ClickableSpan's default link colour and
            // underline; the colour comes from the ForegroundColorSpan added below instead.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
        // Case-sensitive search for the first occurrence only. A result of -1 (label absent) or 0
        // (label at the very start) fails the test below and the text stays plain; a label found
        // at index 12 with length 14 is styled over [12, 26).
        val fPrivacyPoliticalUse = spannableString.indexOf(searchedText, 0, false)
        if (fPrivacyPoliticalUse > 0) {
            spannableString.setSpan(
                termsOfUseAndPrivacyPolicy, fPrivacyPoliticalUse,
                fPrivacyPoliticalUse + searchedText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps both spans from growing when text is inserted at
            // their edges.
            val color = ContextCompat.getColor(this, R.color.colorPrimary)
            spannableString.setSpan(ForegroundColorSpan(color), fPrivacyPoliticalUse,
                fPrivacyPoliticalUse + searchedText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // The second label is searched in the same SpannableString, so both sets of spans end up
        // on the one text value assigned at the end.
        val searchedText2 = getString(R.string.end_user_license_agreement_label)
        val termsOfUseAndPrivacyPolicy2: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The default language opens one page and any other language opens the other.
                val userAgreementLink = if (currentLanguage == LanguageManager.defaultLanguage) {
                    "https://www.vendor-portal.example/zh/end-user-license-agreement/"
                } else {
                    "https://www.vendor-portal.example/en/end-user-license-agreement/"
                }
                openWebviewScreen(userAgreementLink, searchedText2)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
        val fPrivacyPoliticalUse2 = spannableString.indexOf(searchedText2, 0, false)
        if (fPrivacyPoliticalUse2 > 0) {
            spannableString.setSpan(
                termsOfUseAndPrivacyPolicy2, fPrivacyPoliticalUse2,
                fPrivacyPoliticalUse2 + searchedText2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val color = ContextCompat.getColor(this, R.color.colorPrimary)
            spannableString.setSpan(ForegroundColorSpan(color), fPrivacyPoliticalUse2,
                fPrivacyPoliticalUse2 + searchedText2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // LinkMovementMethod routes touches to the ClickableSpan objects; without it the spans
        // would still draw but taps would never reach onClick.
        findViewById<TextView>(ResourceIds.term_use_1).text = spannableString
        findViewById<TextView>(ResourceIds.term_use_1).movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Same span setup as setupUserAgreement, applied to term_use_2 with the privacy policy and
     * cookie policy labels.
     */
    private fun setupPrivacyPolicy() {
        val currentLanguage = LanguageManager.currentLanguage
        val searchedText = getString(R.string.privacy_policy_label)
        val fullString = findViewById<TextView>(ResourceIds.term_use_2).text
        val spannableString = SpannableString(fullString)
        val termsOfUseAndPrivacyPolicy: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val privacyLink = if (currentLanguage == LanguageManager.defaultLanguage) {
                    " https://www.vendor.example/privacy-policy"
                } else {
                    " https://www.vendor.example/privacy-policy"
                }
                openWebviewScreen(privacyLink, searchedText)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
        // Same rule as in setupUserAgreement: only a match at an index above 0 gets styled.
        val fPrivacyPoliticalUse = spannableString.indexOf(searchedText, 0, false)
        if (fPrivacyPoliticalUse > 0) {
            spannableString.setSpan(
                termsOfUseAndPrivacyPolicy, fPrivacyPoliticalUse,
                fPrivacyPoliticalUse + searchedText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val color = ContextCompat.getColor(this, R.color.colorPrimary)
            spannableString.setSpan(ForegroundColorSpan(color), fPrivacyPoliticalUse,
                fPrivacyPoliticalUse + searchedText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        val searchedText2 = getString(R.string.cookie_policy_label)
        val termsOfUseAndPrivacyPolicy2: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The default language opens one cookie page and any other language opens the
                // other.
                val cookiePolicyLink = if (currentLanguage == LanguageManager.defaultLanguage) {
                    "https://www.vendor-portal.example/zh/cookie-policy/"
                } else {
                    "https://www.vendor-portal.example/en/cookie-policy/"
                }
                openWebviewScreen(cookiePolicyLink, searchedText2)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
        val fPrivacyPoliticalUse2 = spannableString.indexOf(searchedText2, 0, false)
        if (fPrivacyPoliticalUse2 > 0) {
            spannableString.setSpan(
                termsOfUseAndPrivacyPolicy2, fPrivacyPoliticalUse2,
                fPrivacyPoliticalUse2 + searchedText2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val color = ContextCompat.getColor(this, R.color.colorPrimary)
            spannableString.setSpan(ForegroundColorSpan(color), fPrivacyPoliticalUse2,
                fPrivacyPoliticalUse2 + searchedText2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        findViewById<TextView>(ResourceIds.term_use_2).text = spannableString
        findViewById<TextView>(ResourceIds.term_use_2).movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Colours the country-code phrase inside infologintips with orangeyRed.
     */
    private fun setupLoginTips() {
        LanguageManager.currentLanguage
        val searchedText = getString(R.string.without_your_country_code)
        val fullString = findViewById<TextView>(ResourceIds.infologintips).text
        val spannableString = SpannableString(fullString)
        // Both overrides are empty, so a tap does nothing and no link styling is drawn; only the
        // ForegroundColorSpan below changes how the phrase looks.
        val withoutYourCountryCode: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {}

            override fun updateDrawState(ds: TextPaint) {}
        }

        val fPrivacyPoliticalUse = spannableString.indexOf(searchedText, 0, false)
        if (fPrivacyPoliticalUse > 0) {
            spannableString.setSpan(
                withoutYourCountryCode, fPrivacyPoliticalUse,
                fPrivacyPoliticalUse + searchedText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val color = ContextCompat.getColor(this, R.color.orangeyRed)
            spannableString.setSpan(ForegroundColorSpan(color), fPrivacyPoliticalUse,
                fPrivacyPoliticalUse + searchedText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        findViewById<TextView>(ResourceIds.infologintips).text = spannableString
        findViewById<TextView>(ResourceIds.infologintips).movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * The lint suppression covers the ANDROID_ID read below.
     */
    @SuppressLint("HardwareIds")
    private fun submitSignIn() {
        // The email is trimmed but the password is passed on exactly as typed; trimming is used
        // only for the empty check, so "  " is rejected while " pass " is sent with its spaces.
        val emailViddsahy = findViewById<EditText>(ResourceIds.edt_email_signin).text.toString().trim()
        val passwordViewviews = findViewById<EditText>(ResourceIds.edt_password_signin).text.toString()
        // Only the first failing check shows an error per tap; an empty email hides any password
        // error until the email is filled.
        if (emailViddsahy.isEmpty()) {
            findViewById<EditText>(ResourceIds.edt_email_signin).error = getString(R.string.warn_input_email_msg)
        } else if (passwordViewviews.trim().isEmpty()) {
            findViewById<EditText>(ResourceIds.edt_password_signin).error = getString(R.string.warn_input_password)
        } else {
            // ANDROID_ID is passed to quickLogin. The result arrives through quickLoginResult,
            // observed in setupViews.
            val deviceId = Settings.Secure.getString(this.contentResolver,
                Settings.Secure.ANDROID_ID)
            viewModel.quickLogin("", emailViddsahy, passwordViewviews, deviceId)
        }
    }

    /**
     * Checks in a fixed order and stops at the first failure: email present, password present,
     * trimmed password at least 8 characters, then both agreement checkboxes. Field errors go on
     * the EditText; checkbox errors go through errorHandler's dialog.
     */
    private fun submitSignUpByEmail() {
        val emailViddsahy = findViewById<EditText>(ResourceIds.edt_emailif).text.toString().trim()
        val passwordViewviews = findViewById<EditText>(ResourceIds.edt_password_signup).text.toString()
        val referralCode = findViewById<EditText>(ResourceIds.edt_referral_code).text.toString().trim()
        if (emailViddsahy.isEmpty()) {
            findViewById<EditText>(ResourceIds.edt_emailif).error = getString(R.string.warn_input_email_msg)
        } else if (passwordViewviews.trim().isEmpty()) {
            findViewById<EditText>(ResourceIds.edt_password_signup).error = getString(R.string.warn_input_password)
        } else if (passwordViewviews.trim().length < 8) {
            findViewById<EditText>(ResourceIds.edt_password_signup).error = getString(R.string.warn_input_password_min)
        } else if (!findViewById<CheckBox>(ResourceIds.chk_agree_1).isChecked) {
            errorHandler.showErrorDialog(getString(R.string.warn_check_user_agreement))
        } else if (!findViewById<CheckBox>(ResourceIds.chk_agree_2).isChecked) {
            errorHandler.showErrorDialog(getString(R.string.warn_check_privacy))
        } else {
            // Save referral code to shared preference
            val sharedPreferences = getSharedPreferences("referral_code", Context.MODE_PRIVATE)
            sharedPreferences.edit().putString("referral_code", referralCode).apply()

            // Only the email is sent now; the password is read from the form again when
            // emailCodeResult fires.
            viewModel.requestEmailCode(emailViddsahy)
        }
    }

    /**
     * Same check order as the email path, with the phone field checked first.
     */
    private fun submitSignUpByPhone() {
        val phoneViddsahy = findViewById<EditText>(ResourceIds.edt_phone_number).text.toString().trim()
        val passwordViewviews = findViewById<EditText>(ResourceIds.edt_password_signup).text.toString()
        val referralCode = findViewById<EditText>(ResourceIds.edt_referral_code).text.toString().trim()
        if (phoneViddsahy.isEmpty()) {
            findViewById<EditText>(ResourceIds.edt_phone_number).error = getString(R.string.phone_number_required)
        } else if (passwordViewviews.trim().isEmpty()) {
            findViewById<EditText>(ResourceIds.edt_password_signup).error = getString(R.string.warn_input_password)
        } else if (passwordViewviews.trim().length < 8) {
            findViewById<EditText>(ResourceIds.edt_password_signup).error = getString(R.string.warn_input_password_min)
        } else if (!findViewById<CheckBox>(ResourceIds.chk_agree_1).isChecked) {
            errorHandler.showErrorDialog(getString(R.string.warn_check_user_agreement))
        } else if (!findViewById<CheckBox>(ResourceIds.chk_agree_2).isChecked) {
            errorHandler.showErrorDialog(getString(R.string.warn_check_privacy))
        } else {
            // Save referral code to shared preference
            val sharedPreferences = getSharedPreferences("referral_code", Context.MODE_PRIVATE)
            sharedPreferences.edit().putString("referral_code", referralCode).apply()

            // selectedCountryCode is the picker's dialling code, sent separately from the number
            // typed in edt_phone_number.
            viewModel.requestPhoneCode(
                findViewById<CountryCodePicker>(ResourceIds.pick_country).selectedCountryCode,
                phoneViddsahy)
        }
    }

    override fun initActivityHelper() {
        // BaseActivity hook; asks StatusBarUtil for a translucent status bar with no view passed.
        StatusBarUtil.setTranslucentForImageView(this, null)
    }

    override fun getBaseViewModel(): BaseViewModel {
        return viewModel
    }

    /**
     * Order matters here: setupButtons must run before the IS_SIGN_UP check so that performClick
     * finds a listener, and the observers are attached here so results delivered later reach this
     * screen.
     */
    override fun setupViews() {
        setupButtons()

        val currentLanguage = LanguageManager.currentLanguage
        // Maps the current language to a spinner position: fallbackLanguage to 0, defaultLanguage
        // to 1, and anything else keeps 0.
        var languageIndex = 0
        when (currentLanguage) {
            LanguageManager.fallbackLanguage -> languageIndex = 0
            LanguageManager.defaultLanguage -> languageIndex = 1
        }

        findViewById<SelectorSpinner>(ResourceIds.spinner_language).setItems(resources.getStringArray(R.array.language_names).asList(), languageIndex)
        findViewById<SelectorSpinner>(ResourceIds.spinner_language).setOnItemSelectedListenter(object :
            SelectorSpinner.ItemSelectedListener {
            // Each position relaunches OnBoardActivity through ActivityLauncher with the matching
            // language, and other positions do nothing. This order must match
            // R.array.language_names and the index mapping above.
            override fun onItemSelected(position: Int, item: String?) {
                when (position) {
                    0 -> {
                        ActivityLauncher.launch(
                            this@OnBoardActivity,
                            LanguageManager.fallbackLanguage,
                            OnBoardActivity::class.java
                        )
                    }
                    1 -> {
                        ActivityLauncher.launch(
                            this@OnBoardActivity,
                            LanguageManager.defaultLanguage,
                            OnBoardActivity::class.java
                        )
                    }
                }
            }
        })

        isSignUp = intent.getBooleanExtra("IS_SIGN_UP", false)
        if (isSignUp) {
            // performClick runs the btn_signup listener, clearing fields and switching to the
            // sign-up layout just as a tap would.
            findViewById<RadioButton>(ResourceIds.btn_signup).performClick()
        }
        setupUserAgreement()
        setupPrivacyPolicy()

        // Runs on each quickLoginResult emission, including null; the analytics user id and LOGIN
        // event are recorded before the result is checked.
        viewModel.quickLoginResult.observe(this, Observer<LoginEvent?> { loginInfo ->
            val userInfo = viewModel.currentUser
            AnalyticsTracker.setUserId(this@OnBoardActivity,
                if (userInfo?.userId != null) userInfo.userId.toString() else null)
            AnalyticsTracker.track(this@OnBoardActivity,
                AnalyticsTracker.Tracker.LOGIN.eventName)
            if (loginInfo != null) {
                // Code "0" opens EnableBiometricActivity with is_login and finishes this screen,
                // so back does not return here. Any other code wipes the stored token and user
                // info, then retries by password using the sign-in fields as they read now.
                if (loginInfo.code == "0") {
                    val bundle = bundleOf(
                        "is_login" to true
                    )
                    navigateToWithExtras(EnableBiometricActivity::class.java, bundle)
                    finish()
                } else {
                    viewModel.dataManager.loginManager.saveToken("")
                    viewModel.dataManager.loginManager.saveUserInfo(null)
                    val emailViddsahy = findViewById<EditText>(ResourceIds.edt_email_signin).text.toString().trim()
                    viewModel.loginWithPassword(emailViddsahy, findViewById<EditText>(ResourceIds.edt_password_signin).text.toString())
                }
            }
        })

        // The emitted value is ignored. The email and password are read from the sign-in fields at
        // emission time and sent to OTPVerificationActivity.
        viewModel.loginResult.observe(this, Observer<Any?> {

            val emailViddsahy = findViewById<EditText>(ResourceIds.edt_email_signin).text.toString().trim()
            val passwordViewviews = findViewById<EditText>(ResourceIds.edt_password_signin).text.toString()
            val bundle = bundleOf(
                "IS_LOGIN" to true,
                "PHONE_EMAIL_EXTRA" to emailViddsahy,
                "PASSWORD_REGISTER_EXTRA" to passwordViewviews
            )
            navigateToWithExtras(OTPVerificationActivity::class.java, bundle)
        })

        findViewById<Button>(ResourceIds.btn_forgot_password).setOnClickListener {
            errorHandler.navigateTo(ForgotPasswordActivity::class.java)
        }

        // Reads the sign-up fields when the result arrives, not when the request was sent, so any
        // edits made while waiting are what reach OTPEmailVerificationActivity.
        viewModel.emailCodeResult.observe(this, Observer<Any?> {
            val EmailViddsahy = findViewById<EditText>(ResourceIds.edt_emailif).text.toString().trim()
            val passwordViewviews = findViewById<EditText>(ResourceIds.edt_password_signup).text.toString()
            val bundle = bundleOf(
                "IS_RegisterByEmail" to true,
                "EMAIL_REGISTER_EXTRA" to EmailViddsahy,
                "PASSWORD_REGISTER_EXTRA" to passwordViewviews
            )
            navigateToWithExtras(OTPEmailVerificationActivity::class.java, bundle)
        })
        // Same timing as the email path: country code, number and password are read at emission
        // time. OTPVerificationActivity is also the sign-in target, but here it gets different
        // extra keys.
        viewModel.phoneCodeResult.observe(this, Observer<Any?> {
            val CountryViddsahy = findViewById<CountryCodePicker>(ResourceIds.pick_country).selectedCountryCode
            val phoneViddsahy = findViewById<EditText>(ResourceIds.edt_phone_number).text.toString().trim()
            val passwordViewviews = findViewById<EditText>(ResourceIds.edt_password_signup).text.toString()
            val bundle = bundleOf(
                "COUNTRY_REGISTER_EXTRA" to CountryViddsahy,
                "PHONE_REGISTER_EXTRA" to phoneViddsahy,
                "PASSWORD_REGISTER_EXTRA" to passwordViewviews
            )
            navigateToWithExtras(OTPVerificationActivity::class.java, bundle)
        })
        // Runs last, after every observer is attached; it only restyles infologintips.
        setupLoginTips()
    }

    /**
     * Opens WebviewActivity with the page address and the tapped label as its title, under the
     * URL_EXTRA and SCREEN_TITLE_EXTRA keys.
     */
    private fun openWebviewScreen(url: String, title: String) {
        val bundle = Bundle()
        bundle.putString("URL_EXTRA", url)
        bundle.putString("SCREEN_TITLE_EXTRA", title)
        navigateToWithExtras(WebviewActivity::class.java, bundle)
    }

    /**
     * BaseActivity hook; false means this screen shows no back button.
     */
    override fun hasBackButton(): Boolean {
        return false
    }

    override fun onPreCreate() {}

    override fun getLayoutId(): Int {
        return R.layout.activity_onboard
    }

    companion object
}
