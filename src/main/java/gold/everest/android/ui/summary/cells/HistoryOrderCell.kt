/*
 * Displays a historical order as a list cell that expands on tap and loads its trade rows on
 * demand. Binding stores the holder in itemViewHolder. A tap either flips item.isExpanded or, when
 * no trades are cached, passes the item and this cell to onClickTradeDetail. setTradeDetails then
 * expands the item and refills the nested trade list.
 */
package gold.everest.android.ui.summary.cells

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.jaychang.srv.SimpleCell
import com.jaychang.srv.SimpleViewHolder
import gold.everest.android.R
import gold.everest.android.data.model.order.OrderDetailBean.Trade
import gold.everest.android.order.detail.OrderItem
import gold.everest.android.binding.SummaryHistoryOrderBinding

class HistoryOrderCell (item: OrderItem, val onClickTradeDetail: (OrderItem, HistoryOrderCell) -> Unit) : SimpleCell<OrderItem, SimpleViewHolder>(item) {
    
    /**
     * Assigned only in onBindViewHolder, so setTradeDetails must not be called before this cell
     * has been bound at least once.
     */
    lateinit var itemViewHolder:HistoryOrderViewHolder 
    override fun getLayoutRes():Int {
        return R.layout.item_summary_history_order
    }

    override fun onCreateViewHolder(parent:ViewGroup, cellView:View):SimpleViewHolder {
        return HistoryOrderViewHolder(cellView)
    }

    override fun onBindViewHolder(holder:SimpleViewHolder, position:Int, context:Context, payload:Any?) {
        val h = holder as HistoryOrderViewHolder
        this.itemViewHolder = h
        this.itemViewHolder.itemBinding.summaryModel = item

        // Collapse when expanded; otherwise request the trade details if none are loaded yet, else expand
        this.itemViewHolder.itemBinding.root.setOnClickListener {
            
            var isExpand = item.isExpanded
            if(isExpand) {
                item.isExpanded = false
                
            } else {
                // A null tradeDetails falls back to true through the elvis operator, so null and
                // empty lists both go to the fetch callback instead of expanding.
                if (item.tradeDetails?.isEmpty() ?: true) {
                    onClickTradeDetail(item, this)
                } else {
                    item.isExpanded = true
                }
            }
        }
    }

    fun setTradeDetails(trades:ArrayList<Trade>) {
        item.isExpanded = true
        // Clearing first means a second call replaces the nested rows instead of appending
        // duplicates after the old ones.
        itemViewHolder.itemBinding.tradeDetailList.removeAllCells()
        for(item in trades) {
            val detailCell = TradeDetailCell(item)
            itemViewHolder.itemBinding.tradeDetailList.addCell(detailCell)
        }
    }


    class HistoryOrderViewHolder(itemView:View) : SimpleViewHolder(itemView) {
        var itemBinding = SummaryHistoryOrderBinding.bind(itemView)
    }
}
