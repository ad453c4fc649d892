/*
 * Shows a gold instrument's detail screen: a candlestick chart with period filters, live bid/ask
 * and quote figures, buy and sell navigation, and order-book tabs. A KlineSocketClient built with
 * this fragment as its listener delivers connection and message callbacks. onOpen subscribes to
 * depth, quote, kline history and live kline channels for the current coin and period. onMessage
 * routes each JSONObject by channel string, parses it on a background thread with doAsync, and
 * hands results to the view model, the binding or the chart adapter on the UI thread. The candle
 * list is shared by those background tasks and is written only under candlesLock, and the socket
 * is disconnected in onPause and rebuilt in onResume.
 */
package gold.everest.android.factory.app

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import gold.everest.android.R
import gold.everest.android.role.Quote
import gold.everest.android.role.TransactionData
import gold.everest.android.market.coinmap.CoinMapBean
import gold.everest.android.socket.KlineSocketClient
import gold.everest.android.socket.SocketListener
import gold.everest.android.base.BaseFragment
import gold.everest.android.base.BaseViewModel
import gold.everest.android.binding.KLineTradeBinding
import gold.everest.android.callback.InjectableFragment
import gold.everest.android.components.chart.data.ChartAdapter
import gold.everest.android.components.chart.data.ChartDataHelper
import gold.everest.android.components.chart.entity.CandleEntry
import gold.everest.android.ui.home.widgets.FilterChartAdapter
import gold.everest.android.ui.home.widgets.FilterItem
import gold.everest.android.ui.opentrade.OpenTradeTabActivity
import gold.everest.android.ui.opentrade.pager.TradePagerWithCountAdapter
import gold.everest.android.util.AnalyticsTracker
import gold.everest.android.util.EverestLog
import gold.everest.android.util.JsonUtils
import gold.everest.android.util.PriceFormatter
import gold.everest.android.util.ClickUtil
import java.math.BigDecimal
import kotlinx.android.synthetic.main.fragment_trading_gold_detail.*
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.json.JSONObject

