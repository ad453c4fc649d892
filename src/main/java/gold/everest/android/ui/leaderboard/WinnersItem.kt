/*
 * Renders one winners-leaderboard row, storing the 1-based rank in the item and passing it to the
 * row's binding. Only rows after the sixth get an alternating background.
 */
package gold.everest.android.ui.leaderboard

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.jaychang.srv.SimpleCell
import com.jaychang.srv.SimpleViewHolder
import gold.everest.android.R
import gold.everest.android.binding.ItemLeaderboardWinnersBinding
import gold.everest.android.leaderboard.ProfitRankLList

class WinnersItem(item: ProfitRankLList) : SimpleCell<ProfitRankLList, SimpleViewHolder>(item) {

    override fun getLayoutRes(): Int {
        return R.layout.item_leaderboard_winners
    }

    override fun onCreateViewHolder(parent: ViewGroup, cellView: View): SimpleViewHolder {
        return WinnersViewHolder(cellView)
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, i: Int, context: Context, payload: Any?) {
        // The cast holds because onCreateViewHolder returns a WinnersViewHolder.
        val viewHolder = holder as WinnersViewHolder
        val linearLayout = viewHolder.itemView.findViewById<LinearLayout>(R.id.layout)

        // set item background color, only for rows after the sixth
        if (i > 5) {
            val position = i + 1
            if (position % 2 == 0) {
                linearLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_color_point_item))
            } else {
                linearLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_color_odd_point_item))
            }
        }

        // The rank comes from the display position, not from the item's own data.
        item.sn = (i + 1).toString()
        viewHolder.binding.leaderboard = item
    }

    class WinnersViewHolder(itemView: View) : SimpleViewHolder(itemView) {
        /**
         * The binding is made once per holder and reused on each rebind.
         */
        val binding = ItemLeaderboardWinnersBinding.inflate(itemView)
    }
}
