/*
 * String resource ids for the buy and sell titles, indexed by page position in
 * BuySellTabsPagerAdapter.
 */
package gold.everest.android.ui.opentrade.pager

import gold.everest.android.R

val buySellTabTitles = arrayOf(
        R.string.buy_title,
        R.string.sell_title
)
