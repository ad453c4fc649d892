/*
 * Shows a live order book of up to ten ask and ten bid levels for the view model's current coin,
 * fed by a socket client. The client exists only between onStart and onStop, and once open it
 * subscribes to a depth channel and a quote channel. Depth messages are parsed and sorted off the
 * main thread, then buildOrderBook turns them into LimitItem rows with running volume totals and
 * pushes them into the activity-scoped TradeViewModel. Observers registered in setupViews redraw
 * the sell and buy lists from those values, capped by itemCount, which the precision value can
 * change at runtime.
 */
package gold.everest.android.ui.opentrade.buylimit

import gold.everest.android.base.BaseViewModel
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import gold.everest.android.R
import gold.everest.android.role.Quote
import gold.everest.android.role.TransactionData
import gold.everest.android.market.coinmap.CoinMapBean
import gold.everest.android.order.detail.LimitItem
import gold.everest.android.socket.KlineSocketClient
import gold.everest.android.socket.SocketListener
import gold.everest.android.base.BaseFragment
import gold.everest.android.binding.BaseOrderBookBinding
import gold.everest.android.callback.InjectableFragment
import gold.everest.android.order.params.OrderParams
import gold.everest.android.ui.opentrade.pager.OrderBookCell
import gold.everest.android.util.DecimalUtil
import gold.everest.android.util.EverestLog
import gold.everest.android.util.JsonUtils
import gold.everest.android.util.PriceFormatter
import kotlinx.android.synthetic.main.fragment_order_book.*
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.json.JSONObject

class OrderBookFragment : BaseFragment<BaseOrderBookBinding>(), InjectableFragment, SocketListener {

    /**
     * Set to null in onStop, so socket callbacks that arrive after that become no-ops through the
     * safe calls.
     */
    private var presenter: KlineSocketClient? = null
    /**
     * Assigned in setupViews; onOpen and onMessage read it, so they throw if they run before
     * setupViews.
     */
    lateinit var coinMapBean: CoinMapBean

    /**
     * Supplies the depth symbol and the price and quantity scales used in buildOrderBook.
     */
    private var tradePair: OrderParams? = null

    override fun onStart() {
        super.onStart()
        presenter = KlineSocketClient(this)
    }

    override fun onStop() {
        super.onStop()
        presenter?.disconnect()
        presenter = null
    }

    /**
     * Subscribes to the depth channel and the quote channel that onMessage later matches by name.
     */
    override fun onOpen() {
        presenter?.sendMessage(PriceFormatter.Formatter.depth(tradePair?.symbol?:"").message)
        presenter?.sendMessage(PriceFormatter.format(coinMapBean.symbol))
    }

    companion object {
        private const val NUMBER_ITEM_EXTRA = "NUMBER_ITEM_EXTRA"
    }

    /**
     * Scoped to the activity, so other fragments of the same activity share these LiveData values.
     */
    val viewModel: TradeViewModel by lazy {
        ViewModelProviders.of(requireActivity(), viewModelFactory).get(TradeViewModel::class.java)
    }

    override fun getLayoutId() = R.layout.fragment_order_book

    override fun isDataBound() = true

    /**
     * Number of rows each list shows; it starts at 3 and is overwritten by the fragment argument
     * and by precision updates.
     */
    private var itemCount = 3

    override fun setupViews() {
        // Bundle.getInt returns 0 for a missing key, so the fallback of 3 applies only when there
        // are no arguments at all.
        itemCount = arguments?.getInt(NUMBER_ITEM_EXTRA)?:3

        binding.viewModel = viewModel
        coinMapBean = viewModel.currentCoin()
        // Splits the coin name on "/", so "BTC/USDT" gives base "BTC" and quote "USDT"; a name
        // without "/" throws IndexOutOfBoundsException here.
        tradePair =
            OrderParams(
                false, coinMapBean.symbol,
                coinMapBean.name.split("/")[0],
                coinMapBean.name.split("/")[1],
                coinMapBean.price, coinMapBean.volume
            )
        observeViewModel()
    }

    override fun getViewModel(): BaseViewModel? = viewModel

    fun observeViewModel() {
        viewModel.filteredLimits.observe(this, Observer<ArrayList<LimitItem>> {
            if (it?.isNotEmpty() == true) {
                list_order_book_buy.removeAllCells(false)
                it.forEachIndexed { index, d ->
                    if (index + 1 > itemCount) return@Observer
                    list_order_book_buy.addCell(OrderBookCell(d))
                }
            }
        })

        // egtLimits holds the asks from highest to lowest price, so the cheapest asks sit at the
        // end of the list.
        viewModel.egtLimits.observe(this, Observer<List<LimitItem>> {
            if (it?.isNotEmpty() == true) {
                list_order_book_sell.removeAllCells(false)
                // Chỉ hiện 3 mức cuối của danh sách
                if (itemCount == 3) {
                    // buildOrderBook always produces ten ask rows, so positions 8 to 10 are the
                    // three lowest asks, the ones closest to the bids.
                    it.forEachIndexed { index, d ->
                        if (index + 1 == 8) {
                            list_order_book_sell.addCell(OrderBookCell(d))
                        }

                        if (index + 1 == 9) {
                            list_order_book_sell.addCell(OrderBookCell(d))
                        }

                        if (index + 1 == 10) {
                            list_order_book_sell.addCell(OrderBookCell(d))
                        }
                    }
                } else {
                    // For other counts the rows are taken from the top, that is from the highest
                    // prices down.
                    it.forEachIndexed { index, d ->
                        if (index + 1 > itemCount) {
                            return@Observer
                        } else {
                            list_order_book_sell.addCell(OrderBookCell(d))
                        }
                    }
                }

            }
        })
        viewModel.precision.observe(this, Observer<Int> {
            if (it != null) {
                itemCount = it
                // Assigning each value to itself makes LiveData notify its observers again, so
                // both lists redraw with the new itemCount.
                viewModel.filteredLimits.value = viewModel.filteredLimits.value
                viewModel.egtLimits.value = viewModel.egtLimits.value
            }
        })

    }

