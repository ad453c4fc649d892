/*
 * String resource ids for the order-book and market-history tabs, indexed by page position.
 */
package gold.everest.android.ui.opentrade.pager

import gold.everest.android.R

val tradeTabTitles = arrayOf(
        R.string.order_book,
        R.string.market_history
)
