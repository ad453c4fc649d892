/*
 * Shows one RewardedPoint as a list row in item_reward_earn, using a holder that binds the view
 * once and sets the binding's item variable on each bind; unlike the two cells above, it applies
 * no position-based background.
 */
package gold.everest.android.ui.rewards.earn

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.jaychang.srv.SimpleCell
import com.jaychang.srv.SimpleViewHolder
import gold.everest.android.R
import gold.everest.android.binding.BaseItemBinding
import gold.everest.android.ieo.RewardedPoint

class RewardEarnItem(item: RewardedPoint) : SimpleCell<RewardedPoint, SimpleViewHolder>(item) {
    class RewardEarnHolder(itemView: View) : SimpleViewHolder(itemView) {

        val itemBinding = BaseItemBinding.bind(itemView)


    }

    override fun getLayoutRes(): Int = R.layout.item_reward_earn

    override fun onCreateViewHolder(parent: ViewGroup, cellView: View): SimpleViewHolder = RewardEarnHolder(cellView)


    override fun onBindViewHolder(holder: SimpleViewHolder, i: Int, context: Context, payloads: Any?) {
        // The cast succeeds because onCreateViewHolder only ever creates a RewardEarnHolder.
        with(holder as RewardEarnHolder) {
            itemBinding.item = item
        }

    }

}
