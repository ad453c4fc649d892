package gold.everest.android.components

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A settings row: an input field with a status text at its end. Security settings use the status
 * ("Change", "Enabled", "Not bound") and a click on the row; forms use the field, whose text and
 * clicks go to an [OnTextListener].
 */
class PwdSettingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface OnTextListener {
        /** The field's new text; the text returned is what the field shows. */
        fun onTextChanged(content: String): String

        fun onIndexChanged(index: Int)

        /** The field was tapped. */
        fun onTextClick()
    }

    private val editText = EditText(context)
    private val statusText = TextView(context)
    private var listener: OnTextListener? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(editText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(statusText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        editText.setOnClickListener { listener?.onTextClick() }
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val content = s?.toString() ?: ""
                val shown = listener?.onTextChanged(content) ?: return
                if (shown != content) setEditText(shown)
            }
        })
    }

    fun setListener(listener: OnTextListener) {
        this.listener = listener
    }

    fun setEditText(text: String) {
        editText.setText(text)
        editText.setSelection(text.length)
    }

    fun setStatusText(text: String) {
        statusText.text = text
    }
}
