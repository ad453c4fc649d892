/*
 * Recycler-view cell for one asset summary. It binds the summary into the row layout and routes
 * taps on the whole row and on its close button to the same callback supplied by the list
 * fragment.
 */
package gold.everest.android.ui.assetlist.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.jaychang.srv.SimpleCell
import com.jaychang.srv.SimpleViewHolder
import gold.everest.android.R
import gold.everest.android.asset.AssetSummary
import gold.everest.android.binding.AssetItemBinding
import gold.everest.android.util.format.ActivityLauncher

class AssetItemCell(
    item: AssetSummary,
    private val clickEvent: () -> (Unit)
) : SimpleCell<AssetSummary, SimpleViewHolder>(item) {

    override fun getLayoutRes(): Int {
        return R.layout.item_asset
    }

    override fun onCreateViewHolder(parent: ViewGroup, cellView: View): SimpleViewHolder {
        return AssetItemViewHolder(cellView)
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int, context: Context, payload: Any?) {
        val vh = holder as AssetItemViewHolder
        vh.binding.asset = item
        // Both listeners first hand the tapped view to ActivityLauncher.debounce and then run
        // clickEvent. They are set again on every bind because the holder may be reused for
        // another item.
        vh.binding.root.setOnClickListener {
            ActivityLauncher.debounce(it)
            clickEvent.invoke()
        }

        vh.binding?.closeButton?.setOnClickListener {
            ActivityLauncher.debounce(it)
            clickEvent.invoke()
        }

        // Applies the binding immediately, so a reused row does not draw the previous asset for a
        // frame.
        vh.binding.executePendingBindings()
    }

    class AssetItemViewHolder(itemView: View) : SimpleViewHolder(itemView) {
        val binding: AssetItemBinding = AssetItemBinding.bind(itemView)
    }
}
