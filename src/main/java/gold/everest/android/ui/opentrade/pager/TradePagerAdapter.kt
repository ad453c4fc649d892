/*
 * Pages the order book and market history as two tabs. Position 0 creates OrderBookFragment and
 * any other position MarketHistoryFragment, while tradeTabTitles gives the titles and the count.
 */
package gold.everest.android.ui.opentrade.pager

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import gold.everest.android.ui.opentrade.buylimit.MarketHistoryFragment
import gold.everest.android.ui.opentrade.buylimit.OrderBookFragment

class TradePagerAdapter(private val context: Context, fm: FragmentManager): FragmentStatePagerAdapter(fm, 1) {


    override fun getPageTitle(position: Int): CharSequence? {
        return context.resources.getString(tradeTabTitles[position])
    }

    override fun getItem(position: Int): Fragment {
         // The order-book page built here gets no arguments.
         return if (position == 0) OrderBookFragment() else MarketHistoryFragment()
    }

    override fun getCount(): Int {
        return tradeTabTitles.size
    }
}
