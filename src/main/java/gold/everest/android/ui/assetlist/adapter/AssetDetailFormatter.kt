/*
 * Builds the text for TextViews bound with android:setTimeLineDetail: one "time: title" line per
 * event, joined by newlines with no trailing newline. For example, two events give "t1: A\nt2: B".
 * Null or empty data returns without touching the view, so any earlier text stays.
 */
@file:JvmName("AssetDetailFormatter")

package gold.everest.android.ui.assetlist.adapter

import android.widget.TextView
import androidx.databinding.BindingAdapter
import gold.everest.android.asset.AssetEvent
import gold.everest.android.util.TimeFormatter

@BindingAdapter("android:setTimeLineDetail")
fun setDetailText(view: TextView, data: ArrayList<AssetEvent>?) {
    data?.let {
        if (it.isEmpty()) return
        var text = ""
        it.forEachIndexed { index, assetEvent ->
            text += TimeFormatter.format(assetEvent.createdAt ?: "") + ": " + assetEvent.title
            if (it.lastIndex != index) {
                text += "\n";
            }
        }
        view.text = text
    }
}
