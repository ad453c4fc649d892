/*
 * Provides a data-binding adapter that turns an order's change value into an up or down trend
 * icon.
 */
package gold.everest.android.ui.summary.cells

import android.graphics.PorterDuff
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import gold.everest.android.R
import gold.everest.android.util.NumberUtil

// Non-negative change: green up marker; negative change: red down marker
@BindingAdapter("orderChange")
fun bindTrendIcon(image: ImageView, value: String?) {
    // Null or empty values return early and leave the image untouched, so a reused view keeps its
    // previous icon.
    if(value.isNullOrEmpty())
        return

    // Zero counts as up: "0.00" compared with "0.00" gives 0, which passes the >= 0 check.
    val changeCompare = NumberUtil.compareNumbers(value, "0.00")
    if (changeCompare >= 0) {
        image.setImageResource(R.drawable.ic_polygon_bluish_green)
        image.drawable.setColorFilter(image.context.resources.getColor(R.color.green_apple),
            PorterDuff.Mode.MULTIPLY)
    } else {
        image.setImageResource(R.drawable.ic_down)
        image.drawable.setColorFilter(image.context.resources.getColor(R.color.bg_deep_red),
            PorterDuff.Mode.MULTIPLY)
    }
}
