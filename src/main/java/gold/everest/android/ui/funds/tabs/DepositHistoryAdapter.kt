/*
 * Shows one DepositHistory record as a row in a simple-recycler-view list, through
 * DepositHistoryItemBinding on the item_deposit_history layout. Two records count as the same
 * content when their creation times match. When an update does change the content, the new record
 * travels to onBindViewHolder in a Bundle under "KEY_DATA", and only the binding's model is
 * replaced. A full bind sets the model from the cell's own item instead. onCreateViewHolder must
 * return a DepositViewHolder, because onBindViewHolder casts the holder to that type.
 */
package gold.everest.android.ui.funds.tabs

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.jaychang.srv.SimpleCell
import com.jaychang.srv.SimpleViewHolder
import com.jaychang.srv.Updatable
import gold.everest.android.R
import gold.everest.android.bank.model.DepositHistory
import gold.everest.android.binding.DepositHistoryItemBinding

class DepositHistoryAdapter(item: DepositHistory) :
    SimpleCell<DepositHistory, SimpleViewHolder>(item), Updatable<DepositHistory> {

    /**
     * Only createdAt is compared, so a record whose other fields change but whose timestamp stays
     * the same is treated as unchanged and gets no payload.
     */
    override fun areContentsTheSame(newItem: DepositHistory): Boolean {
        return (newItem.getCreatedAt() == this.item.getCreatedAt())
    }

    /**
     * The key written here must match the "KEY_DATA" branch in onBindViewHolder, or the partial
     * rebind sets nothing.
     */
    override fun getChangePayload(newItem: DepositHistory): Any {
        val bundle = Bundle()
        bundle.putParcelable("KEY_DATA", newItem)
        return bundle
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, i: Int, context: Context, payload: Any?) {
        val viewHolder = holder as DepositViewHolder
        val layout = holder.itemView.findViewById(R.id.layout) as LinearLayout
        // Rows alternate by position: i = 1 gives (1 + 1) % 2 == 0, the odd-point colour, and i =
        // 0 gives the point colour. The background is set on every bind, payload or not.
        if ((i + 1) % 2 == 0)
            layout.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_color_odd_point_item))
        else
            layout.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_color_point_item))

        // A non-null payload that is not a Bundle, or a Bundle without "KEY_DATA", leaves the
        // bound model as it was.
        if (payload != null) {
            if (payload is Bundle) {
                for (key in payload.keySet()) {
                    when (key) {
                        "KEY_DATA" -> viewHolder.binding.setHistoryModel(payload.getParcelable("KEY_DATA"))
                    }
                }
            }
        } else {
            viewHolder.binding.setHistoryModel(this.item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, cellView: View): SimpleViewHolder {
        return DepositViewHolder(cellView)
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_deposit_history
    }

    class DepositViewHolder(itemView: View) : SimpleViewHolder(itemView) {
        /**
         * The binding is created once per holder and reused for every record later bound to it.
         */
        val binding = DepositHistoryItemBinding.bind(itemView)
    }

    companion object
}
