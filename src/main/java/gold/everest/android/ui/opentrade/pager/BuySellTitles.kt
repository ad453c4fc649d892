/*
 * Holds the same two title ids as buySellTabTitles; BuySellPagerAdapter indexes it by page
 * position.
 */
package gold.everest.android.ui.opentrade.pager

import gold.everest.android.R

val buySellTitles = arrayOf(
        R.string.buy_title,
        R.string.sell_title
)
