/*
 * Asks for a Google Authenticator code during password recovery and, once it is verified, opens
 * the new-password screen. The reset token arrives as "EXTRA_TOKEN". The Next button checks that
 * the code is not empty and passes token and code to the view model. Navigation is driven only by
 * the googleResult observer, which forwards the same token to NewPasswordActivity.
 */
package gold.everest.android.ui.onboard

import android.widget.Button
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import gold.everest.android.R
import gold.everest.android.ResourceIds
import gold.everest.android.base.BaseActivity
import gold.everest.android.base.BaseViewModel
import gold.everest.android.ui.onboard.forgotpassword.NewPasswordActivity
import gold.everest.android.util.AnalyticsTracker

class GoogleVerificationActivity : BaseActivity<ViewDataBinding>() {

    /**
     * Empty when the extra is missing; the same value goes to verification and on to
     * NewPasswordActivity.
     */
    var token = ""

    val viewModel: OnBoardViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(OnBoardViewModel::class.java)
    }
    override fun getBaseViewModel(): BaseViewModel {
        return viewModel
    }

    override fun setupViews() {
        token = intent.getStringExtra("EXTRA_TOKEN") ?: ""
        findViewById<Button>(ResourceIds.btn_next).setOnClickListener {
            val code = findViewById<EditText>(ResourceIds.edt_google_authenticator).text.toString().trim()
            // The code is trimmed first, so a code of only spaces also shows the field error and
            // sends no request.
            if (code.isEmpty()) {
                findViewById<EditText>(ResourceIds.edt_google_authenticator).error = getString(R.string.hint_otp_verify_code)
                return@setOnClickListener
            }
            // Nothing navigates here; the screen moves on only when googleResult emits.
            viewModel.verifyGoogleCode(token,"",code)

        }
        findViewById<Button>(ResourceIds.btn_goback).setOnClickListener {
            finish()
        }

        // Any emission navigates, whatever its content. This activity is not finished, so going
        // back returns to it.
        viewModel.googleResult.observe(this, Observer {
            navigateToNewPassword()
        })
    }

    override fun initActivityHelper() {
        // Makes the status bar translucent, passing no view to offset.
        com.jaeger.library.StatusBarUtil.setTranslucentForImageView(this, null)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_forgot_google_auth_verification
    }

    override fun releaseResources() {}

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.track(this,
            AnalyticsTracker.ScreenName.GOOGLE_VERIFICATION.value)
    }
    override fun hasBackButton(): Boolean {
        return false
    }

    /**
     * Uses the navigator directly rather than navigateTo, passing only the token on.
     */
    private fun navigateToNewPassword(){
        navigator.navigateTo(
            NewPasswordActivity::class.java,
            bundleOf(
                "EXTRA_TOKEN" to token
            )
        )
    }

}
