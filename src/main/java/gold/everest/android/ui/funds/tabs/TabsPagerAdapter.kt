/*
 * Supplies the funds screen's tab pages to a WrapContentPagerAdapter. The page count and every
 * page title come from the shared titles array, while getItem maps each position to a fragment by
 * its own when. Adding or reordering a tab therefore means changing titles and that when together.
 */
package gold.everest.android.ui.funds.tabs

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import gold.everest.android.components.view_pager.WrapContentPagerAdapter
import gold.everest.android.ui.funds.CollectGoldFragment
import gold.everest.android.ui.funds.DepositFragment
import gold.everest.android.ui.funds.EGTTransferFragment
import gold.everest.android.ui.funds.WithdrawalFragment

class TabsPagerAdapter(private val context: Context, fm: FragmentManager) : WrapContentPagerAdapter(fm, 1) {

    /**
     * Positions follow the order of titles. Any position past 3 gets a DepositFragment, and every
     * call builds a new fragment.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> DepositFragment()
            1 -> WithdrawalFragment()
            2 -> CollectGoldFragment()
            3 -> EGTTransferFragment()
            else -> DepositFragment()
        }
    }

    override fun getCount(): Int {
        // Because the count is taken from titles, a title added without a matching getItem branch
        // shows as a DepositFragment.
        return titles.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // The position indexes titles directly, so it must be below getCount().
        return context.resources.getString(titles[position])
    }
}
