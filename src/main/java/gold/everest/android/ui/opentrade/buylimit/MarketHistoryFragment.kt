/*
 * Keeps a rolling list of recent trades for the host activity's current coin and shows it in a
 * recycler list. setupViews creates the socket client and the order parameters. When the socket
 * opens, it requests a trade history. The reply fills the list and then subscribes to live trades.
 * Incoming trades are parsed off the main thread, then merged on the UI thread into a newest-first
 * list of at most 20 items. That list is formatted and written to the view model's levels, and the
 * levels observer rebuilds the cells.
 */
package gold.everest.android.ui.opentrade.buylimit

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.jaychang.srv.SimpleRecyclerView
import gold.everest.android.R
import gold.everest.android.ResourceIds
import gold.everest.android.role.HistoryMessage
import gold.everest.android.market.coinmap.CoinMapBean
import gold.everest.android.order.detail.MarketHistory
import gold.everest.android.socket.KlineSocketClient
import gold.everest.android.socket.SocketListener
import gold.everest.android.base.BaseFragment
import gold.everest.android.base.BaseViewModel
import gold.everest.android.binding.RecyclerListBinding2
import gold.everest.android.callback.InjectableFragment
import gold.everest.android.order.params.OrderParams
import gold.everest.android.ui.opentrade.pager.MarketHistoryCell
import gold.everest.android.util.DecimalUtil
import gold.everest.android.util.EverestLog
import gold.everest.android.util.JsonUtils
import gold.everest.android.util.PriceFormatter
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.json.JSONObject

class MarketHistoryFragment : BaseFragment<RecyclerListBinding2>(), InjectableFragment, SocketListener {
    private var socketClient: KlineSocketClient? = null

    /**
     * Scoped to the host activity, so currentCoin and levels come from the activity's instance
     * rather than one per fragment.
     */
    private val viewModelDelegate by lazy { ViewModelProviders.of(requireActivity(), viewModelFactory)[TradeViewModel::class.java] }

    lateinit var coinMapBean: CoinMapBean
    private var orderParams: OrderParams? = null
    /**
     * Newest trades come first. addHistory trims this list to 20 entries and only changes it on
     * the UI thread.
     */
    private var historyItems: ArrayList<HistoryMessage.HistoryItem> = ArrayList()
    override fun getViewModel(): BaseViewModel {
        return this.tradeViewModel()
    }

    override fun setupViews() {
        socketClient = KlineSocketClient(this)
        coinMapBean = tradeViewModel().currentCoin()
        // The coin name must contain a slash. Its two halves become the base and quote parts, so
        // "BTC/USDT" gives "BTC" and "USDT", and a name without a slash throws here.
        orderParams = OrderParams(
            false,
            coinMapBean.symbol,
            coinMapBean.name.split("/")[0],
            coinMapBean.name.split("/")[1],
            coinMapBean.price,
            coinMapBean.volume
        )

        observeHistory()
    }

    override fun onOpen() {
        // An unset orderParams sends the request for an empty symbol.
        socketClient?.sendMessage(PriceFormatter.Formatter.tradeHistory(orderParams?.symbol ?: "").message)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        socketClient?.disconnect()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_market_history
    }

    override fun isDataBound(): Boolean {
        return true
    }

    fun tradeViewModel(): TradeViewModel {
        return viewModelDelegate
    }

    fun observeHistory() {
        tradeViewModel().levels.observe(this, Observer { levels ->
            view!!.findViewById<SimpleRecyclerView>(ResourceIds.list_market_history).removeAllCells(false)
            if (0 >= levels?.size ?: 0) {
                return@Observer
            }

            levels?.let {
                for (level in it) {
                    view!!.findViewById<SimpleRecyclerView>(ResourceIds.list_market_history).addCell(
                        MarketHistoryCell(
                            item = level
                        )
                    )
                    view!!.findViewById<SimpleRecyclerView>(ResourceIds.list_market_history).isLayoutFrozen
                }
            }
        })
    }

    override fun onMessage(data: JSONObject, channel: String) {
        try {
            // A live trade push carries a "tick" field on the trade channel. Its items are found
            // under data.items.
            if (!data.isNull("tick") && channel == PriceFormatter.Formatter.trade(orderParams?.symbol ?: "").channel) { //最新历史交易记录
                doAsync {
                    JsonUtils.fromJson(data.toString(), HistoryMessage::class.java)?.let { message ->
                        uiThread {
                            addHistory(message.data.items)
                        }
                    }
                }
            }

            // A history reply carries a "data" array on the history channel.
            if (!data.isNull("data") && channel == PriceFormatter.Formatter.tradeHistory(orderParams?.symbol ?: "").channel) {
                doAsync {
                    val items = JsonUtils.fromJsonList(
                        data.optJSONArray("data").toString(),
                        HistoryMessage.HistoryItem::class.java
                    )
                    uiThread {
                        addHistory(items)
                    }
                }
                // Sent right after the parse is scheduled, not after it finishes, so live pushes
                // can arrive while the snapshot is still being parsed.
                socketClient?.sendMessage(
                    PriceFormatter.Formatter.trade(orderParams?.symbol ?: "").message
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onError(ex: Exception) {
        EverestLog.error(ex.message)
    }

    private fun addHistory(itemData: List<HistoryMessage.HistoryItem>) {

        if (itemData.isEmpty()) {
            return
        }

        // New items are put in front. For example, 15 held plus 10 new gives 25, and the trim
        // below keeps the first 20, dropping the 5 oldest.
        historyItems.addAll(0, itemData)
        if (historyItems.size > 20) {    //控制显示20条订单详情
            historyItems = ArrayList(historyItems.subList(0, 20))
        }
        if (historyItems.isEmpty()) return


        val marketHistories = ArrayList<MarketHistory>()
        for (index in historyItems.indices) {
            val time = historyItems[index].time
            //客户端处理时间
            val timestr = time.substring(11)

            // Both scales fall back to 0 when orderParams is unset.
            val price =
                DecimalUtil.formatScale(historyItems[index].price, orderParams?.priceScale ?: 0)
            val volume =
                DecimalUtil.formatScale(historyItems[index].quantity, orderParams?.quantityScale ?: 0)
            // Only an exact "SELL" counts as a sell; any other side value is shown as a buy.
            val isCall = historyItems[index].side == "SELL"
            marketHistories.add(
                MarketHistory(
                    id = index,
                    price = price,
                    time = timestr,
                    quantity = volume,
                    isSell = isCall
                )
            )
        }
        // Setting the value fires the observer in observeHistory, which redraws the cells. Each id
        // is the item's position, from 0 to at most 19.
        tradeViewModel().levels.value = marketHistories
    }

}
