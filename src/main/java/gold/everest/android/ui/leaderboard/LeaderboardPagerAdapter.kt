package gold.everest.android.ui.leaderboard

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import gold.everest.android.factory.auth.LeaderboardFragment
import gold.everest.android.factory.auth.LowestProfitListFragment
import gold.everest.android.factory.auth.TopProfitListFragment

// behavior 1: only the visible page is resumed
class LeaderboardPagerAdapter(private val context: Context, fm: FragmentManager, private val parentHandler: LeaderboardFragment) : FragmentPagerAdapter(fm, 1) {

    /**
     * The page count follows LeaderboardTitles, so titles and fragments must stay in the same
     * order.
     */
    override fun getCount(): Int {
        return LeaderboardTitles.titles.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return context.resources.getString(LeaderboardTitles.titles[position])
    }

    /**
     * Page 0 is top profit and page 1 is lowest profit. Any other index falls back to the lowest
     * list. Each call builds a new fragment, whose parent fragment is parentHandler.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> TopProfitListFragment()
            1 -> LowestProfitListFragment()
            else -> LowestProfitListFragment()
        }
    }
}
