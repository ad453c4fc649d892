/*
 * Backs a grid of menu entries from a list of MenuItem, building every cell from a freshly
 * inflated layout. Each cell shows the item's icon and name. Items whose icon is null are greyed
 * out and made unclickable. The selected item gets a coloured strip and a highlighted border. Taps
 * on the cell go to the item's clickEvent with its position. Selection is only read here, never
 * changed.
 */
package gold.everest.android.ui.home.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import gold.everest.android.R

class MenuGridAdapter constructor(
    private val context: Context,
    private val items: ArrayList<MenuItem>
): BaseAdapter() {

    private val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    /**
     * Returns the adapter's own list, so changes made through it affect what the grid shows on its
     * next redraw.
     */
    fun getItems() = items

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Any {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // convertView is ignored, so no styling or listener carries over from a previously shown
        // position.
        val rowView = inflater.inflate(R.layout.item_home_menu_function, parent, false)
        val layoutItem = rowView.findViewById<View>(R.id.layout_item) as ConstraintLayout
        val icon = rowView.findViewById<View>(R.id.icon_menu_item) as ImageView
        val name = rowView.findViewById<View>(R.id.tv_menu_item_name) as TextView
        val selectedView = rowView.findViewById<View>(R.id.selectedView) as View

        // An item without an icon is shown greyed out
        when (items[position].icon){
            null -> {
                name.setTextColor(ContextCompat.getColor(context, R.color.gray_86))
                // setOnClickListener below makes the view clickable again. That is why the check
                // after the listener repeats this setting.
                layoutItem.isClickable = false
                icon.visibility = View.GONE
            }
            else -> {
                items[position].icon?.let { icon.setImageResource(it) }
            }
        }

        name.text = items[position].name

        // Both branches set the strip and the border, so each cell's look depends only on the
        // current item's selected flag.
        if (items[position].selected) {
            selectedView.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_ocher))
            layoutItem.setBackgroundResource(R.drawable.bg_border_stroke_top_bottom_menu_selected)
        } else {
            selectedView.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
            layoutItem.setBackgroundResource(R.drawable.bg_border_stroke_top_bottom)
        }

        layoutItem.setOnClickListener {
            items[position].clickEvent.invoke(position)
        }
        // This must run after setOnClickListener, which turns clickability back on. Moving it
        // earlier would let taps on icon-less items reach clickEvent.
        if (items[position].icon == null) layoutItem.isClickable = false

        return rowView
    }

}
