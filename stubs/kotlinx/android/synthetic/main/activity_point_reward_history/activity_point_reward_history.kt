// Stands in for kotlinx.android.synthetic.main.activity_point_reward_history (kotlin-android-extensions): the views of layout activity_point_reward_history read by ui/rewards/PointRewardHistoryActivity.kt.
package kotlinx.android.synthetic.main.activity_point_reward_history

import android.app.Activity
import android.widget.LinearLayout
import com.google.android.material.tabs.TabLayout
import gold.everest.android.R
import gold.everest.android.components.view_pager.WrapContentViewPager
import kotlinx.android.synthetic.SyntheticViews

// Each property finds its view on an Activity; like the plugin's, the type is a platform type.
val Activity.btn_back get() = SyntheticViews.find<LinearLayout>(this, R.id.btn_back)
val Activity.view_pager get() = SyntheticViews.find<WrapContentViewPager>(this, R.id.view_pager)
val Activity.tabs get() = SyntheticViews.find<TabLayout>(this, R.id.tabs)
