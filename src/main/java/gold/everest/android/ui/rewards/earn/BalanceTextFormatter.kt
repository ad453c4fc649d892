/*
 * Sets TextView text to a two-part styled string built by StyledTextBuilder, pairing a value with
 * a localized label, unit or coin name. Each part gets its own dimen size and font resource.
 * Argument order decides which part comes first: label then value for balances and limits, value
 * then unit for points and EGT. Each helper leaves the current text untouched when the input is
 * null or empty, or for times when it is not positive, so the view keeps its last value. The
 * JvmName lets Java callers see these as static methods of BalanceTextFormatter.
 */
@file:JvmName("BalanceTextFormatter")

package gold.everest.android.ui.rewards.earn

import android.text.SpannableString
import android.text.TextUtils
import android.widget.TextView
import gold.everest.android.R
import gold.everest.android.cache.PublicInfoCache
import gold.everest.android.ieo.IoeTime
import gold.everest.android.util.NumberUtil
import gold.everest.android.util.StyledTextBuilder
import gold.everest.android.util.TimeFormatter

/**
 * A regular-font cash_balance label at text_size_small comes first, followed by the value in bold
 * at 15sp.
 */
fun setCashBalance(textView: TextView, value: String?) {
  if (!value.isNullOrEmpty()) {
    textView.text = StyledTextBuilder.buildStyledText(
        textView.context, textView.context.getString(R.string.cash_balance),
        value,
        R.dimen.text_size_small,
        R.dimen.text_size_15sp,
        R.string.Montserrat_Regular, R.string.Montserrat_Bold)
  }
}

/**
 * The value comes first at 13sp, with a small 8sp "left" suffix; both are bold.
 */
fun setLeftLabel(textView: TextView, value: String?) {
  if (!value.isNullOrEmpty()) {
    textView.text = StyledTextBuilder.buildStyledText(
        textView.context, value,
        textView.context.getString(R.string.left),
        R.dimen.text_size_13sp,
        R.dimen.text_size_8sp,
        R.string.Montserrat_Bold, R.string.Montserrat_Bold)
  }
}

/**
 * Only a value that NumberUtil.compareNumbers reports equal to "1" picks the singular string, so
 * "1" gives ieo_point_for_1_egt and "2.5" gives ieo_points_for_1_egt. The value is passed as the
 * format argument in both cases.
 */
fun setIeoPointsForEgt(textView: TextView, value: String?) {
  if (!value.isNullOrEmpty()) {
    val text: String =  if (NumberUtil.compareNumbers(value!!, "1") == 0) {
      textView.context.getString(R.string.ieo_point_for_1_egt, value)
    } else {
      textView.context.getString(R.string.ieo_points_for_1_egt, value)
    }
    textView.text = text
  }
}

fun setPointsLabel(textView: TextView, value: String?) {
  if (!value.isNullOrEmpty()) {
    textView.text = StyledTextBuilder.buildStyledText(
        textView.context, value,
        textView.context.getString(R.string.points),
        R.dimen.text_size_16sp,
        R.dimen.text_size_7sp,
        R.string.Montserrat_Bold, R.string.Montserrat_Bold)
  }
}

fun setLimitLabel(textView: TextView, value: String?) {
  if (!value.isNullOrEmpty()) {
    textView.text = StyledTextBuilder.buildStyledText(
        textView.context, textView.context.getString(R.string.limit),
        value,
        R.dimen.text_size_11sp,
        R.dimen.text_size_13sp,
        R.string.Montserrat_Regular, R.string.Montserrat_Bold)
  }
}

/**
 * The prefix is the coin name taken from PublicInfoCache.currentCoin at 8sp, followed by the
 * amount at 17sp.
 */
fun setTickerBalance(textView: TextView, text: String?) {
  if (!text.isNullOrEmpty()) {
    textView.text = StyledTextBuilder.buildStyledText(
        textView.context,
        PublicInfoCache.currentCoin,
        text,
        R.dimen.text_size_8sp,
        R.dimen.text_size_17sp,
        R.string.Montserrat_Bold,
        R.string.Montserrat_Bold)
  }
}

fun setPointBalance(textView: TextView, text: String?) {
  if (!text.isNullOrEmpty()) {
    textView.text = StyledTextBuilder.buildStyledText(
        textView.context,
        textView.context.getString(R.string.point_balance),
        text,
        R.dimen.text_size_small,
        R.dimen.text_size_15sp,
        R.string.Montserrat_Regular, R.string.Montserrat_Bold)
  }
}

/**
 * The label defaults to the plural "points" and switches to "point" only when the value compares
 * equal to "1".
 */
