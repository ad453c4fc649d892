// Stands in for kotlinx.android.synthetic.main.fragment_rewards (kotlin-android-extensions): the views of layout fragment_rewards read by ui/rewards/RewardsFragment.kt.
package kotlinx.android.synthetic.main.fragment_rewards

import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jaychang.srv.SimpleRecyclerView
import gold.everest.android.R
import kotlinx.android.synthetic.SyntheticViews

// Each property finds its view on a Fragment (its view; null before onCreateView and after onDestroyView); like the plugin's, the type is a platform type.
val Fragment.pointsHistory get() = SyntheticViews.find<CardView>(this, R.id.pointsHistory)
val Fragment.icon_unit_guide get() = SyntheticViews.find<ImageView>(this, R.id.icon_unit_guide)
val Fragment.tv_gold_value get() = SyntheticViews.find<TextView>(this, R.id.tv_gold_value)
val Fragment.list_redemption get() = SyntheticViews.find<SimpleRecyclerView>(this, R.id.list_redemption)
val Fragment.list_reward_earn get() = SyntheticViews.find<SimpleRecyclerView>(this, R.id.list_reward_earn)
val Fragment.refresh_layout get() = SyntheticViews.find<SwipeRefreshLayout>(this, R.id.refresh_layout)
