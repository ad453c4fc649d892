/*
 * Span that applies a fixed Typeface both when text is drawn and when it is measured, so layout
 * widths match the rendered glyphs.
 */
package gold.everest.android.components

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(family: String, type: Typeface) : TypefaceSpan(family) {

    private val newTypeface: Typeface = type

    private fun applyTypeface(paint: Paint, tf: Typeface) {
        val oldStyle = paint.typeface?.style ?: 0
        // These are the style bits the old typeface had but tf lacks; for example, an old
        // BOLD_ITALIC with a new ITALIC leaves only BOLD, which is then faked.
        val fake = oldStyle and tf.style.inv()
        if (fake and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }
        if (fake and Typeface.ITALIC != 0) {
            paint.textSkewX = -0.25f
        }
        paint.typeface = tf
    }

    override fun updateDrawState(ds: TextPaint) {
        applyTypeface(ds, newTypeface)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyTypeface(paint, newTypeface)
    }

}
