/*
 * Top-level helper, exposed to Java as TradeTextViews.setFormattedText, that sets a TextView to
 * styled text. StyledTextBuilder builds it from the price, the egt string, two text-size
 * dimensions and the Montserrat_Bold string, passed twice.
 */
@file:JvmName("TradeTextViews")

package gold.everest.android.ui.opentrade.pager

import android.widget.TextView
import gold.everest.android.R
import gold.everest.android.util.StyledTextBuilder

fun setFormattedText(textView: TextView, priceString: String?) {
    // A null or empty price returns early, so the view keeps whatever text it already had.
    if (priceString.isNullOrEmpty()) {
        return
    }
    textView.text = StyledTextBuilder.buildStyledText(
            textView.context,
            priceString,
            textView.context.getString(R.string.egt),
            R.dimen.text_size_17sp,
            R.dimen.text_size_xxsmall,
            R.string.Montserrat_Bold,
            R.string.Montserrat_Bold)
}
