/*
 * Shows one DepositHistory record as a row in the withdrawal history list, through
 * WithdrawalHistoryItemBinding on the item_withdrawal_history layout. Diffing, the "KEY_DATA"
 * Bundle payload and the full-bind fallback to the cell's own item work the same way as in
 * DepositHistoryAdapter. Here the model is set through setModel. The row colours run in the
 * opposite order. onBindViewHolder casts the holder to WithdrawalViewHolder, so onCreateViewHolder
 * must create one.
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
import gold.everest.android.binding.WithdrawalHistoryItemBinding

class WithdrawalHistoryAdapter(item: DepositHistory) :
    SimpleCell<DepositHistory, SimpleViewHolder>(item), Updatable<DepositHistory> {

    /**
     * Equality rests on createdAt alone; changes to other fields with the same timestamp produce
     * no payload.
     */
    override fun areContentsTheSame(newItem: DepositHistory): Boolean {
        return (newItem.getCreatedAt() == this.item.getCreatedAt())
    }

    /**
     * The Bundle key must match the one read in onBindViewHolder.
     */
    override fun getChangePayload(newItem: DepositHistory): Any {
        val bundle = Bundle()
        bundle.putParcelable("KEY_DATA", newItem)
        return bundle
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, i: Int, context: Context, payload: Any?) {
        val viewHolder = holder as WithdrawalViewHolder
        val layout = holder.itemView.findViewById(R.id.layout) as LinearLayout
        // Here i = 0 gets the odd-point colour and i = 1 gets the point colour, the reverse of
        // DepositHistoryAdapter.
        if ((i + 1) % 2 == 0)
            layout.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_color_point_item))
        else
            layout.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_color_odd_point_item))

        // A payload that is not a Bundle, or a Bundle lacking "KEY_DATA", rebinds only the
        // background.
        if (payload != null) {
            if (payload is Bundle) {
                for (key in payload.keySet()) {
                    when (key) {
                        "KEY_DATA" -> viewHolder.binding.setModel(payload.getParcelable("KEY_DATA"))
                    }
                }
            }
        } else {
            viewHolder.binding.setModel(this.item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, cellView: View): SimpleViewHolder {
        return WithdrawalViewHolder(cellView)
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_withdrawal_history
    }

    class WithdrawalViewHolder(itemView: View) : SimpleViewHolder(itemView) {
        /**
         * Bound once when the holder is created and reused across records.
         */
        val binding = WithdrawalHistoryItemBinding.bind(itemView)

    }

    companion object
}
