/*
 * Wraps an IeoDetail as a SimpleRecyclerView cell inflating item_redemption_catalogue. The binding
 * is created once in Holder, and each bind assigns the item to the binding's viewModel variable.
 */
package gold.everest.android.ui.rewards.earn

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.jaychang.srv.SimpleCell
import com.jaychang.srv.SimpleViewHolder
import gold.everest.android.R
import gold.everest.android.binding.RedemptionItemBinding
import gold.everest.android.ieo.IeoDetail

class RedemptionCatalogueCell(item: IeoDetail) : SimpleCell<IeoDetail, SimpleViewHolder>(item) {
  override fun getLayoutRes(): Int = R.layout.item_redemption_catalogue

  override fun onCreateViewHolder(parent: ViewGroup, cellView: View) = Holder(cellView)

  /**
   * The cast relies on onCreateViewHolder always returning Holder.
   */
  override fun onBindViewHolder(holder: SimpleViewHolder, position: Int,
                                context: Context,
                                payload: Any?) {
    (holder as Holder).itemBinding.viewModel = item
  }

  class Holder(itemView: View) : SimpleViewHolder(itemView) {
    val itemBinding: RedemptionItemBinding = RedemptionItemBinding.bindDefault(itemView)
  }
}
