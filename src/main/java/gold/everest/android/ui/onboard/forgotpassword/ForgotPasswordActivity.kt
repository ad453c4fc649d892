/*
 * Checks the account whose login password was forgotten on the server and hands it on to the code
 * step. Two tabs share one screen. showTab toggles the radio buttons and the two input layouts,
 * and each next button validates its own field. submitAccount records the account and channel
 * before asking the view model to verify it. The answer arrives through geetestResult, whose
 * observer reads those recorded fields, so they must be set before the request is sent.
 */
package gold.everest.android.ui.onboard.forgotpassword

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.gson.JsonObject
import gold.everest.android.R
import gold.everest.android.base.BaseActivity
import gold.everest.android.base.BaseViewModel
import gold.everest.android.ui.onboard.OnBoardViewModel
import gold.everest.android.util.EmailValidator

/**
 * First step of resetting a forgotten login password: the account, as a phone number or an email
 * (one tab each), is checked by user/search_step_one, whose answer holds the token the next steps
 * carry. VerificationActivity then sends the code by SMS (FORGOT_TYPE 1) or email (FORGOT_TYPE 2).
 */
class ForgotPasswordActivity : BaseActivity<ViewDataBinding>() {

    /** 1: the phone tab (code by SMS), 2: the email tab (code by email). */
    private var forgotType = 1
    /**
     * The account last submitted, kept so the observer can pass it on when the answer arrives.
     */
    private var account = ""

    /**
     * Built on first use from the factory the base activity provides; getBaseViewModel hands this
     * same instance back to the base class.
     */
    val viewModel: OnBoardViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(OnBoardViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.activity_forgot_password

    override fun getBaseViewModel(): BaseViewModel = viewModel

    override fun initActivityHelper() {
        com.jaeger.library.StatusBarUtil.setTranslucentForImageView(this, null)
    }

    override fun hasToolbar(): Boolean = false

    override fun setupViews() {
        findViewById<RadioButton>(R.id.btn_phone).setOnClickListener { showTab(1) }
        findViewById<RadioButton>(R.id.btn_email).setOnClickListener { showTab(2) }

        findViewById<Button>(R.id.btn_next_phone).setOnClickListener {
            val edtPhone = findViewById<EditText>(R.id.edt_phone)
            val phone = edtPhone.text.toString().trim()
            // The phone number is only checked for being empty; its format is not checked on this
            // screen.
            if (phone.isEmpty()) {
                edtPhone.error = getString(R.string.phone_number_required)
                return@setOnClickListener
            }
            submitAccount(phone, 1)
        }
        findViewById<Button>(R.id.btn_next_email).setOnClickListener {
            val edtEmail = findViewById<EditText>(R.id.edt_email)
            val email = edtEmail.text.toString().trim()
            // The checks run in order, so an empty field shows the missing-email message rather
            // than the invalid-format one.
            when {
                email.isEmpty() -> edtEmail.error = getString(R.string.warn_input_email_msg)
                !EmailValidator.isEmailValid(email) -> edtEmail.error = getString(R.string.error_invalid_email)
                else -> submitAccount(email, 2)
            }
        }
        findViewById<Button>(R.id.btn_goback_phone).setOnClickListener { finish() }
        findViewById<Button>(R.id.btn_goback_email).setOnClickListener { finish() }

        // The answer's token identifies this reset in the next steps.
        viewModel.geetestResult.observe(this, Observer<JsonObject> {
            // A missing token is passed on as an empty string rather than stopping the flow.
            val token = it?.get("token")?.asString ?: ""
            errorHandler.navigateToWithExtras(
                VerificationActivity::class.java,
                bundleOf("EXTRA_ACCOUNT" to account, "FORGOT_TYPE" to forgotType, "EXTRA_TOKEN" to token)
            )
        })

        // forgotType starts at 1, so the screen opens on the phone tab.
        showTab(forgotType)
    }

    /**
     * For 1 or 2 exactly one tab is checked and shown; any other value unchecks and hides both.
     */
    private fun showTab(type: Int) {
        findViewById<RadioButton>(R.id.btn_phone).isChecked = type == 1
        findViewById<RadioButton>(R.id.btn_email).isChecked = type == 2
        findViewById<View>(R.id.layout_phone).visibility = if (type == 1) View.VISIBLE else View.GONE
        findViewById<View>(R.id.layout_email).visibility = if (type == 2) View.VISIBLE else View.GONE
    }

    /**
     * Both fields are set before the request because the geetestResult observer reads them when
     * the answer comes. Submitting the email tab after the phone tab overwrites both.
     */
    private fun submitAccount(account: String, type: Int) {
        this.account = account
        forgotType = type
        viewModel.verifyGeetest(account)
    }
}
