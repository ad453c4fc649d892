/*
 * Pairs the trades fetched for one order with the HistoryOrderSimpleCell that requested them, for
 * simple rows.
 */
package gold.everest.android.ui.summary

import gold.everest.android.data.model.order.OrderDetailBean
import gold.everest.android.ui.summary.cells.HistoryOrderSimpleCell

data class TradeListRequestSimpleUI(
        var tradeList: MutableList<OrderDetailBean.Trade?>,
        var cell: HistoryOrderSimpleCell
)
