/*
 * Wraps a Spinner and an arrow image from an inflated layout, styling the displayed item text and
 * tinting the arrow. Each constructor inflates the layout and reads attributes through
 * applyAttributes. setItems then installs the adapter, selects the start position and hooks the
 * selection callback. The displayed item text is restyled on every selection callback.
 * performClick forwards to the inner spinner, so clicking the whole view opens the dropdown.
 */
package gold.everest.android.components

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.ContextCompat

import gold.everest.android.R
import gold.everest.android.ResourceIds

class SelectorSpinner : RelativeLayout {

    var textColor: Int
    var arrowColor: Int
    var textGravity: Int
    var textContentSize: Int
    var onItemSelectedListener: ItemSelectedListener? = null

    private var selectionReady = false
    private lateinit var adapter: ArrayAdapter<String>

    interface ItemSelectedListener {
        fun onItemSelected(position: Int, item: String?)
    }

    /**
     * This block runs before each secondary constructor's body, so these defaults hold when
     * applyAttributes receives null attrs; attribute values overwrite them otherwise.
     */
    init {
        textColor = ContextCompat.getColor(getContext(), android.R.color.white)
        arrowColor = ContextCompat.getColor(getContext(), android.R.color.white)
        textGravity = Gravity.CENTER
        // The value is assigned directly to a Paint text size, which is in pixels, so this
        // fallback means 15 px rather than 15 sp.
        textContentSize = 15
    }

    constructor(context: Context) : super(context) {
        applyAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        applyAttributes(context, attrs)
    }

    override fun performClick(): Boolean {
        return findViewById<AppCompatSpinner>(ResourceIds.spinner).performClick()
    }

    fun setOnItemSelectedListenter(itemSelectedListener: ItemSelectedListener) {
        onItemSelectedListener = itemSelectedListener
    }

    fun applyAttributes(context: Context, attrs: AttributeSet?) {
        // The layout is inflated into this view, so applyAttributes must run only once per
        // instance or a second copy of the layout would be added.
        View.inflate(context, R.layout.layout_spinner, this)
        if (attrs != null) {
            val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.SelectorView, 0, 0)
            textColor = styledAttrs.getColor(2, ContextCompat.getColor(context, android.R.color.white))
            arrowColor = styledAttrs.getColor(1, ContextCompat.getColor(context, android.R.color.white))
            textGravity = styledAttrs.getInt(0, Gravity.CENTER)
            textContentSize = styledAttrs.getDimensionPixelSize(3, resources.getDimensionPixelSize(R.dimen.text_size_button))
            styledAttrs.recycle()
        }
        val spinner: Spinner = findViewById(ResourceIds.spinner)
        spinner.gravity = textGravity
        val imv = findViewById<ImageView>(ResourceIds.imv_arrow)
        // MULTIPLY tints the drawable in place, so white source pixels take on arrowColor.
        imv.drawable.setColorFilter(arrowColor, PorterDuff.Mode.MULTIPLY)
    }

    fun setItems(arrayString: List<String?>, select: Int) {
        adapter = ArrayAdapter(getContext(), R.layout.item_spinner, arrayString)
        adapter.setDropDownViewResource(R.layout.item_spinner_dropdown_text)
        findViewById<AppCompatSpinner>(ResourceIds.spinner).adapter = adapter
        findViewById<AppCompatSpinner>(ResourceIds.spinner).setSelection(select)
        // selectedView may be null before the spinner has laid out its children; in that case
        // styling is left to the selection callback.
        if (findViewById<AppCompatSpinner>(ResourceIds.spinner).selectedView != null) {
            with (findViewById<AppCompatSpinner>(ResourceIds.spinner).selectedView as TextView) {
                setTextColor(textColor)
                paint.textSize = textContentSize.toFloat()
            }
        }

        // The listener is replaced on every setItems call, but selectionReady is not reset. As a
        // result, after a second setItems even the first callback is forwarded.
        findViewById<AppCompatSpinner>(ResourceIds.spinner).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (view != null) {
                    with (view as TextView) {
                        setTextColor(textColor)
                        paint.textSize = textContentSize.toFloat()
                    }
                }
                // The first callback comes from the initial selection and is not forwarded
                if (selectionReady) {
                    if (onItemSelectedListener != null) {
                        // The item comes from the adapter and may be null, because the list
                        // accepts null entries.
                        onItemSelectedListener?.onItemSelected(position, adapter.getItem(position))
                    }
                } else {
                    selectionReady = true
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
    }

    /**
     * Gives the inner spinner full width and content height, discarding any earlier layout rules
     * it had.
     */
    fun resetSpinnerLayout() {
        findViewById<AppCompatSpinner>(ResourceIds.spinner).layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT)
    }
}
