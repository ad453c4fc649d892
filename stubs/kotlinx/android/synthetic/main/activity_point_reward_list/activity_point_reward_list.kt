// Stands in for kotlinx.android.synthetic.main.activity_point_reward_list (kotlin-android-extensions): the views of layout activity_point_reward_list read by ui/rewards/RewardsHistoryListByTypeActivity.kt.
package kotlinx.android.synthetic.main.activity_point_reward_list

import android.app.Activity
import android.widget.LinearLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jaychang.srv.SimpleRecyclerView
import gold.everest.android.R
import kotlinx.android.synthetic.SyntheticViews

// Each property finds its view on an Activity; like the plugin's, the type is a platform type.
val Activity.btn_back get() = SyntheticViews.find<LinearLayout>(this, R.id.btn_back)
val Activity.list_history get() = SyntheticViews.find<SimpleRecyclerView>(this, R.id.list_history)
val Activity.refresh_layout get() = SyntheticViews.find<SwipeRefreshLayout>(this, R.id.refresh_layout)