class GoldDetailFragment : BaseFragment<KLineTradeBinding>(), InjectableFragment,
    SocketListener {

    /**
     * Resolved lazily on first access, so viewModelFactory must be available before setupViews
     * first reads it.
     */
    val viewModel by lazy { ViewModelProviders.of(this, viewModelFactory).get(TradingViewModel::class.java) }
    private val adapter by lazy { ChartAdapter() }
    lateinit var coinMapBean: CoinMapBean
    /**
     * Candles in the order received; loadHistory replaces the whole list and kline ticks edit it,
     * both while holding candlesLock.
     */
    var candles: ArrayList<CandleEntry> = arrayListOf()
    /**
     * Starts at "1day", matching the filter created as selected at index 5.
     */
    private var period = "1day"
    lateinit var marketAppSocket: KlineSocketClient
    private val filters = ArrayList<FilterItem>()
    private var filterAdapter: FilterChartAdapter? = null
    /**
     * Index into filters of the selected period; 5 is "1day", the item created as selected.
     */
    private var currentPeriod: Int = 5
    private val candlesLock = Any()

    override fun getLayoutId(): Int {
        return R.layout.fragment_trading_gold_detail
    }

    override fun getViewModel(): BaseViewModel = viewModel

    /**
     * coinMapBean is read from the view model before setupChart creates the socket, because the
     * socket callbacks build channel names from its symbol.
     */
    override fun setupViews() {
        binding.tradeDetail = viewModel
        coinMapBean = viewModel.currentCoin()
        setupClickListeners()
        setupChart()
        setupOrderBookTabs()
    }

    /**
     * The adapter is attached and the chart initialised before the socket exists, so candles that
     * arrive later already have a target.
     */
    private fun setupChart() {
        setupChartFilter()
        view_kline?.setAdapter(adapter)
        view_kline?.notifyChanged()
        view_kline?.initChart()
        createMarketSocket()
    }

    /**
     * The order of additions fixes each filter's index, which currentPeriod and selectPeriod rely
     * on; each callback receives that index.
     */
    private fun setupChartFilter() {
        filters.add(FilterItem(name = "1min") { selectPeriod(it) })
        filters.add(FilterItem(name = "5min") { selectPeriod(it) })
        filters.add(FilterItem(name = "15min") { selectPeriod(it) })
        filters.add(FilterItem(name = "30min") { selectPeriod(it) })
        filters.add(FilterItem(name = "60min") { selectPeriod(it) })
        filters.add(FilterItem(true, "1day") { selectPeriod(it) })
        filters.add(FilterItem(name = "1week") { selectPeriod(it) })
        filters.add(FilterItem(name = "1month") { selectPeriod(it) })
        filterAdapter = FilterChartAdapter(activity!!.applicationContext, filters)
        recycler_chart_filter.apply {
            layoutManager = LinearLayoutManager(activity!!.applicationContext, LinearLayoutManager.HORIZONTAL, false)
            adapter = filterAdapter
        }
    }

    /**
     * Example: with "1day" (5) selected, tapping "1min" (0) deselects 5, selects 0, refreshes both
     * rows and calls switchPeriod("1min"). Tapping the already selected item does nothing.
     */
    private fun selectPeriod(it: Int) {
        if (it != currentPeriod) {
            filters[currentPeriod].selected = false
            filters[it].selected = true
            filterAdapter!!.notifyItemChanged(currentPeriod)
            filterAdapter!!.notifyItemChanged(it)
            currentPeriod = it
            switchPeriod(filters[it].name)
        }
    }

    private fun createMarketSocket() {
        // Each call builds a new client, and passing this registers the fragment for onOpen,
        // onMessage and onError.
        marketAppSocket = KlineSocketClient(this@GoldDetailFragment)
    }

    private fun setupClickListeners() {
        layout_back_btn.setOnClickListener {
            activity?.onBackPressed()
        }
        layout_btn_buy.setOnClickListener {
            ClickUtil.preventDoubleClick(it)
            // The extra is true for the buy button and false for the sell button.
            baseAction.navigateTo(OpenTradeTabActivity::class.java, Bundle().apply {
                putBoolean("IS_BUY_EXTRA", true)
            })
        }
        layout_btn_sell.setOnClickListener {
            ClickUtil.preventDoubleClick(it)
            baseAction.navigateTo(OpenTradeTabActivity::class.java, Bundle().apply {
                putBoolean("IS_BUY_EXTRA", false)
            })
        }
        image_charts_btn.setOnClickListener {
            toggleChartMode()
        }
    }

    private fun setupOrderBookTabs() {
        vpOrderBook.adapter = TradePagerWithCountAdapter(requireContext(), childFragmentManager);
        tabOrderBook.setViewPager(vpOrderBook)
        vpOrderBook.setOffscreenPageLimit(2)
        vpOrderBook.setCurrentItem(0)
        vpOrderBook.setScrollable(false)
    }

    private fun toggleChartMode() {
        view_kline.switchChartMode()
    }

    override fun isDataBound(): Boolean {
        return true
    }

    /**
     * Sends four requests in this order. The kline history reply carries a "data" array, which
     * onMessage passes to loadHistory, and loadHistory sends the live kline request again.
     */
    override fun onOpen() {
        marketAppSocket.sendMessage(PriceFormatter.Formatter.depth(coinMapBean.symbol).message)
        marketAppSocket.sendMessage(PriceFormatter.format(coinMapBean.symbol))
        marketAppSocket.sendMessage(PriceFormatter.Formatter.klineHistory(coinMapBean.symbol, period).message)
        marketAppSocket.sendMessage(PriceFormatter.Formatter.kline(coinMapBean.symbol, period).message)
    }

    override fun onError(ex: Exception) {

    }

    /**
     * Channel strings are rebuilt from coinMapBean.symbol and the current period for each message,
     * so after a period switch, ticks on the old kline channel no longer match.
     */
    override fun onMessage(data: JSONObject, channel: String) {
        if (channel == PriceFormatter.Formatter.depth(coinMapBean.symbol).channel) {
            this.doAsync {
                JsonUtils.fromJson(data.toString(), TransactionData::class.java).also { transaction ->
                    uiThread {
                        // Only the first row of each side is used, and only that row's first
                        // element; an empty first row gives "-".
                        val bid = transaction.tick?.buys
                        if (bid != null && bid.isNotEmpty()) {
                            viewModel.updateGoldSum(bid.first().firstOrNull()?.toString() ?: "-")
                        }
                        val ask = transaction.tick?.asks
                        if (ask != null && ask.isNotEmpty()) {
                            viewModel.updateGoldValue(ask.first().firstOrNull()?.toString() ?: "-")
                        }
                    }
                }
            }
        }

        // Quote fields come from the nested "tick" object, while the timestamp comes from the
        // top-level "ts"; getLong throws if "ts" is absent.
        if (channel == PriceFormatter.format(coinMapBean.symbol, isChannel = true)) {
            this.doAsync {
                data.optJSONObject("tick").also { tik ->
                    JsonUtils.fromJson(tik.toString(), Quote::class.java).also { quote ->
                        uiThread {
                            viewModel.updateTime(data.getLong("ts"))
                            quote.name = coinMapBean.name
                            binding.orderItem = quote
                        }
                    }
                }
            }
        }

        // Sorts asks and buys in place inside the parsed object on the background thread; lists
        // with fewer than two entries are left as they are.
        if (channel == PriceFormatter.Formatter.trade(coinMapBean.symbol).channel) {
            this.doAsync {
                JsonUtils.fromJson(data.toString(), TransactionData::class.java).also {
                    EverestLog.debug("Transaction:$it")
                    it.tick?.also { tick ->
                        tick.asks.also {
                            if (it.size > 1) {
                                it.sortWith(AskPriceComparator())
                            }
                        }
                        tick.buys.also {
                            if (it.size > 1) {
                                it.sortWith(BidPriceComparator())
                            }
                        }
                    }
                }
            }
        }

        // Each tick becomes a new CandleEntry; BigDecimal parses the numeric strings exactly and
        // then converts them to float.
        if (channel == PriceFormatter.Formatter.kline(coinMapBean.symbol, period).channel) {
            this.doAsync {
                CandleEntry().also { ce ->
                    data.optJSONObject("tick").also { tick ->
                        ce.setId(tick.optLong("id"))
                        ce.setOpen(BigDecimal(tick.optString("open")).toFloat())
                        ce.setClose(BigDecimal(tick.optString("close")).toFloat())
                        ce.setHigh(BigDecimal(tick.optString("high")).toFloat())
                        ce.setLow(BigDecimal(tick.optString("low")).toFloat())
                        ce.setVolume(BigDecimal(tick.optString("vol")).toFloat())
                        // The catch also covers requireActivity, which throws
                        // IllegalStateException once the fragment is no longer attached.
                        try {
                            synchronized(candlesLock) {
                            // A tick for the latest candle replaces it, any other tick starts a new candle
                            if (candles.isNotEmpty() && candles.last().getId() == tick.optLong("id")) {
                                // Example: if the last candle has id 1000 and the tick has id
                                // 1000, the entry at lastIndex is replaced; a tick with id 1060 is
                                // appended instead.
                                val index = candles.lastIndex
                                candles.set(index, ce)
                                // ChartDataHelper.calculate runs over the whole list after each
                                // change, while the lock is still held and before the adapter
                                // receives the entry.
                                ChartDataHelper.calculate(candles)
                                requireActivity().runOnUiThread {
                                    adapter.changeItem(index, ce)
                                }
                            } else {
                                candles.add(ce)
                                ChartDataHelper.calculate(candles)
                                requireActivity().runOnUiThread {
                                    adapter.addItem(ce)
                                    view_kline?.notifyChanged()
                                    view_kline?.refreshComplete()
                                }
                            }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }

        // Any message with a non-null "data" field is treated as kline history, whatever its
        // channel.
        if (!data.isNull("data")) {
            loadHistory(data)
        }
    }

    private fun loadHistory(data: JSONObject) {
        this.doAsync {
            val type = object : TypeToken<ArrayList<CandleEntry>>() {}.type
            synchronized(candlesLock) {
                // Parses leniently and replaces the list instead of merging, so candles added
                // earlier by live ticks are dropped.
                candles = GsonBuilder().apply { setLenient() }.create().fromJson(
                    data.getJSONArray("data").toString(), type)
                ChartDataHelper.calculate(candles)
            }
            uiThread {
                adapter.setData(candles)
                view_kline?.notifyChanged()
                view_kline?.refreshComplete()
            }
            // Resubscribes to live ticks for whatever period is current when this background task
            // runs.
            marketAppSocket.sendMessage(PriceFormatter.Formatter.kline(coinMapBean.symbol, period).message)
        }
    }

    override fun onPause() {
        super.onPause()
        // The client is closed while paused; onResume builds a fresh one.
        marketAppSocket.disconnect()
    }

    override fun onResume() {
        super.onResume()
        // The guard skips disconnect when no client has been created yet. An existing client is
        // closed before it is replaced, so the old client is not left open.
        if (::marketAppSocket.isInitialized) {
            marketAppSocket.disconnect()
        }
        createMarketSocket()
        AnalyticsTracker.trackScreen(requireActivity(), AnalyticsTracker.ScreenName.GOLD_STATS.value)
        AnalyticsTracker.trackEvent(requireActivity(), AnalyticsTracker.Tracker.CHECKING_PRICE.value)
        AnalyticsTracker.trackScreen(requireActivity(), AnalyticsTracker.ScreenName.VIEW_KLINE_CHART.value)
    }

    private fun switchPeriod(period: String) {
        if (this.period != period) {
            // The request built with false uses the old period, so it must be sent before
            // this.period changes; the history and live requests then use the new period, for
            // example moving from "1day" to "1min".
            marketAppSocket.sendMessage(PriceFormatter.Formatter.kline(coinMapBean.symbol, this.period, false).message)
            this.period = period
            marketAppSocket.sendMessage(PriceFormatter.Formatter.klineHistory(coinMapBean.symbol, this.period).message)
            marketAppSocket.sendMessage(PriceFormatter.Formatter.kline(coinMapBean.symbol, this.period).message)
        }
    }

    // Orders by the price in the first column, highest first
    private class BidPriceComparator : Comparator<JsonArray> {
        /**
         * Passing b before a to compareValues reverses the natural order; for prices 1.5 and 2.0,
         * the 2.0 row sorts first.
         */
        override fun compare(a: JsonArray, b: JsonArray) = compareValues(b[0].asDouble, a[0].asDouble)
    }

    // Orders by the price in the first column, highest first
    private class AskPriceComparator : Comparator<JsonArray> {
        override fun compare(a: JsonArray, b: JsonArray) = compareValues(b[0].asDouble, a[0].asDouble)
    }
}
