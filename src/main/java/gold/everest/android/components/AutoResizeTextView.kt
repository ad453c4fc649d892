package gold.everest.android.components

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

/**
 * A one-line text (amounts, prices) that shrinks its font until the text fits the view's width,
 * down to a third of the size set on it; shorter text gets the set size back.
 */
class AutoResizeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** The size set on the view, in pixels; the fitted size never exceeds it. */
    private var maxTextSize = textSize
    private var fitting = false

    init {
        maxLines = 1
    }

    override fun setTextSize(unit: Int, size: Float) {
        super.setTextSize(unit, size)
        if (!fitting) maxTextSize = textSize
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        fitText(width)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w != oldw) fitText(w)
    }

    private fun fitText(viewWidth: Int) {
        val available = viewWidth - compoundPaddingLeft - compoundPaddingRight
        if (available <= 0 || text.isNullOrEmpty()) return
        val minSize = maxTextSize / 3
        var size = maxTextSize
        val measure = paint.apply { textSize = size }
        while (size > minSize && measure.measureText(text, 0, text.length) > available) {
            size -= 1f
            measure.textSize = size
        }
        fitting = true
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        fitting = false
    }
}
