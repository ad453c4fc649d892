/*
 * Renders one leaderboard row in a SimpleRecyclerView. The custom holder binds the row layout
 * once, and each bind sets an alternating background and writes the 1-based rank into the item
 * before passing it to the binding.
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
import gold.everest.android.binding.LeaderboardItemBinding
import gold.everest.android.leaderboard.ProfitRankLList

class TopLowestItem(item: ProfitRankLList) : SimpleCell<ProfitRankLList, SimpleViewHolder>(item) {
    override fun getLayoutRes(): Int {
        return R.layout.item_leaderboard_toplowest
    }

    override fun onCreateViewHolder(parent: ViewGroup, cellView: View): SimpleViewHolder {
        return TopLowestViewHolder(cellView)
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, i: Int, context: Context, payload: Any?) {
        // The cast holds because onCreateViewHolder returns a TopLowestViewHolder.
        val viewHolder = holder as TopLowestViewHolder
        val linearLayout = viewHolder.itemView.findViewById<LinearLayout>(R.id.layout)

        // i is zero-based. For example, i = 0 gives rank 1, which is odd and gets the odd colour,
        // and i = 1 gives rank 2, which gets the point-item colour.
        val position = i + 1

        // set item background color
        if (position % 2 == 0) {
            linearLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_color_point_item))
        } else {
            linearLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_color_odd_point_item))
        }

        // sn is overwritten on every bind, so the shown rank follows the row's position in the
        // list.
        item.sn = position.toString()

        viewHolder.binding.entry = item
    }

    class TopLowestViewHolder(itemView: View) : SimpleViewHolder(itemView) {

        /**
         * The binding is made once per holder and reused on each rebind.
         */
        val binding = LeaderboardItemBinding.bind(itemView)
    }
}
