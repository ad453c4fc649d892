/*
 * Shows one RewardedPointByType as a list row in item_reward_earn_by_type. onCreateViewHolder
 * always returns an EarnByTypeHolder, so the cast in onBindViewHolder holds, and each bind stripes
 * the row by position before passing the item to the binding's rewardType variable.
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
import gold.everest.android.binding.RewardItemBinding
import gold.everest.android.ieo.RewardedPointByType

class RewardEarnByTypeItem(item: RewardedPointByType) : SimpleCell<RewardedPointByType, SimpleViewHolder>(item) {
    class EarnByTypeHolder(itemView: View) : SimpleViewHolder(itemView) {

        /**
         * Bound once when the holder is built; later binds only update its variables.
         */
        val binding: RewardItemBinding = RewardItemBinding.bind(itemView)


    }

    override fun getLayoutRes(): Int = R.layout.item_reward_earn_by_type

    override fun onCreateViewHolder(parent: ViewGroup, cellView: View): SimpleViewHolder = EarnByTypeHolder(cellView)


    override fun onBindViewHolder(holder: SimpleViewHolder, i: Int, context: Context, payloads: Any?) {
        with(holder as EarnByTypeHolder) {
            val layout = itemView.findViewById<LinearLayout>(R.id.layout)
            // Alternate row background colours
            if ((i + 1) % 2 == 0) {
                layout.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_color_point_item))
            } else {
                // Even indexes, starting with i = 0 where (0 + 1) % 2 == 1, take the odd-row
                // colour.
                layout.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_color_odd_point_item))
            }
            binding.rewardType = item
        }

    }

}