fun setPointCount(textView: TextView, value: String?) {
  if (!value.isNullOrEmpty()) {
    var label = textView.context.getString(R.string.points)
    if (NumberUtil.compareNumbers(value!!, "1") == 0) {
      label = textView.context.getString(R.string.point)
    }
    textView.text = StyledTextBuilder.buildStyledText(
        textView.context, value, label,
        R.dimen.text_size_17sp,
        R.dimen.text_size_8sp,
        R.string.Montserrat_Bold, R.string.Montserrat_Bold)
  }
}

/**
 * Both parts are 11sp, with the value in bold and the points_available label in regular.
 */
fun setPointsAvailable(textView: TextView, value: String?) {
  if (!value.isNullOrEmpty()) {
    textView.text = StyledTextBuilder.buildStyledText(
        textView.context, value,
        textView.context.getString(R.string.points_available),
        R.dimen.text_size_11sp,
        R.dimen.text_size_11sp,
        R.string.Montserrat_Bold, R.string.Montserrat_Regular)
  }
}

fun setMaxPurchaseQuantity(textView: TextView, value: String?) {
  if (!value.isNullOrEmpty()) {
    textView.text = StyledTextBuilder.buildStyledText(
        textView.context, textView.context.getString(R.string.maximum_purchase_quantity), value,
        R.dimen.text_size_11sp,
        R.dimen.text_size_13sp,
        R.string.Montserrat_Regular, R.string.Montserrat_Bold)
  }
}

fun setPointsValue(textView: TextView, value: String?) {
  if (!value.isNullOrEmpty()) {
    textView.text = StyledTextBuilder.buildStyledText(
        textView.context, value,
        textView.context.getString(R.string.points),
        R.dimen.text_size_normal,
        R.dimen.text_size_8sp,
        R.string.Montserrat_Bold, R.string.Montserrat_Bold)
  }
}

/**
 * A large 26sp value is followed by a tiny xxsmall EGT unit.
 */
fun setEgtValue(textView: TextView, value: String?) {
  if (!value.isNullOrEmpty()) {
    textView.text = StyledTextBuilder.buildStyledText(
        textView.context, value,
        textView.context.getString(R.string.egt),
        R.dimen.text_size_26sp,
        R.dimen.text_size_xxsmall,
        R.string.Montserrat_Bold, R.string.Montserrat_Bold)
  }
}

/**
 * Builds one styled piece per unit: the number in bold at text_size_date_time and its label in
 * regular at xxsmall. The trailing false is passed through to StyledTextBuilder for each piece.
 */
fun setCountdown(textView: TextView, countdown: IoeTime?) {
  if (countdown == null) {
    return
  }

  val countdownDays: SpannableString = StyledTextBuilder.buildStyledText(
      textView.context, countdown.days.toString(),
      textView.context.getString(R.string.lb_days),
      R.dimen.text_size_date_time,
      R.dimen.text_size_xxsmall,
      R.string.Montserrat_Bold, R.string.Montserrat_Regular, false)

  val countdownHours: SpannableString = StyledTextBuilder.buildStyledText(
      textView.context, countdown.hours.toString(),
      textView.context.getString(R.string.lb_hrs),
      R.dimen.text_size_date_time,
      R.dimen.text_size_xxsmall,
      R.string.Montserrat_Bold, R.string.Montserrat_Regular, false)

  val countdownMins: SpannableString = StyledTextBuilder.buildStyledText(
      textView.context, countdown.minutes.toString(),
      textView.context.getString(R.string.lb_mins),
      R.dimen.text_size_date_time,
      R.dimen.text_size_xxsmall,
      R.string.Montserrat_Bold, R.string.Montserrat_Regular, false)

  val countdownSecs: SpannableString = StyledTextBuilder.buildStyledText(
      textView.context, countdown.seconds.toString(),
      textView.context.getString(R.string.lb_secs),
      R.dimen.text_size_date_time,
      R.dimen.text_size_xxsmall,
      R.string.Montserrat_Bold, R.string.Montserrat_Regular, false)

  // TextUtils.concat keeps each piece's spans. Days 1, hours 2, minutes 3 and seconds 4 become "1
  // days", "2 hrs", "3 mins" and "4 secs" pieces joined by single spaces, and the numbers come
  // from toString with no zero padding.
  textView.text = TextUtils.concat(
      countdownDays,
      " ",
      countdownHours,
      " ",
      countdownMins,
      " ",
      countdownSecs
  )
}

/**
 * A duration of zero or less leaves the previous text.
 */
fun setFormattedDuration(textView: TextView, duration: Long?) {
  if (duration != null && duration > 0) {
    textView.text = TimeFormatter.formatDuration(duration)
  }
}

/**
 * The end time (milliseconds) as a date and time. Null or 0 leaves the previous text.
 */
fun setEndTime(textView: TextView, endTime: Long?) {
  if (endTime != null && endTime > 0) {
    textView.text = TimeFormatter.format(endTime)
  }
}
