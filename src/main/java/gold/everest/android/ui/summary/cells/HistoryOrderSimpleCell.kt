/*
 * Shows a historical order in the simple layout, with the same tap-to-expand flow as the full
 * history cell. A tap either toggles item.isExpanded or, while no trades are cached, hands the
 * item and this cell to onClickTradeDetail. setTradeDetails then expands the item and rebuilds the
 * nested list with one TradeDetailCell per trade.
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
import gold.everest.android.binding.SummaryHistoryOrderBinding2

class HistoryOrderSimpleCell (item: OrderItem, val onClickTradeDetail: (OrderItem, HistoryOrderSimpleCell) -> Unit) : SimpleCell<OrderItem, SimpleViewHolder>(item) {
    
    lateinit var itemViewHolder:HistoryOrderSimpleViewHolder 
    override fun getLayoutRes():Int {
        return R.layout.item_summary_history_order_simpleui
    }

    override  fun onCreateViewHolder(parent:ViewGroup, cellView:View):SimpleViewHolder {
        return HistoryOrderSimpleViewHolder(cellView)
    }

    override  fun onBindViewHolder(holder:SimpleViewHolder, position:Int, context:Context, payload:Any?) {
        val h = holder as HistoryOrderSimpleViewHolder
        itemViewHolder = h
        // The flag is set on the shared OrderItem during every bind and before the item reaches
        // the binding, so it is already true whenever this layout displays the item.
        item.isSimpleUi = true
        itemViewHolder.itemBinding.orderItem = item
        // Collapse when expanded; otherwise request the trade details if none are loaded yet, else expand
        this.itemViewHolder.itemBinding.root.setOnClickListener {
            
            var isExpand = item.isExpanded
            if(isExpand) {
                item.isExpanded = false
                
            } else {
                // Both null and empty tradeDetails take the fetch path; for null, null ?: true
                // yields true.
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
        // Old rows are removed before new ones are added, so repeated loads replace the list
        // rather than stacking it.
        itemViewHolder.itemBinding.tradeDetailList.removeAllCells()
        for(item in trades) {
            val detailCell = TradeDetailCell(item)
            itemViewHolder.itemBinding.tradeDetailList.addCell(detailCell)
        }
    
    }


    class HistoryOrderSimpleViewHolder(itemView:View) : SimpleViewHolder(itemView) {
        var itemBinding = SummaryHistoryOrderBinding2.inflate(itemView)
    }
}
