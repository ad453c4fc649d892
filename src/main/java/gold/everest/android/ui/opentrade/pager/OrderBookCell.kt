package gold.everest.android.ui.opentrade.pager

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.jaychang.srv.h_2
import com.jaychang.srv.k_2
import com.jaychang.srv.l_2
import gold.everest.android.R
import gold.everest.android.order.detail.LimitItem
import gold.everest.android.binding.ItemOrderBookBinding

class OrderBookCell(item : LimitItem) : h_2<LimitItem, k_2>(item),l_2<LimitItem> {

    override fun b(newItem: LimitItem) : Boolean {
        return a().isSameAs(newItem)
    }

    override fun a(newItem: LimitItem) : Any {
        val bundle = Bundle()
        // The payload Bundle is keyed by KEY_DATA, which the bind method below reads back.
        bundle.putParcelable(KEY_DATA, newItem)
        return bundle
    }

    override fun a(holder: k_2, index: Int, context: Context, payloads: Any?) {
        val itemHolder = holder as OrderBookHolder
        val progressBar = itemHolder.binding.progressBar
        // The progress drawable and subtitle colour follow isSell on every bind, including
        // payload-only binds, so a row changing side is redrawn.
        progressBar.progressDrawable = if(a().isSell()) ContextCompat.getDrawable(context, R.drawable.bg_progress_sell) else ContextCompat.getDrawable(context, R.drawable.bg_progress_buy)
        if (a().isSell()) {
            itemHolder.binding.subtitleText.setTextColor(ContextCompat.getColor(context, R.color.fadedRed))
        } else {
            itemHolder.binding.subtitleText.setTextColor(ContextCompat.getColor(context, R.color.bluishGreenTwo))
        }
        // Only a Bundle payload updates the detail, from KEY_DATA. A null payload binds a(), and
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
            itemHolder.binding.detail = a()
        }
    }

    override fun c(): Int {
        return R.layout.item_order_book
    }

    override fun a(parent: ViewGroup, cellView: View): k_2 {
        return OrderBookHolder(cellView)
    }

    class OrderBookHolder(view : View) : k_2(view) {
        val binding : ItemOrderBookBinding = ItemOrderBookBinding.bind(view)
    }

    companion object {
        const val KEY_DATA = "KEY_DATA"
    }
}
