/*
 * Wraps an AppCompatSpinner that fills the width and reports each selection to a listener as the
 * position and the adapter's string at that position. setAdapter gives the same adapter to the
 * spinner and keeps it for that lookup, so both read one list.
 */
package gold.everest.android.components.spinner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatSpinner

/**
 * A drop-down list that reports the item it shows: the first one once items are set, then each
 * one the user picks.
 */
class AwesomeSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnSpinnerItemClickListener<T> {
        fun onItemSelected(position: Int, itemAtPosition: T)
    }

    private val spinner = AppCompatSpinner(context)
    private var adapter: ArrayAdapter<String>? = null
    private var listener: OnSpinnerItemClickListener<String>? = null

    init {
        addView(spinner, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The selection is dropped, and no listener is called, before setAdapter has run
                // or when the adapter holds null at that position.
                val item = adapter?.getItem(position) ?: return
                listener?.onItemSelected(position, item)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    fun setAdapter(adapter: ArrayAdapter<String>) {
        this.adapter = adapter
        spinner.adapter = adapter
    }

    fun setOnSpinnerItemClickListener(listener: OnSpinnerItemClickListener<String>) {
        this.listener = listener
    }
}
