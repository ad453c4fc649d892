/*
 * Top-level helpers that set a TextView to a value followed by a unit label, styled through
 * StyledTextBuilder. The value is drawn at 22sp bold and the unit at a smaller size. Each helper
 * leaves the existing text untouched when the value is null or empty, so a reused view keeps
 * whatever it showed before.
 */
package gold.everest.android.ui.home.widgets

import android.widget.TextView
import gold.everest.android.R
import gold.everest.android.cache.PublicInfoCache
import gold.everest.android.util.NumberUtil
import gold.everest.android.util.StyledTextBuilder

/**
 * The unit is the R.string.egt text, drawn at text_size_xxsmall.
 */
fun bindTitle(textView: TextView, title: String?) {
    if (!title.isNullOrEmpty()) {
        textView.text = StyledTextBuilder.buildStyledText(
            textView.context,
            title,
            textView.context.getString(R.string.egt),
            R.dimen.text_size_22sp,
            R.dimen.text_size_xxsmall,
            R.string.Montserrat_Bold,
            R.string.Montserrat_Bold,
            false
        )
    }
}

/**
 * The singular label is used only when NumberUtil.compareNumbers returns 0 against "1". For
 * example, "1" gives point, while "0" and "2" give points. The label is lowercased with the
 * device's default locale.
 */
fun bindPoints(textView: TextView, points: String?) {
    if (!points.isNullOrEmpty()) {
        textView.text = StyledTextBuilder.buildStyledText(
            textView.context,
            points,
            textView.context.getString(
                if (NumberUtil.compareNumbers(points, "1") == 0) R.string.point else R.string.points
            ).toLowerCase(),
            R.dimen.text_size_22sp,
            R.dimen.text_size_8sp,
            R.string.Montserrat_Bold,
            R.string.Montserrat_Bold,
            false
        )
    }
}

/**
 * The unit is PublicInfoCache.currencyCode as read at bind time. A later currency change shows
 * only after the view is bound again.
 */
fun bindSubtitle(textView: TextView, subtitle: String?) {
    if (!subtitle.isNullOrEmpty()) {
        textView.text = StyledTextBuilder.buildStyledText(
            textView.context,
            subtitle,
            PublicInfoCache.currencyCode,
            R.dimen.text_size_22sp,
            R.dimen.text_size_8sp,
            R.string.Montserrat_Bold,
            R.string.Montserrat_Bold,
            false
        )
    }
}