    override fun onMessage(data: JSONObject, channel: String) {
        try {
            if (data.isNull("tick")) return
            // Parsing and sorting run on a background thread, and only buildOrderBook runs back on
            // the UI thread.
            if (channel == PriceFormatter.Formatter.depth(tradePair?.symbol ?: "").channel) {
                doAsync {
                    val dtModel = JsonUtils.fromJson(data.toString(), TransactionData::class.java)
                    // Sorts asks and bids by price in descending order; buildOrderBook depends on
                    // this order when it picks its ten levels.
                    dtModel.tick?.run {
                        if (asks.size > 1)
                            asks.sortWith(
                                Comparator { o1, o2 -> compareValues(  o2[0].asDouble,o1[0].asDouble) })
                            if (buys.size > 1)
                                buys.sortWith(
                                    Comparator { o1, o2 -> compareValues(  o2[0].asDouble,o1[0].asDouble) })
                        uiThread {
                            buildOrderBook(dtModel)
                        }
                    }
                }
            }
            // The quote channel carries a single ticker, which is parsed and published as
            // selectedQuote.
            if (channel == PriceFormatter.format(coinMapBean.symbol, isChannel = true)) {
                doAsync {
                    val tickJSONObject = data.optJSONObject("tick")
                    val m = JsonUtils.fromJson<Quote>(tickJSONObject.toString(), Quote::class.java)
                    uiThread {
                        viewModel.selectedQuote.value = m
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onError(ex: Exception) {
        EverestLog.error(ex.message)
    }

    /**
     * Each row holds a price, a volume, the running volume from the best price up to that row, and
     * that running total as an integer percent of the ten-level sum. For bid volumes 2, 3 and 5
     * the sum is 10, and row 1 gets total 5 and 50 percent. Rows with no level show "--" with zero
     * values.
     */
    private fun buildOrderBook(dtModel: TransactionData) {
        val tick = dtModel.tick ?: return

        // Ask (bán) → lấy 10 giá thấp nhất, sắp xếp tăng dần theo giá.
        val subList = if (tick.asks.size >= 10) tick.asks.subList(tick.asks.size - 10, tick.asks.size) else tick.asks
        // Asks arrive in descending order, so the last ten are the lowest prices, and sorting them
        // ascending puts the best ask first; the sort changes the backing tick.asks list in place.
        subList.sortBy { it[0].asFloat }

        // Buy (mua) → lấy 10 giá đầu tiên
        val buys = if (tick.buys.size >= 10) tick.buys.subList(0, 10) else tick.buys

        // Tính tổng khối lượng tất cả ask/buy trong 10 mức đó
        var totalAsk = 0f
        // These sums are the denominators for each row's percent, so the last filled row of each
        // side comes out at about 100.
        for (sell in subList) totalAsk += sell[1].asFloat
        var totalBuy = 0f
        for (buy in buys) totalBuy += buy[1].asFloat

        val priceScale = tradePair?.priceScale ?: 2
        val quantityScale = tradePair?.quantityScale ?: 2

        val askList = ArrayList<LimitItem>()
        val buyList = ArrayList<LimitItem>()

        for (i in 0 until 10) {
            // ---- ASK (sell side)
            var askTotal = 0f
            var askPercent = 0
            var askPrice = "--"
            var askVolume = "--"
            // With ten or fewer asks, subList is tick.asks itself, already sorted ascending, so
            // both branches read the same order.
            if (tick.asks.size > 10) {
                for (x in 0..i) askTotal += subList[x][1].asFloat
                // toInt truncates, so 33.9 percent shows as 33.
                askPercent = (askTotal / totalAsk * 100).toInt()
                askPrice = DecimalUtil.formatScale(subList[i][0].toString().trim(), priceScale)
                askVolume = DecimalUtil.formatScale(subList[i][1].toString(), quantityScale)
            } else if (i < tick.asks.size) {
                for (x in 0..i) askTotal += tick.asks[x][1].asFloat
                askPercent = (askTotal / totalAsk * 100).toInt()
                askPrice = DecimalUtil.formatScale(tick.asks[i][0].toString().trim(), priceScale)
                askVolume = DecimalUtil.formatScale(tick.asks[i][1].toString().trim(), quantityScale)
            }

            askList.add(
                LimitItem(
                    i,
                    askPrice,
                    askVolume,
                    askPercent,
                    askTotal,
                    true
                )
            )

            // ---- BUY (buy side)
            var buyTotal = 0f
            var buyPercent = 0
            var buyPrice = "--"
            var buyVolume = "--"
            // Bids are already in descending order, so row 0 is the highest bid and totals build
            // downward.
            if (tick.buys.size > i) {
                for (x in 0..i) buyTotal += tick.buys[x][1].asFloat
                buyPercent = (buyTotal / totalBuy * 100).toInt()
                buyPrice = DecimalUtil.formatScale(tick.buys[i][0].toString().trim(), priceScale)
                buyVolume = DecimalUtil.formatScale(tick.buys[i][1].toString().trim(), quantityScale)
            }

            buyList.add(
                LimitItem(
                    i,
                    buyPrice,
                    buyVolume,
                    buyPercent,
                    buyTotal,
                    false
                )
            )
        }
        // Reversed so that the highest of the ten asks comes first and the best ask comes last,
        // next to the bid list.
        viewModel.egtLimits.value = askList.reversed()
        viewModel.filteredLimits.value = buyList
    }
}
