/*
 * Renders one MarketHistory row in a SimpleRecyclerView list and supports partial rebinding. When
 * areContentsTheSame reports a change through isSameAs, getChangePayload wraps the new item in a
 * Bundle under KEY_DATA. onBindViewHolder then rebinds the layout's model from that Bundle instead
 * of from the cell's item. Row background and title colour are recomputed on each bind from the
 * index and from the cell's own item.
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
import gold.everest.android.order.detail.MarketHistory
import gold.everest.android.binding.MarketHistoryItemBinding

class MarketHistoryCell(item : MarketHistory) : SimpleCell<MarketHistory, SimpleViewHolder>(item),Updatable<MarketHistory> {

    override fun areContentsTheSame(newItem: MarketHistory) : Boolean {
        // Returning false here is what leads the list to request a change payload for newItem.
        return item.isSameAs(newItem)
    }

    override fun getChangePayload(newItem: MarketHistory) : Any {
        val bundle = Bundle()
        bundle.putParcelable(KEY_DATA, newItem)
        return bundle
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, index: Int, context: Context, payloads: Any?) {

        // The cast holds because onCreateViewHolder only returns MarketHistoryHolder.
        val itemHolder = holder as MarketHistoryHolder

        // every second row gets the dark background
        if ((index + 1 ) % 2 == 0) {
            itemHolder.binding.rootLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.background_black))
        } else {
            itemHolder.binding.rootLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        }
        // Sell rows get the red title and all others the green one. The choice reads the cell's
        // item, not any payload item.
        if (item.isSell()) {
            itemHolder.binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.fadedRed))
        } else {
            itemHolder.binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.bluishGreenTwo))
        }
        // A Bundle payload only replaces the model from KEY_DATA, and other payload types leave it
        // unchanged. The model is bound from item only when the payload is null. Colours above are
        // reapplied on every bind.
        if (payloads != null) {
            if (payloads is Bundle) {
                for (key in payloads.keySet()) {
                    when (key) {
                        KEY_DATA -> itemHolder.binding.model = payloads.getParcelable(KEY_DATA)
                    }
                }
            }
        } else {
            itemHolder.binding.model = item
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_market_history
    }

    override fun onCreateViewHolder(parent: ViewGroup, cellView: View): SimpleViewHolder {
        return MarketHistoryHolder(cellView)
    }

    class MarketHistoryHolder(view : View) : SimpleViewHolder(view) {
        /**
         * The binding is created once per holder, and later binds only reset its model and
         * colours.
         */
        val binding : MarketHistoryItemBinding = MarketHistoryItemBinding.bind(view)
    }

    companion object {
        /**
         * Written by getChangePayload and read back only in this cell's onBindViewHolder.
         */
        const val KEY_DATA = "KEY_DATA"
    }
}
