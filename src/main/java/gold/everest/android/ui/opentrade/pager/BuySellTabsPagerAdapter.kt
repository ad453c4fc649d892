/*
 * Supplies the buy/sell pager built from the simple fragments. Position 0 gives
 * OpenTradeSimpleFragment and any other position OpenTradeSimpleUiFragment, while the titles and
 * the page count come from buySellTabTitles.
 */
package gold.everest.android.ui.opentrade.pager

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import gold.everest.android.components.view_pager.WrapContentPagerAdapter
import gold.everest.android.ui.opentrade.buylimit.OpenTradeSimpleFragment
import gold.everest.android.ui.opentrade.buylimit.OpenTradeSimpleUiFragment

class BuySellTabsPagerAdapter(private val context: Context,
                              fm: FragmentManager): WrapContentPagerAdapter(fm, 1){

    override fun getPageTitle(position: Int): CharSequence? {
        return context.resources.getString(buySellTabTitles[position])
    }

    /**
     * A fresh fragment is built on every call, with no arguments.
     */
    override fun getItem(position: Int): Fragment {
        return if (position == 0) OpenTradeSimpleFragment() else OpenTradeSimpleUiFragment()
    }

    override fun getCount(): Int {
        return buySellTabTitles.size
    }
}
