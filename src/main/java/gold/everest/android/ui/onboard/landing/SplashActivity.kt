/*
 * Runs the launch screen and decides where the user goes next. On setup it registers the version
 * observer, starts the version check and the public account-info fetch, and fills the language
 * spinner. If the view model reports stored settings, it routes by local login state to biometric
 * login, home, or the gesture unlock screen, whose result comes back through onActivityResult.
 * Otherwise the screen stays open, and the sign-in and sign-up buttons lead to onboarding. Every
 * route that leaves this screen finishes it, except the gesture unlock, which waits for a result.
 */
package gold.everest.android.ui.onboard.landing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import co.infinum.goldfinger.Goldfinger
import com.jaeger.library.StatusBarUtil
import gold.everest.android.R
import gold.everest.android.base.BaseActivity
import gold.everest.android.base.BaseViewModel
import gold.everest.android.dialog.UpdateNoticeDialog
import gold.everest.android.components.SelectorSpinner
import gold.everest.android.role.AppVersion
import gold.everest.android.ui.home.HomeActivity
import gold.everest.android.ui.onboard.LoginBiometricActivity
import gold.everest.android.ui.onboard.OnBoardActivity
import gold.everest.android.ui.setting.GesturesPasswordActivity
import gold.everest.android.util.format.ActivityLauncher
import gold.everest.android.util.AnalyticsTracker
import gold.everest.android.util.LanguageManager
import gold.everest.android.util.VersionUtils
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_splash.*

class SplashActivity : BaseActivity<ViewDataBinding>() {

    companion object {
        /**
         * Request code for the gesture unlock screen, matched in onActivityResult.
         */
        private const val UNLOCK_CODE = 323
    }

    @Inject
    lateinit var goldfinger: Goldfinger

    // Lazy, so the view model is first created when a method touches it, which is after injection.
    // Because it comes from ViewModelProviders, the same instance is kept across configuration
    // changes of this activity.
    private val viewModel: SplashViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(SplashViewModel::class.java)
    }



    override fun onPreCreate() {

    }

    override fun initActivityHelper() {
        StatusBarUtil.setTranslucentForImageView(this, null)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreen(this, AnalyticsTracker.ScreenName.SPLASH.value)
    }

    override fun hasToolbar(): Boolean = false

    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun getBaseViewModel(): BaseViewModel = viewModel

    override fun setupViews() {
        // Observers are attached before checkAppVersion runs so the version it publishes reaches
        // showUpdateDialog.
        initObservers()
        viewModel.checkAppVersion()
        Log.d("getAPIPublicInfo","i am inside ")
        viewModel.fetchAccountInfo()
        val currentLanguage = LanguageManager.currentLanguage
        // The spinner position is mapped from the current language: the fallback language gives 0,
        // the default language gives 1, and any other language also gives 0.
        val index =
            if (currentLanguage == LanguageManager.fallbackLanguage) 0
            else if(currentLanguage == LanguageManager.defaultLanguage)1
            else 0
        val selectorLocaleTitles = resources.getStringArray(R.array.language_names).asList()
       spinner_language.setItems(selectorLocaleTitles, index)

       // Choosing an entry relaunches SplashActivity in that language through ActivityLauncher.
       // Position 0 uses the fallback language and position 1 uses the default language; any other
       // position does nothing.
       spinner_language.setOnItemSelectedListenter(object :SelectorSpinner.ItemSelectedListener{
        override fun onItemSelected(index: Int, language: String?) {
            when (index) {
                0 -> {
                    ActivityLauncher.launch(this@SplashActivity, LanguageManager.fallbackLanguage, SplashActivity::class.java)
                }
                1 -> {
                    ActivityLauncher.launch(this@SplashActivity, LanguageManager.defaultLanguage, SplashActivity::class.java)
                }

            }
        }

    })
        // Routing happens only when settings are stored. The checks below read local state only
        // and do not wait for the fetchUserSettings callback.
        if (viewModel.hasStoredSettings()) {
            viewModel.fetchUserSettings()
            if (viewModel.isUserLoggedIn()) {
                // Biometric login is chosen only when the device has fingerprint hardware and at
                // least one enrolled fingerprint. Every other logged-in case goes straight to
                // home.
                if (goldfinger.hasFingerprintHardware()) {
                    if (goldfinger.hasEnrolledFingerprint()) {
                        navigateWithFlags(LoginBiometricActivity::class.java,
                            Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        finish()
                    } else {
                        // login biometric is not enabled
                        navigateTo(HomeActivity::class.java)
                        finish()
                    }
                } else {
                    navigateTo(HomeActivity::class.java)
                    finish()
                }
            } else if (viewModel.hasActiveSession()) {
                Intent(this, GesturesPasswordActivity::class.java).apply {
                    putExtra("SET_TYPE", 1)
                    putExtra("SET_TOKEN", "")
                    putExtra("SET_STATUS", true)
                    startActivityForResult(this, UNLOCK_CODE)
                }
            } else {
                // Stored settings exist but there is no valid login and no token, so the user goes
                // to home.
                navigateTo(HomeActivity::class.java)
                finish()
            }
        }

        // Sign in and sign up share openOnBoard and differ only in the IS_SIGN_UP flag.
        btn_sign_in.setOnClickListener { openOnBoard(false) }
        btn_sign_up.setOnClickListener { openOnBoard(true) }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // RESULT_OK goes to home. RESULT_CANCELED sends the user to onboarding in sign-in
            // mode. Any other result code leaves the splash screen showing.
            UNLOCK_CODE -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        navigateTo(HomeActivity::class.java)
                        finish()
                    }
                    Activity.RESULT_CANCELED -> {
                        openOnBoard(false)
                    }
                }
            }
        }

    }

    private fun initObservers() {
        Log.d("LWHome", "initObservers")

        // A null AppVersion is ignored.
        viewModel.versionLiveData.observe(this, androidx.lifecycle.Observer<AppVersion> {
            it?.apply {
                Log.d("newVersionObserver", "" + it)
                val localVersion = VersionUtils.getVersionCode(this@SplashActivity)
                Log.d("localVersion<", "" + (localVersion != it.versionCode))
                // Reads a version code the user chose to skip, or 0 if none is stored.
                val isbuildUpdateSkipNumber =
                    getSharedPreferences("isbuildForceUpdateSkipNumber", Context.MODE_PRIVATE)
                        .getInt("isbuildForceUpdateSkipNumber", 0)
                // The dialog appears only if the server code is non-zero, differs from the skipped
                // code, and differs from the local code, and either the local code is lower or the
                // server code is 1. For example, local 40 and server 42 shows the dialog, but a
                // stored skip of 42 suppresses it, and local 45 with server 42 does not show it.
                if (it.versionCode != 0 && isbuildUpdateSkipNumber != it.versionCode) {
                    if (localVersion != it.versionCode && (localVersion < it.versionCode || it.versionCode == 1)) {
                        showUpdateDialog(it)
                    }
                }
            }
        })
    }


    // Passes the sign-up choice to OnBoardActivity and finishes the splash screen.
    private fun openOnBoard(isSignUp: Boolean) {
        val bundle = Bundle()
        bundle.putBoolean("IS_SIGN_UP", isSignUp)
        navigateTo(OnBoardActivity::class.java, bundle)
        finish()
    }

    private fun showUpdateDialog(appVersion: AppVersion) {
        UpdateNoticeDialog(this, appVersion).build().show()
    }


}
