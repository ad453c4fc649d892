/*
 * Shows one trade of an order inside the nested list that the history cells fill in
 * setTradeDetails. Binding passes both the Trade and its position to the layout.
 */
package gold.everest.android.ui.summary.cells

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.jaychang.srv.SimpleCell
import com.jaychang.srv.SimpleViewHolder
import gold.everest.android.R
import gold.everest.android.data.model.order.OrderDetailBean.Trade
import gold.everest.android.binding.TradeDetailItemBinding

class TradeDetailCell (item: Trade) : SimpleCell<Trade, SimpleViewHolder>(item) {
    
    
    override fun onBindViewHolder(holder:SimpleViewHolder, position:Int, context:Context, payload:Any?) {
        val h = holder as TradeDetailViewHolder
        var m = h.itemBinding
        m.tradeItem = item
        // The position is the cell's index within the nested trade list, so the first trade added
        // by setTradeDetails receives 0.
        m.position = position
    }

    override fun getLayoutRes():Int {
        return R.layout.item_trade_detail
    }

    override fun onCreateViewHolder(parent:ViewGroup, cellView:View):SimpleViewHolder {
        return TradeDetailViewHolder(cellView)
    }


    class TradeDetailViewHolder(itemView:View) : SimpleViewHolder(itemView) {
        var itemBinding = TradeDetailItemBinding.bind(itemView)
    }
}
