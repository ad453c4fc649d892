/*
 * Renders an open order row bound to an OrderItem, with two tap targets. Tapping the row flips
 * item.isExpanded. Tapping the symbol text hands the item to onClickCancel.
 */
package gold.everest.android.ui.summary.cells

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.jaychang.srv.SimpleCell
import com.jaychang.srv.SimpleViewHolder
import gold.everest.android.R
import gold.everest.android.order.detail.OrderItem
import gold.everest.android.binding.AbstractSummaryOrderItemBinding

class OrderCell (item: OrderItem, val onClickCancel: (OrderItem) -> Unit) : SimpleCell<OrderItem, SimpleViewHolder>(item) {
    
    

    override fun onCreateViewHolder(parent:ViewGroup, cellView:View):SimpleViewHolder {
        return OrderViewHolder(cellView)
    }

    override fun onBindViewHolder(holder:SimpleViewHolder, position:Int, context:Context, payload:Any?) {
        val h = holder as OrderViewHolder
        h.binding.orderItem = item
        // Tapping the row toggles the expanded state
        h.binding.root.setOnClickListener(View.OnClickListener {
            item.isExpanded = !item.isExpanded
        })

        // The symbol text has its own click listener, so Android delivers a tap on it here and
        // runs onClickCancel instead of the row toggle.
        h.binding.symbolText.setOnClickListener(View.OnClickListener {
            onClickCancel(item)
        })

    }


    override fun getLayoutRes():Int {
        return R.layout.item_summary_order
    }

    /**
     * Binds to the cell view that was already inflated from getLayoutRes, rather than inflating a
     * second copy.
     */
    class OrderViewHolder(itemView:View) : SimpleViewHolder(itemView) {
        var binding: AbstractSummaryOrderItemBinding = AbstractSummaryOrderItemBinding.bind(itemView)
    }
}
