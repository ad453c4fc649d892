/*
 * Defines a list cell that displays a single string, such as an end-of-list status, by binding it
 * to the statusText field of its layout's binding.
 */
package gold.everest.android.ui.common.endoflist

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.jaychang.srv.SimpleCell
import com.jaychang.srv.SimpleViewHolder
import gold.everest.android.R
import gold.everest.android.binding.EndOfListBinding

class EndOfListCell(item: String) : SimpleCell<String, SimpleViewHolder>(item) {

    override fun getLayoutRes(): Int = R.layout.item_end_of_list

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int, context: Context, payload: Any?) {
        ((holder) as ViewHolder).binding.statusText = item
    }

    override fun onCreateViewHolder(parent: ViewGroup, cellView: View): SimpleViewHolder = ViewHolder(cellView)

    class ViewHolder(itemView: View) : SimpleViewHolder(itemView) {
        val binding: EndOfListBinding = EndOfListBinding.inflate(itemView)
    }
}
