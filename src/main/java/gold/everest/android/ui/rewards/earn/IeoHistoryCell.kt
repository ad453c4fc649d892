/*
 * A SimpleRecyclerView cell that shows one IeoHistory entry through data binding. The binding is
 * created once per holder, and each bind sets the item and a striped row background.
 */
package gold.everest.android.ui.rewards.earn

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.jaychang.srv.SimpleCell
import com.jaychang.srv.SimpleViewHolder
import gold.everest.android.R
import gold.everest.android.binding.AbstractIeoHistoryItemBinding
import gold.everest.android.ieo.IeoHistory

class IeoHistoryCell(item: IeoHistory): SimpleCell<IeoHistory, SimpleViewHolder>(item) {

  override fun getLayoutRes(): Int = R.layout.item_ieo_history

  override fun onCreateViewHolder(parent: ViewGroup, cellView: View) = Holder(cellView)

  override fun onBindViewHolder(holder: SimpleViewHolder, position: Int, context: Context, payload: Any?) {
    // onCreateViewHolder only ever returns Holder, which this cast relies on.
    val holderView = holder as Holder

    val layout = holder.itemView.findViewById<LinearLayout>(R.id.layout)
    // The check uses 1-based numbering, so positions 1, 3 and so on get bg_color_point_item, while
    // 0, 2 and so on get bg_color_odd_point_item.
    if((position+1) % 2 == 0) {
      layout.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_color_point_item))
    } else {
      layout.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_color_odd_point_item))
    }

    holderView.binding.ieoItem = item
  }

    class Holder(itemView: View) : SimpleViewHolder(itemView) {
        val binding: AbstractIeoHistoryItemBinding = AbstractIeoHistoryItemBinding.bind(itemView)
    }
}
