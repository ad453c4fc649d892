/*
 * Compound view that pairs a text field with an optional right-hand button, both found in an
 * inflated layout. The init block first reads XML attributes into the private fields, then
 * inflates the layout and copies those values onto the views, so the fields act only as initial
 * settings. After that, the public setters write straight to the views. The button's click
 * listener calls whatever lambda is stored at click time, so setRightButtonClickEvent can be
 * called at any point.
 */
package gold.everest.android.components

import android.content.Context
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import gold.everest.android.R
import gold.everest.android.ResourceIds

class RightButtonEditText @JvmOverloads constructor(mContext: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(mContext, attributeSet, defStyleAttr) {

    private var hint: String? = ""
    private var rightButtonTitle: String? = ""
    private var inputType: Int = EditorInfo.TYPE_CLASS_NUMBER
    private var rightButtonClickEvent: () -> Unit = {}
    private var initialText: String = ""
    /**
     * With the Int.MAX_VALUE default, the length filter installed in init imposes no practical
     * limit unless the attribute sets one.
     */
    private var maxLength: Int = Int.MAX_VALUE
    private var focusable: Boolean = true
    private var textColor: Int = ContextCompat.getColor(context, R.color.charcoalGreyThree)
    private var rightButtonVisible = false

    /**
     * This is looked up on every access, so it can only be used after init has inflated the
     * layout.
     */
    val rightButton: TextView
        get() = findViewById(ResourceIds.btnRight)

    val text: String
        get() = getEditText().text.toString()

    init {

        // When the view is built from code with no attributes, the defaults above stay in place.
        if (attributeSet != null) {
            val styleable = context.obtainStyledAttributes(attributeSet, R.styleable.RightButtonEditText, 0, 0)
            hint = styleable.getString(5)
            rightButtonTitle = styleable.getString(7)
            inputType = styleable.getInt(3, EditorInfo.TYPE_CLASS_NUMBER)
            initialText = styleable.getString(1) ?: ""
            rightButtonVisible = styleable.getBoolean(6, false)
            maxLength = styleable.getInt(2, Int.MAX_VALUE)
            textColor = styleable.getColor(0, ContextCompat.getColor(context, R.color.charcoalGreyThree))
            focusable = styleable.getBoolean(4, true)
            styleable.recycle()
        }

        LayoutInflater.from(context)
                .inflate(R.layout.layout_right_button_edittext,
                         this,
                         true)

        getEditText().hint = hint
        getEditText().isFocusableInTouchMode = focusable
        getEditText().inputType = inputType
        getEditText().setText(initialText)
        // Replaces any existing filters with a single length cap.
        getEditText().filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        getEditText().setTextColor(textColor)
        rightButton.text = rightButtonTitle
        rightButton.visibility = if (rightButtonVisible) View.VISIBLE else View.GONE
        // The listener reads rightButtonClickEvent on each click instead of capturing its value
        // here, so a lambda set later still takes effect.
        rightButton?.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                rightButtonClickEvent.invoke()
            }
        })
    }

    /**
     * Looked up on each call rather than cached in a field.
     */
    private fun getEditText(): EditText = findViewById(ResourceIds.editTextField)

    fun setHint(hint: String) {
        this.hint = hint
        getEditText().setHint(hint)
    }

    fun setText(text: String) {
        getEditText().text
        getEditText().setText(text)
    }

    fun setTextColor(@ColorInt color: Int) {
        getEditText().setTextColor(color)
    }

    fun setRightButtonClickEvent(clickEvent: () -> Unit) {
        rightButtonClickEvent = clickEvent
    }

    fun setRightButtonTextSize(size: Float) {
        rightButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }

    fun setRightButtonTitle(title: String) {
        rightButtonTitle = title
        rightButton.text = title
    }

    fun addTextWatcher(textWatcher: TextWatcher) {
        getEditText().addTextChangedListener(textWatcher)
    }

}
