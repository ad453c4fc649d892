/*
 * Runs a fingerprint check through Goldfinger and, when it succeeds, re-logs the user in using the
 * device's Android ID. Each time the screen resumes or gets a new intent, any running check is
 * cancelled and a new one starts, so only one check listens at a time. A failed check shows an
 * error dialog that leads back to onboarding. A successful login goes to the IEO event screen or
 * to home, then resets the session state and closes this screen.
 */
package gold.everest.android.ui.onboard

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import co.infinum.goldfinger.Goldfinger
import gold.everest.android.R
import gold.everest.android.base.BaseActivity
import gold.everest.android.base.BaseViewModel
import gold.everest.android.ui.home.HomeActivity
import gold.everest.android.ui.rewards.ActivityRunningIEOEvent
import gold.everest.android.util.AnalyticsTracker
import gold.everest.android.util.EverestLog
import gold.everest.android.dialog.ErrorDialog

class LoginBiometricActivity : BaseActivity<ViewDataBinding>() {
	override fun getLayoutId(): Int = R.layout.activity_login_biometric
	/**
	 * This is lateinit and must be assigned before onResume or onNewIntent run, because both call
	 * cancel on it first.
	 */
	lateinit var goldFinger: Goldfinger

	val viewModel: OnBoardViewModel by lazy { ViewModelProviders.of(this, viewModelFactory)
			.get(OnBoardViewModel::class.java) }

	override fun initActivityHelper() {
		com.jaeger.library.StatusBarUtil.setTranslucentForImageView(this, null)
	}

	override fun onBackPressed() {
		// Back navigation is disabled on this screen.
	}

	override fun onNewIntent(intent: Intent?) {
		super.onNewIntent(intent)
		goldFinger.cancel()
		startFingerprintListening()
	}

	override fun onResume() {
		super.onResume()
		goldFinger.cancel()
		startFingerprintListening()
	}

	override fun releaseResources() {
		goldFinger.cancel()
	}


	override fun getBaseViewModel(): BaseViewModel = viewModel

	override fun hasToolbar(): Boolean {
		return false
	}

	override fun setupViews() {
		window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
		observeLoginSuccess()
	}

	private fun startFingerprintListening() {
		goldFinger.authenticate(object : Goldfinger.Callback {
			override fun onError(e: Exception) {
				ErrorDialog(this@LoginBiometricActivity, e.message).apply {
					setOkAction { goToOnBoardAndFinish() }
				}.builder.show()
			}

			override fun onResult(result: Goldfinger.Result) {
				processAuthResult(result)
			}
		})
	}

	private fun observeLoginSuccess() {
		viewModel.quickLoginResult.observe(this, Observer {
			AnalyticsTracker.setUserId(this, viewModel.currentUser?.id?.toString())
			AnalyticsTracker.logEvent(this, AnalyticsTracker.Tracker.LOGIN.value)
			// Picks the IEO event screen only when a user id exists and the login time has
			// expired. The id from getUserId is sent as PROJECT_ID_EXTRA. Otherwise home opens as
			// the root of a new task.
			if (viewModel.hasUserId() && viewModel.isLoginTimeExpired()) {
				navigateToWithExtras(ActivityRunningIEOEvent::class.java, Bundle().apply { putInt("PROJECT_ID_EXTRA", viewModel.getUserId()) })
			} else {
				navigateWithFlags(HomeActivity::class.java, Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
			}

			// These steps run after navigation has started and before finish, so the next screen
			// opens while the session is reset.
			viewModel.dataManager.preferencesHelper.setDestroyTime(true)
			viewModel.dataManager.preferencesHelper.setRecordTime(true)
			viewModel.clearSession()
			viewModel.updateLastActive()
			finish()
		})
	}
	@SuppressLint("HardwareIds")
	private fun processAuthResult(result: Goldfinger.Result) {
		when (result.type()) {
			Goldfinger.Type.SUCCESS -> {
				// The device's Android ID is what reLogin receives as its identifier after a
				// successful fingerprint check.
				val androidId = Settings.Secure.getString(
					contentResolver,
					Settings.Secure.ANDROID_ID
				)
				viewModel.reLogin(false, androidId)
				EverestLog.debugWithLocation(result.message())
			}
			// INFO results are only logged and do not stop listening. Types that are not matched
			// fall to the empty else branch and are ignored.
			Goldfinger.Type.INFO -> EverestLog.debugWithLocation(result.message())
			Goldfinger.Type.ERROR -> {
				EverestLog.errorWithLocation(result.message())
				ErrorDialog(this, result.message()).apply {
					setOkAction { goToOnBoardAndFinish() }
				}.builder.show()
			}

			else -> {
			}
		}
	}

	private fun goToOnBoardAndFinish() {
		// The clear-task flags make onboarding the only activity left in the task.
		navigateWithFlags(OnBoardActivity::class.java, Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
		finish()
	}

	companion object
}
