/*
 * Pairs the trades fetched for one order with the HistoryOrderCell that requested them.
 */
package gold.everest.android.ui.summary

import gold.everest.android.data.model.order.OrderDetailBean
import gold.everest.android.ui.summary.cells.HistoryOrderCell

data class TradeListRequest(
        var tradeList: MutableList<OrderDetailBean.Trade?>,
        var cell: HistoryOrderCell
)
