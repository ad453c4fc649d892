package gold.everest.android.ui.opentrade.pager

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.i_2
import gold.everest.android.components.view_pager.WrapContentPagerAdapter
import gold.everest.android.ui.opentrade.buylimit.OpenTradeFragment
import gold.everest.android.ui.opentrade.buylimit.OpenTradeTabFragment

class BuySellPagerAdapter(private val context: Context, fm: i_2): WrapContentPagerAdapter(fm, 1){

    override fun a(position: Int): CharSequence? {
        return context.resources.getString(buySellTitles[position])
    }

    override fun c(position: Int): Fragment {
        // Position 0 (buy_title) gets OpenTradeFragment and every other position gets
        // OpenTradeTabFragment.
        return if (position == 0) OpenTradeFragment() else OpenTradeTabFragment()
    }

    override fun a(): Int {
        return buySellTitles.size
    }
}
