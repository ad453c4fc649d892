/*
 * Shows the login-rewards screen and picks where the user goes next. On every resume it logs the
 * screen view and an earn-points event of type login. On Continue it asks the shared
 * OnBoardViewModel whether there is a user id and whether the login time has expired, and opens
 * either the running event screen or home.
 */
package gold.everest.android.ui.onboard

import android.os.Bundle
import android.widget.Button
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import gold.everest.android.R
import gold.everest.android.ResourceIds
import gold.everest.android.base.BaseActivity
import gold.everest.android.base.BaseViewModel
import gold.everest.android.ui.home.HomeActivity
import gold.everest.android.ui.rewards.ActivityRunningIEOEvent
import gold.everest.android.util.AnalyticsTracker

class RewardOnBoardActivity : BaseActivity<ViewDataBinding>() {

    val viewModel: OnBoardViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)
            .get(OnBoardViewModel::class.java!!)
    }

    override fun getLayoutId(): Int = R.layout.activity_reward_onboard

    override fun getBaseViewModel(): BaseViewModel = viewModel

    /**
     * Runs on each resume, so coming back to this screen logs the earn-points event again.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreen(this,AnalyticsTracker.ScreenName.LOGIN_REWARDS.value)
        val bundle = Bundle().apply {
            putString(AnalyticsTracker.AnalyticsParam.TYPE_OF_EARNING.value, AnalyticsTracker.EarningType.LOGIN.value)
        }
        AnalyticsTracker.trackEvent(this,AnalyticsTracker.Tracker.EARN_POINTS.value, bundle)
    }

    override fun setupViews() {
        val btnContinue = findViewById<Button>(ResourceIds.btn_continue)
        btnContinue.setOnClickListener {
            // Only when there is a user id and the login time has expired is that id passed on as
            // PROJECT_ID_EXTRA; otherwise the user goes home. Either way this screen closes.
            if (viewModel.hasUserId() && viewModel.isLoginTimeExpired()) {
                val bundle = Bundle().apply {
                    putInt("PROJECT_ID_EXTRA", viewModel.getUserId())
                }
                navigateTo(ActivityRunningIEOEvent::class.java, bundle)
            } else {
                navigateTo(HomeActivity::class.java)
            }
            finish()
        }
    }

    override fun hasToolbar(): Boolean = false

    override fun releaseResources() {}
}
