package gold.everest.android.ui.leaderboard

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.jaychang.srv.h_2
import com.jaychang.srv.k_2
import gold.everest.android.R
import gold.everest.android.binding.ItemLeaderboardWinnersBinding
import gold.everest.android.leaderboard.ProfitRankItem

/**
 * Row of the winners list. Like TopLowestItem, but the first six rows keep the background from
 * their layout.
 */
class WinnersItem(item: ProfitRankItem) : h_2<ProfitRankItem, k_2>(item) {

    override fun c(): Int {
        return R.layout.item_leaderboard_winners
    }

    override fun a(parent: ViewGroup, cellView: View): k_2 {
        return WinnersViewHolder(cellView)
    }

    override fun a(holder: k_2, i: Int, context: Context, payload: Any?) {
        val viewHolder = holder as WinnersViewHolder
        val linearLayout = viewHolder.itemView.findViewById<LinearLayout>(R.id.layout)

        // set item background color, only for rows after the sixth
        if (i > 5) {
            // From rank 7 on, even ranks take the point colour and odd ranks take the odd colour.
            val position = i + 1
            if (position % 2 == 0) {
                linearLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_color_point_item))
            } else {
                linearLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_color_odd_point_item))
            }
        }

        // The rank is 1-based and is set before binding, so index 0 shows "1".
        a().sn = (i + 1).toString()
        viewHolder.binding.leaderboard = a()
    }

    class WinnersViewHolder(itemView: View) : k_2(itemView) {
        val binding = ItemLeaderboardWinnersBinding.bind(itemView)
    }
}
