/*
 * Asks for the new login password twice and sends it with the reset token carried in by the
 * intent. setupViews reads the token, wires the language spinner, validates the two fields and
 * calls submitPassword. The passwordResult observer then sends the user back to sign-in. The token
 * is read once in setupViews, so every submit from this screen uses that value.
 */
package gold.everest.android.ui.onboard.forgotpassword

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import gold.everest.android.R
import gold.everest.android.base.BaseActivity
import gold.everest.android.base.BaseViewModel
import gold.everest.android.components.SelectorSpinner
import gold.everest.android.ui.onboard.OnBoardActivity
import gold.everest.android.ui.onboard.OnBoardViewModel
import gold.everest.android.util.EmailValidator
import gold.everest.android.util.LanguageManager
import gold.everest.android.util.SnackbarUtils
import gold.everest.android.util.ToastUtil
import gold.everest.android.util.format.ActivityLauncher

/**
 * Last step of resetting a forgotten login password: the new password, typed twice, is sent with
 * the token of the earlier steps (user/search_step_four); then the user signs in again.
 */
class NewPasswordActivity : BaseActivity<ViewDataBinding>() {

    private var token = ""

    val viewModel: OnBoardViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(OnBoardViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.activity_forgot_new_password

    override fun getBaseViewModel(): BaseViewModel = viewModel

    override fun initActivityHelper() {
        com.jaeger.library.StatusBarUtil.setTranslucentForImageView(this, null)
    }

    override fun hasToolbar(): Boolean = false

    override fun setupViews() {
        // A missing extra leaves the token empty, and it is still sent as is.
        token = intent.getStringExtra("EXTRA_TOKEN") ?: ""

        val spinnerLanguage = findViewById<SelectorSpinner>(R.id.spinner_language)
        // Position 1 is preselected when the current language is the default one, and 0 otherwise;
        // the listener below uses the same mapping.
        spinnerLanguage.setItems(resources.getStringArray(R.array.language_names).asList(), if (LanguageManager.currentLanguage == LanguageManager.defaultLanguage) 1 else 0)
        spinnerLanguage.setOnItemSelectedListenter(object : SelectorSpinner.ItemSelectedListener {
            override fun onItemSelected(position: Int, item: String?) {
                // Choosing an item relaunches this screen in the language picked: position 1 gives
                // the default language, and any other position gives the fallback.
                ActivityLauncher.launch(this@NewPasswordActivity, if (position == 1) LanguageManager.defaultLanguage else LanguageManager.fallbackLanguage, NewPasswordActivity::class.java)
            }
        })

        findViewById<Button>(R.id.btn_next).setOnClickListener {
            val newPwd = findViewById<EditText>(R.id.edt_new_password).text.toString().trim()
            val confirmPwd = findViewById<EditText>(R.id.edt_confirm_password).text.toString().trim()
            // The checks run in order. An empty entry puts an error on the field, then the two
            // entries must match, then the password rule must pass; only when all pass is the
            // password sent. Both entries are trimmed, so surrounding spaces are neither compared
            // nor sent.
            when {
                newPwd.isEmpty() -> findViewById<EditText>(R.id.edt_new_password).error = getString(R.string.warn_input_password)
                newPwd != confirmPwd -> SnackbarUtils.showSnackbar(window.decorView, getString(R.string.password_inconsistent), false)
                !EmailValidator.isValidPassword(newPwd) -> SnackbarUtils.showSnackbar(window.decorView, getString(R.string.msg_new_pass_error), false)
                else -> viewModel.submitPassword(token, newPwd)
            }
        }
        findViewById<Button>(R.id.btn_goback).setOnClickListener { finish() }

        // The old session is gone with the old password: back to sign-in, with the steps before
        // this one closed.
        viewModel.passwordResult.observe(this, Observer {
            ToastUtil.show(this, getString(R.string.msg_password_change_successfully))
            // NEW_TASK together with CLEAR_TASK empties the task before the sign-in screen starts.
            navigateWithFlags(OnBoardActivity::class.java, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            finish()
        })
    }
}
