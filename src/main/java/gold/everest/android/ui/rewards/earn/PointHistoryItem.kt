/*
 * Shows one PointHistory as a list row: onCreateViewHolder always wraps the inflated
 * item_reward_point_history view in a PointHistoryHolder, which is what lets onBindViewHolder cast
 * without checking. Each bind then colours the row by position and hands the item to the data
 * binding.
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
import gold.everest.android.binding.RewardPointHistoryBinding
import gold.everest.android.ieo.PointHistory

class PointHistoryItem(item: PointHistory) : SimpleCell<PointHistory, SimpleViewHolder>(item) {
    class PointHistoryHolder(itemView: View) : SimpleViewHolder(itemView) {

        val itemBinding = RewardPointHistoryBinding.bind(itemView)


    }

    override fun getLayoutRes(): Int = R.layout.item_reward_point_history

    override fun onCreateViewHolder(parent: ViewGroup, cellView: View): SimpleViewHolder = PointHistoryHolder(cellView)


    override fun onBindViewHolder(holder: SimpleViewHolder, i: Int, context: Context, payloads: Any?) {
        with(holder as PointHistoryHolder) {
            val layout = itemView.findViewById<LinearLayout>(R.id.layout)
            // Alternate row background colours
            if ((i + 1) % 2 == 0) {
                // Odd indexes land here, e.g. i = 1 gives (1 + 1) % 2 == 0, so the second row uses
                // this colour.
                layout.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_color_point_item))
            } else {
                layout.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_color_odd_point_item))
            }
            itemBinding.item = item
        }

    }

}
