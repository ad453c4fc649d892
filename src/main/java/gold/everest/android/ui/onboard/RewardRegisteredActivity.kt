/*
 * Shows the sign-up rewards screen, which uses no view model. Each resume logs the screen view and
 * an earn-points event of type register. It offers two exits, Continue to the intro onboarding and
 * Start trading to home.
 */
package gold.everest.android.ui.onboard

import android.os.Bundle
import android.widget.Button
import androidx.databinding.ViewDataBinding
import gold.everest.android.R
import gold.everest.android.ResourceIds
import gold.everest.android.base.BaseActivity
import gold.everest.android.base.BaseViewModel
import gold.everest.android.ui.home.HomeActivity
import gold.everest.android.ui.onboard.intro_onboard.IntroOnBoardActivity
import gold.everest.android.util.AnalyticsTracker

class RewardRegisteredActivity : BaseActivity<ViewDataBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_reward_registed
    }

    /**
     * Returns null because this screen has no view model for the base class to use.
     */
    override fun getBaseViewModel(): BaseViewModel? {

        return null
    }

    override fun onResume() {
        super.onResume()
        // These logs repeat on every resume, not just the first showing.
        AnalyticsTracker.trackScreen(this,AnalyticsTracker.ScreenName.SIGNUP_REWARDS.value)
        val bundle = Bundle().apply {
            putString(AnalyticsTracker.AnalyticsParam.TYPE_OF_EARNING.value, AnalyticsTracker.EarningType.REGISTER.value)
        }
        AnalyticsTracker.trackEvent(this,AnalyticsTracker.Tracker.EARN_POINTS.value , bundle)

    }
    override fun setupViews() {
        val btnContinue = findViewById<Button>(ResourceIds.btn_continue)
        // Both buttons finish this screen after navigating, so Back does not return to the rewards
        // page.
        btnContinue.setOnClickListener {
            navigateTo(IntroOnBoardActivity::class.java)
            finish()
        }

        val btnStartTrading = findViewById<Button>(ResourceIds.btn_start_trading)
        btnStartTrading.setOnClickListener {
            navigateTo(HomeActivity::class.java)
            finish()
        }
    }

    override fun hasToolbar(): Boolean {
        return false
    }

    override fun releaseResources() {}
}
