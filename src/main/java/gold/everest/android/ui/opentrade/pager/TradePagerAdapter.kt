package gold.everest.android.ui.opentrade.pager

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.i_2
import androidx.fragment.app.o
import gold.everest.android.ui.opentrade.buylimit.MarketHistoryFragment
import gold.everest.android.ui.opentrade.buylimit.OrderBookFragment

class TradePagerAdapter(private val context: Context, fm: i_2): o(fm, 1) {


    override fun a(position: Int): CharSequence? {
        // Position indexes tradeTabTitles directly, so a position past its size throws.
        return context.resources.getString(tradeTabTitles[position])
    }

    override fun c(position: Int): Fragment {
         // Every position other than 0 gets MarketHistoryFragment. This must match the title
         // order.
         return if (position == 0) OrderBookFragment() else MarketHistoryFragment()
    }

    override fun a(): Int {
        return tradeTabTitles.size
    }
}
