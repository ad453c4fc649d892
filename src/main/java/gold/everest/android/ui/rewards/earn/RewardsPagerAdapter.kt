/*
 * A two-tab pager whose titles come from tabTitles, with position 1 showing IeoHistoryFragment and
 * every other position showing RewardHistoryFragment.
 */
package gold.everest.android.ui.rewards.earn

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import gold.everest.android.ui.rewards.IeoHistoryFragment
import gold.everest.android.ui.rewards.RewardHistoryFragment

/**
 * FragmentPagerAdapter is deprecated in AndroidX. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only
 * the visible page reach resumed.
 */
@Suppress("DEPRECATION")
class RewardsPagerAdapter(private val appContext: Context, fm: FragmentManager)
    : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

  override fun getPageTitle(position: Int): CharSequence {
    // tabTitles holds string resource ids.
    return appContext.resources.getString(tabTitles[position].toInt())
  }

  override fun getItem(position: Int): Fragment {
    return when (position) {
      1 -> IeoHistoryFragment()
      else -> RewardHistoryFragment()
    }
  }

  override fun getCount() = tabTitles.size
}
