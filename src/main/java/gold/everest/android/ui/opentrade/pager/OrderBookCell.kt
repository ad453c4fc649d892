/*
 * Renders one LimitItem order-book row in a SimpleRecyclerView list with partial rebinding.
 * areContentsTheSame delegates to isSameAs, and a reported change makes getChangePayload wrap the
 * new item in a Bundle under KEY_DATA. onBindViewHolder then sets the layout's detail from that
 * Bundle, or from the cell's item when no payload is given. The progress drawable and subtitle
 * colour are picked from the cell's item on each bind.
 */
package gold.everest.android.ui.opentrade.pager

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.jaychang.srv.SimpleCell
import com.jaychang.srv.SimpleViewHolder
import com.jaychang.srv.Updatable
import gold.everest.android.R
import gold.everest.android.order.detail.LimitItem
import gold.everest.android.binding.OrderBookBaseBinding

class OrderBookCell(item : LimitItem) : SimpleCell<LimitItem, SimpleViewHolder>(item),Updatable<LimitItem> {

    override fun areContentsTheSame(newItem: LimitItem) : Boolean {
        // A false result leads the list to ask getChangePayload for a Bundle carrying newItem.
        return item.isSameAs(newItem)
    }

    override fun getChangePayload(newItem: LimitItem) : Any {
        val bundle = Bundle()
        bundle.putParcelable(KEY_DATA, newItem)
        return bundle
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, index: Int, context: Context, payloads: Any?) {
        // The cast holds because onCreateViewHolder only creates OrderBookHolder.
        val itemHolder = holder as OrderBookHolder
        val progressBar = itemHolder.binding.progressBar
        // The drawable is replaced on every bind, so a recycled holder never keeps the other
        // side's style.
        progressBar.progressDrawable = if(item.isSell()) ContextCompat.getDrawable(context, R.drawable.bg_progress_sell) else ContextCompat.getDrawable(context, R.drawable.bg_progress_buy)
        if (item.isSell()) {
            // Sell rows get the red subtitle and buy rows the green one, chosen from item, not
            // from a payload.
            itemHolder.binding.subtitleText.setTextColor(ContextCompat.getColor(context, R.color.fadedRed))
        } else {
            itemHolder.binding.subtitleText.setTextColor(ContextCompat.getColor(context, R.color.bluishGreenTwo))
        }
        // Only a Bundle payload updates the detail, from KEY_DATA. A null payload binds item, and
        // any other payload leaves the detail as it was.
        if (payloads != null) {
            if (payloads is Bundle) {
                for (key in payloads.keySet()) {
                    when (key) {
                        KEY_DATA -> itemHolder.binding.detail = payloads.getParcelable(KEY_DATA)
                    }
                }
            }
        } else {
            itemHolder.binding.detail = item
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_order_book
    }

    override fun onCreateViewHolder(parent: ViewGroup, cellView: View): SimpleViewHolder {
        return OrderBookHolder(cellView)
    }

    class OrderBookHolder(view : View) : SimpleViewHolder(view) {
        /**
         * The binding is made once per holder view and reused across binds.
         */
        val binding : OrderBookBaseBinding = OrderBookBaseBinding.bind(view)
    }

    companion object {
        const val KEY_DATA = "KEY_DATA"
    }
}
