/*
 * Renders a list of FilterItem entries as chart filter buttons in a RecyclerView. Each bind styles
 * the button from the item's selected flag and sends taps to that item's own clickEvent, passing
 * the bound position. The adapter only reads selection and never changes it. Callers must update
 * the selected flags and have the rows rebound to see the new styling.
 */
package gold.everest.android.ui.home.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import gold.everest.android.R

class FilterChartAdapter constructor(
    private val context: Context,
    private val filterItems: ArrayList<FilterItem>
) : RecyclerView.Adapter<FilterChartAdapter.FilterViewHolder>() {

    override fun getItemCount(): Int {
        return filterItems.size
    }

    @SuppressLint("ResourceAsColor")
    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val filter = this.filterItems[position]
        val titleTxt = holder.title
        titleTxt.text = filter.name
        val mLayout = holder.layout

        // Both branches set the background and the text colour because recycled holders keep the
        // previous row's styling. Dropping either branch would let a selected look leak onto an
        // unselected row, or the reverse.
        if (!filter.selected) {
            mLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_transparent))
            titleTxt.setTextColor(ContextCompat.getColor(context, R.color.background_greyish_brown_three))
        } else {
            mLayout.setBackgroundResource(R.drawable.bg_chart_filter_selected_btn)
            titleTxt.setTextColor(ContextCompat.getColor(context, R.color.text_off_white))
        }

        // The position is captured when the row is bound. It stays that index until the row is
        // rebound, even if the list changes meanwhile.
        mLayout.setOnClickListener { filter.clickEvent.let{ it(position)} }
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): FilterViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val v = inflater.inflate(R.layout.item_filter_chart_btn, parent, false)
        return FilterViewHolder(v)
    }

    inner class FilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView
            private set
        var layout: LinearLayout
            private set

        init {
            // Views are looked up once per holder. Both ids must exist in item_filter_chart_btn
            // with these view types, or the casts fail when the holder is created.
            title = itemView.findViewById<View>(R.id.tv_name_filter) as TextView
            layout = itemView.findViewById<View>(R.id.layout_filter_btn) as LinearLayout
        }
    }
}
