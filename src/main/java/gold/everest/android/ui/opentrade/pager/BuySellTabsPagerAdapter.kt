package gold.everest.android.ui.opentrade.pager

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.i_2
import gold.everest.android.components.view_pager.WrapContentPagerAdapter
import gold.everest.android.ui.opentrade.buylimit.OpenTradeSimpleFragment
import gold.everest.android.ui.opentrade.buylimit.OpenTradeSimpleUiFragment

class BuySellTabsPagerAdapter(private val context: Context,
                              fm: i_2): WrapContentPagerAdapter(fm, 1){

    override fun a(position: Int): CharSequence? {
        return context.resources.getString(buySellTabTitles[position])
    }

    override fun c(position: Int): Fragment {
        // Position 0 (buy_title) gets OpenTradeSimpleFragment and any other position gets
        // OpenTradeSimpleUiFragment. Keep this in step with buySellTabTitles.
        return if (position == 0) OpenTradeSimpleFragment() else OpenTradeSimpleUiFragment()
    }

    override fun a(): Int {
        return buySellTabTitles.size
    }
}
