/*
 * Hosts the point history screen: a view pager filled by RewardsPagerAdapter with tabs bound to
 * it, opened on the first tab, plus a back button that finishes the activity.
 */
package gold.everest.android.ui.rewards

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import gold.everest.android.R
import gold.everest.android.base.BaseActivity
import gold.everest.android.base.BaseViewModel
import gold.everest.android.ui.rewards.earn.RewardsPagerAdapter
import gold.everest.android.util.AnalyticsTracker
import kotlinx.android.synthetic.main.activity_point_reward_history.*

class PointRewardHistoryActivity : BaseActivity<ViewDataBinding>() {
    override fun getLayoutId() = R.layout.activity_point_reward_history
    override fun isFullScreen() = false
    override fun getBaseViewModel(): BaseViewModel = viewModel
    val viewModel: RewardsViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
                .get(RewardsViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        // Reports the POINT_HISTORY screen on every resume, so coming back from another screen is
        // counted again.
        AnalyticsTracker.trackScreen(
                this,
                AnalyticsTracker.ScreenName.POINT_HISTORY.screenName
        )
    }

    override fun onPreCreate() {}

    override fun setupViews() {
        setToolbarTitle(R.string.point_history)

        btn_back.setOnClickListener {
            finish()
        }

        view_pager.adapter = RewardsPagerAdapter(this, supportFragmentManager)
        // Tabs take their titles and their count from the pager's adapter, which is why the
        // adapter is set on the line before.
        tabs.setupWithViewPager(view_pager)
        view_pager.currentItem = 0
    }
}
