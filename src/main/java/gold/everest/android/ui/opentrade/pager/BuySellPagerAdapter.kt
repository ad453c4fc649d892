/*
 * Supplies a two-page buy/sell pager. Position 0 gives a new OpenTradeFragment and any other
 * position a new OpenTradeTabFragment, while the titles and the page count come from
 * buySellTitles.
 */
package gold.everest.android.ui.opentrade.pager

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import gold.everest.android.components.view_pager.WrapContentPagerAdapter
import gold.everest.android.ui.opentrade.buylimit.OpenTradeFragment
import gold.everest.android.ui.opentrade.buylimit.OpenTradeTabFragment

class BuySellPagerAdapter(private val context: Context, fm: FragmentManager): WrapContentPagerAdapter(fm, 1){

    override fun getPageTitle(position: Int): CharSequence? {
        // A position outside 0 to 1 throws ArrayIndexOutOfBoundsException.
        return context.resources.getString(buySellTitles[position])
    }

    override fun getItem(position: Int): Fragment {
        return if (position == 0) OpenTradeFragment() else OpenTradeTabFragment()
    }

    override fun getCount(): Int {
        return buySellTitles.size
    }
}
