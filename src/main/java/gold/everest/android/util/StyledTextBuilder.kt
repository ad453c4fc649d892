/*
 * Joins two texts, optionally with a space, and gives each part its own asset font and pixel size
 * from dimension resources. The joining space lies outside both spans and keeps the default style.
 */
package gold.everest.android.util

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import gold.everest.android.components.CustomTypefaceSpan

class StyledTextBuilder {
    companion object Factory {
        /**
         * Size arguments are dimension resource ids. Font arguments are string resource ids whose
         * values are passed to Typeface.createFromAsset as asset paths.
         */
        fun buildStyledText(context: Context,
                            firstText: String,
                            secondText: String,
                            firstSizeRes: Int,
                            secondSizeRes: Int,
                            firstFontRes: Int,
                            secondFontRes: Int,
                            withSpace: Boolean = true): SpannableString {
            val fullString = if (withSpace) "$firstText $secondText" else "$firstText$secondText"
            val firstStringSize = context.resources.getDimensionPixelSize(firstSizeRes)
            var secondStringSize = context.resources.getDimensionPixelSize(secondSizeRes)
            val spannableString = SpannableString(fullString)
            // fullString begins with firstText, so this yields 0 and the first spans cover 0 until
            // firstText.length.
            val firstStringStartIndex = spannableString.indexOf(firstText, 0, false)
            // Measuring from the end still finds the second part when it repeats the first text:
            // "Save 20%" with secondText "20%" gives 8 - 3 = 5.
            val secondStringStartIndex = fullString.length - secondText.length

            val firstTypeface = Typeface.createFromAsset(context.resources.assets, context.getString(firstFontRes))
            val secondTypeface = Typeface.createFromAsset(context.resources.assets, context.getString(secondFontRes))

            spannableString.setSpan(CustomTypefaceSpan("", firstTypeface), firstStringStartIndex, firstText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(AbsoluteSizeSpan(firstStringSize), firstStringStartIndex, firstText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            spannableString.setSpan(CustomTypefaceSpan("", secondTypeface), secondStringStartIndex, fullString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(AbsoluteSizeSpan(secondStringSize), secondStringStartIndex, fullString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            return spannableString
        }
    }
}
