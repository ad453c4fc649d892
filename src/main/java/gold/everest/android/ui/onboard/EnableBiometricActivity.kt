/*
 * Offers to turn on biometric sign-in, then sends the user on to the next screen and closes
 * itself. setupViews reads the "is_login" extra and builds Goldfinger. Without fingerprint
 * hardware, or with none enrolled, it moves on at once; otherwise it waits for a yes or no tap.
 * Only "yes" stores the biometric flag. Every path ends in navigateAfterCheck, which picks the
 * destination, sets the KYC and add-bank alert flags, updates last-active time, clears the session
 * and finishes.
 */
package gold.everest.android.ui.onboard

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import co.infinum.goldfinger.Goldfinger
import gold.everest.android.R
import gold.everest.android.ResourceIds
import gold.everest.android.base.BaseActivity
import gold.everest.android.base.BaseViewModel
import gold.everest.android.storage.UserCache
import gold.everest.android.ui.home.HomeActivity
import gold.everest.android.ui.onboard.intro_onboard.IntroOnBoardActivity
import gold.everest.android.ui.rewards.ActivityRunningIEOEvent
import gold.everest.android.util.AnalyticsTracker
import javax.inject.Inject

class EnableBiometricActivity : BaseActivity<ViewDataBinding>() {


    @Inject
    lateinit var preferencesHelper: UserCache

    private lateinit var goldFinger: Goldfinger

    val viewModel: OnBoardViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(OnBoardViewModel::class.java)
    }
    override fun getBaseViewModel(): BaseViewModel {
        return viewModel
    }

    /**
     * A missing "is_login" extra also reads as true, so by default the login routing in
     * navigateAfterCheck is used.
     */
    private var isLogin : Boolean = true
    override fun setupViews() {
        isLogin = intent.getBooleanExtra("is_login", true)
        goldFinger = Goldfinger.Builder(this).build()
        // Move on right away when biometric authentication can't be offered
        if(goldFinger.hasFingerprintHardware() == false) {
            navigateAfterCheck()
        }else{
            // The enrolment check runs only when hardware exists; either failed check skips the
            // choice, because navigateAfterCheck finishes this activity.
            if(!goldFinger.hasEnrolledFingerprint()){
                navigateAfterCheck()
            }
        }
        findViewById<Button>(ResourceIds.btn_yes).setOnClickListener {
            // "No" leaves the stored biometric setting as it was; only this tap writes true.
            preferencesHelper.setBiometricEnabled(true)
            navigateAfterCheck()
        }
        findViewById<Button>(ResourceIds.btn_no).setOnClickListener {
            navigateAfterCheck()
        }

    }
    override fun getLayoutId(): Int {
        return R.layout.activity_enable_biometric
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.track(this,
            AnalyticsTracker.ScreenName.ENABLE_BIOMETRIC.value)
    }

    /**
     * goldFinger is lateinit and assigned in setupViews, so this cancel relies on setupViews
     * having run first.
     */
    override fun releaseResources(){
        goldFinger.cancel()
    }
    override fun hasBackButton(): Boolean {
        return false
    }

    /**
     * With isLogin true and no first login recorded, the intro opens. With first login recorded, a
     * user id and an expired login time, ActivityRunningIEOEvent opens with the user id as
     * "PROJECT_ID_EXTRA". Otherwise Home opens. A non-login flow always goes to the intro.
     */
    private fun navigateAfterCheck(){
        if (isLogin) {
            if (!preferencesHelper.hasUserFirstLogin()) {
                navigateTo(IntroOnBoardActivity::class.java)
            } else {
                if (viewModel.hasUserId() && viewModel.isLoginTimeExpired()) {
                    val data = Bundle()
                    data.putInt("PROJECT_ID_EXTRA", viewModel.getUserId())
                    navigateTo(ActivityRunningIEOEvent::class.java,data)
                } else {
                    // These flags clear the existing task so Home becomes its root.
                    navigateWithFlags(
                        HomeActivity::class.java,
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
                }
            }
        } else {
            navigateTo(IntroOnBoardActivity::class.java)
        }

        // These steps run on every branch after the next activity is started, just before finish
        // removes this screen.
        viewModel.dataManager().preferencesHelper.setShowKycAlert(true)
        viewModel.dataManager().preferencesHelper.setShowAddBankAlert(true)
        viewModel.updateLastActive()
        viewModel.clearSession()
        finish()
    }
}
