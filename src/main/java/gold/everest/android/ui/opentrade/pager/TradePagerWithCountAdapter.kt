/*
 * Pages the order book and market history with wrap-content sizing, titled and counted from
 * tradeTabTitles. The order-book page is given an integer argument of 10 under
 * "NUMBER_ITEM_EXTRA", and the history page gets no arguments.
 */
package gold.everest.android.ui.opentrade.pager

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import gold.everest.android.components.view_pager.WrapContentPagerAdapter
import gold.everest.android.ui.opentrade.buylimit.MarketHistoryFragment
import gold.everest.android.ui.opentrade.buylimit.OrderBookFragment

class TradePagerWithCountAdapter(private val context: Context,
                                 fm: FragmentManager
) : WrapContentPagerAdapter(fm, 1) {

    override fun getPageTitle(position: Int): CharSequence? {
        return context.resources.getString(tradeTabTitles[position])
    }

    override fun getItem(position: Int): Fragment {
        return if (position == 0) {
            val orderBookFragment = OrderBookFragment()
            val args = Bundle()
            // The key is a plain string literal, so it must match exactly what OrderBookFragment
            // reads. The fragment from TradePagerAdapter gets no such value.
            args.putInt("NUMBER_ITEM_EXTRA", 10)
            orderBookFragment.arguments = args
            orderBookFragment
        } else {
            // Any position other than 0 yields the history page.
            MarketHistoryFragment()
        }
    }

    override fun getCount(): Int {
        return tradeTabTitles.size
    }
}
