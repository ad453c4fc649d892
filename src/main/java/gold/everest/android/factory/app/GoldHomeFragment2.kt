/*
 * Shows a gold trading home screen with a position summary card, buy/sell sentiment bars, an
 * auto-scrolling banner list and a line-mode candle chart fed by a web socket. setupViews binds
 * the layout to TradingViewModel and a fresh PositionViewModel. It then registers observers that
 * copy each LiveData value into that PositionViewModel. The socket client is created after a short
 * delay from setupViews and onResume and torn down in onPause. onOpen subscribes to the symbol's
 * channels, and onMessage routes each reply by channel on a background thread, posting view and
 * LiveData changes back to the UI thread. tickList holds the chart candles and is shared between
 * background workers under tickLock.
 */
package gold.everest.android.factory.app

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.PagerSnapHelper
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.jaychang.srv.SimpleRecyclerView
import gold.everest.android.R
import gold.everest.android.base.BaseFragment
import gold.everest.android.base.BaseViewModel
import gold.everest.android.binding.AccountDetailBinding
import gold.everest.android.components.AutoScrollHandler
import gold.everest.android.components.kline.data.IndicatorCalculator
import gold.everest.android.components.kline.data.KLineChartAdapter
import gold.everest.android.components.kline.entity.CandleEntry
import gold.everest.android.components.kline.view.DrawMode
import gold.everest.android.components.kline.view.KLineChartView
import gold.everest.android.role.Quote
import gold.everest.android.role.TransactionData
import gold.everest.android.homepage.HomepageIndexBean.CmsAdvert
import gold.everest.android.market.coinmap.CoinMapBean
import gold.everest.android.socket.KlineSocketClient
import gold.everest.android.socket.SocketListener
import gold.everest.android.callback.InjectableFragment
import gold.everest.android.ui.common.position.PositionViewModel
import gold.everest.android.ui.home.HomeActivity
import gold.everest.android.ui.home.widgets.BannerCell
import gold.everest.android.ui.kyc.KYCMainActivity
import gold.everest.android.ui.opentrade.OpenTradeTabActivitySimpleUI
import gold.everest.android.ui.summary.SummarySimpleUIActivity
import gold.everest.android.util.AnalyticsTracker
import gold.everest.android.util.ClickUtil
import gold.everest.android.util.EverestLog
import gold.everest.android.util.JsonUtils
import gold.everest.android.util.NumberUtil
import gold.everest.android.util.PriceFormatter
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.json.JSONObject
import java.math.BigDecimal
import java.util.ArrayList

/**
 * Registers itself as the SocketListener of the KlineSocketClient it creates, so open and message
 * events from that client arrive on this instance.
 */
class GoldHomeFragment2 : BaseFragment<AccountDetailBinding>(), InjectableFragment, SocketListener {

    /**
     * Used both to build the kline history and live kline subscription messages and to match the
     * live kline channel in onMessage, so the two always agree.
     */
    private val timeframe = "1day"

    /**
     * Built lazily on first access through viewModelFactory and scoped to this fragment, so every
     * observer and socket handler below shares one instance.
     */
    val viewModel: TradingViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[TradingViewModel::class.java]
    }

    /**
     * The chart view gets this adapter in setupChart; loadCandleHistory replaces its data, and
     * live kline messages update or append single items.
     */
    private val adapterChart by lazy { KLineChartAdapter() }
    /**
     * Candles in time order. The last entry is compared by id to decide between replacing and
     * appending. loadCandleHistory swaps in a whole new list.
     */
    var tickList = arrayListOf<CandleEntry>()
    /**
     * Guards tickList while background workers replace it, append to it or overwrite its last
     * element and recompute indicators.
     */
    private val tickLock = Any()

    /**
     * Backing state for the summary card. It is created in setupViews before binding and observer
     * registration, and every observer writes into it.
     */
    lateinit var dataCardTop: PositionViewModel
    /**
     * Captured once in setupViews. Its symbol builds every socket subscription and channel name,
     * so onOpen and onMessage rely on setupViews having run.
     */
    lateinit var coinMapBean: CoinMapBean
    /**
     * Null while disconnected. connectSocket only creates a client when this is null, and onPause
     * clears it so the next resume can reconnect.
     */
    var socketClient: KlineSocketClient? = null

    override fun getViewModel(): BaseViewModel? {
        return viewModel
    }

    override fun getLayoutId(): Int = R.layout.fragment_gold_simpleui
    override fun isDataBound(): Boolean = true

    /**
     * The order matters: dataCardTop and coinMapBean are assigned before observers and socket
     * callbacks read them, and the chart adapter is attached before any candle data can arrive.
     */
    override fun setupViews() {
        dataCardTop = PositionViewModel()
        binding.accountInfo = viewModel
        binding.viewState = dataCardTop
        coinMapBean = viewModel.currentCoin()
        setupChart()
        setupBuySellButtons()
        setupBannerList()
        observeViewModel()
        connectSocket()
        // Its result arrives through the tradingList observer, which fills the banner list.
        viewModel.refreshTradingList()
        setupHistoryButtons()
    }

    /**
     * Both views lead to the same trading history screen.
     */
    private fun setupHistoryButtons() {
        requireView().findViewById<LinearLayout>(R.id.tradeHistoryBtn).setOnClickListener {
            openTradingHistory()
        }
        requireView().findViewById<TextView>(R.id.btn_trading_history).setOnClickListener {
            openTradingHistory()
        }
    }

    /**
     * The cast requires the fragment to be hosted by HomeActivity and throws ClassCastException
     * under any other host.
     */
    private fun openTradingHistory() {
        // maps to existing trading history screen
        Log.d(">>", "btn_trading_history clicked")
        (activity as HomeActivity).errorHandler.navigateTo(SummarySimpleUIActivity::class.java)

    }

    /**
     * The snap helper makes the banner list settle on one page at a time. The auto-scroll handler
     * is started on the same list view.
     */
    private fun setupBannerList() {
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(requireView().findViewById<SimpleRecyclerView>(R.id.list_banner))

        val autoScrollHandler = AutoScrollHandler()
        autoScrollHandler.startAutoScroll(requireView().findViewById<SimpleRecyclerView>(R.id.list_banner))
    }

    /**
     * Both buttons open the same trade activity and differ only in the IS_BUY_EXTRA flag, true for
     * buy and false for sell. preventDoubleClick is applied to the clicked view before navigating.
     */
    private fun setupBuySellButtons() {
        requireView().findViewById<LinearLayout>(R.id.layout_btn_buy).setOnClickListener { v ->
            ClickUtil.preventDoubleClick(v)
            baseAction.navigateToWithExtras(OpenTradeTabActivitySimpleUI::class.java, Bundle().apply {
                putBoolean("IS_BUY_EXTRA", true)
            })
        }
        requireView().findViewById<LinearLayout>(R.id.layout_btn_sell).setOnClickListener { v ->
            ClickUtil.preventDoubleClick(v)
            baseAction.navigateToWithExtras(OpenTradeTabActivitySimpleUI::class.java, Bundle().apply {
                putBoolean("IS_BUY_EXTRA", false)
            })
        }
    }

    private fun observeViewModel() {

        // Writes three boolean flags, each into its own preference file under a key equal to the
        // file name. The theme and home flags are set to true and the summary flag to false.
        // activity!! throws if the fragment is detached.
        activity!!.getSharedPreferences("localThemeSimpleUI", Context.MODE_PRIVATE).edit().putBoolean("localThemeSimpleUI",true).apply()
        activity!!.getSharedPreferences("isCurrentScreenSummary", Context.MODE_PRIVATE).edit().putBoolean("isCurrentScreenSummary",false).apply()
        activity!!.getSharedPreferences("isCurrentHome", Context.MODE_PRIVATE).edit().putBoolean("isCurrentHome",true).apply()

        // Starts the position query for "egtsgd". Its result is delivered through the userPosition
        // observer registered just below.
        viewModel.queryUserPosition("egtsgd")
        // Keeps the whole position object, which the goldPrice observer later uses for growth, and
        // copies four volume and price figures into the card as strings.
        viewModel.userPosition.observe(this, Observer { userPositionInfo ->
            dataCardTop.userPositionInfo = userPositionInfo
            dataCardTop.sellVolume = userPositionInfo.getSellVolume().toString()
            dataCardTop.posVolume = userPositionInfo.getPosVolume().toString()
            dataCardTop.posAvgPrice = userPositionInfo.getPosAvgPrice().toString()
            dataCardTop.buyVolume = userPositionInfo.getBuyVolume().toString()

            Log.d("ObserveUserPositionInfo", "UserPostitionInfo= " + userPositionInfo.getBuyVolume())
            Log.d("ObserveUserPositionInfo", "dataCardTop= " + dataCardTop)
            Log.d("ObserveUserPositionInfo", "tick= " + dataCardTop.tick.price)
            Log.d("ObserveUserPositionInfo", "totalBalanceCoin= " + dataCardTop.totalBalanceCoin)

        })

        // The request is issued before observing. The total volume is formatted with zero fraction
        // digits, and a null value or a formatting failure shows "0". The buy and sell percentages
        // go to updateSentimentBars as strings.
        viewModel.refreshBuySellProportion("egtsgd")
        viewModel.buySellProportion.observe(this, Observer { buySellProportion ->
            var buyPercent = buySellProportion.buyPercentage()
            var sellPercent: Double = buySellProportion.sellPercentage()
            requireView().findViewById<TextView>(R.id.textViewTotalVolumeValue).text =
                try { buySellProportion.totalVolume()?.let { "" + NumberUtil.formatFraction(it.toString(),0) } ?: "0" }catch (e :Exception) {"0"}
            updateSentimentBars(buyPercent.toString(), sellPercent.toString())
        })
        // Each emission appends one BannerCell per item to the list and does not remove cells that
        // are already there.
        viewModel.tradingList.observe(this, Observer { list ->
            list?.forEach { banner ->
                requireView().findViewById<SimpleRecyclerView>(R.id.list_banner).addCell(BannerCell(banner))
                requireView().findViewById<SimpleRecyclerView>(R.id.list_banner).setOnClickListener(BannerClickListener(banner))

            }
        })

        // The next five observers map view-model prices onto card fields: egtPriceTotal to
        // totalBalanceCoin, egtPrice to availableBalanceCoin, egtChange to totalBalanceCash, the
        // live buy price to unitGold and the live sell price to unitGoldG.
        viewModel.egtPriceTotal.observe(this, Observer { egtPriceTotal ->
            dataCardTop.totalBalanceCoin = egtPriceTotal
            Log.d("datatotalBalanceCoin", "totalBalanceCoin = $egtPriceTotal")
            Log.d("datatickValue", "tickValue = ${viewModel.goldPrice.value?.price}")
            Log.d("dataCardTopClose", "totalBalanceCoin${dataCardTop.tick.price}")

        });

        viewModel.egtPrice.observe(this, Observer { egtPrice ->
            dataCardTop.availableBalanceCoin = egtPrice
            Log.d("availableBalanceCoin", "availableBalanceCoin = $egtPrice")
        });

        viewModel.egtChange.observe(this, Observer { egtChange ->
            dataCardTop.totalBalanceCash = egtChange
            Log.d("datatotalBalanceCash", "totalBalanceCash = $egtChange")
        });

        viewModel.egtBuyPriceLive.observe(this, Observer { egtBuyPriceLive ->
            dataCardTop.unitGold = egtBuyPriceLive
            Log.d("dataunitGold", "unitGold = $egtBuyPriceLive")
        })

        viewModel.egtSellPriceLive.observe(this, Observer { egtSellPriceLive ->
            dataCardTop.unitGoldG = egtSellPriceLive
            Log.d("dataunitGold", "unitGold = $egtSellPriceLive")
        })

        // kline tick observer
        viewModel.goldPrice.observe(this, Observer { tick ->
            dataCardTop.tick = tick
            Log.d("dataCardTopClose", "tick${tick.price}")
            Log.d("dataCardTopClose", "totalBalanceCoin${dataCardTop.totalBalanceCoin}")
            Log.d("dataCardTopClose", "availableEGT${dataCardTop.availableEGT}")
            Log.d("dataCardTopClose", "coinToCash${dataCardTop.getFormattedTotalBalance()}")
            // goldPrice is fed by the socket's price channel. On every tick the growth figure is
            // recomputed from the new price and the most recently stored position info.
            dataCardTop.growthPercentage = dataCardTop.userPositionInfo.formatGrowthProfit(tick.price.toString())
            Log.d("growthPercentage", "coinToCash${dataCardTop.growthPercentage}")

        })

        viewModel.buySellData.observe(this, Observer { userInfo ->
            val shouldShowKYCAlert = viewModel.hasPosition() && viewModel.getUserInfo()?.let { !it.isVerified() } ?: false && viewModel.repository.preferencesHelper.isShowKycAlert
            // KYC status 0 and 1 need no action, 2 always opens KYC
            when (viewModel.getUserInfo()?.kycStatus) {
                0, 1 -> {}
                2 -> { baseAction.navigateTo(KYCMainActivity::class.java) }
                else -> if(!shouldShowKYCAlert)baseAction.navigateTo(KYCMainActivity::class.java)
            }
            Log.i("dataUserInfo.observe", "isBankAdded? ${viewModel.hasPosition()}")
            Log.i("dataUserInfo.observe", "isVerified? ${viewModel.getUserInfo()?.isVerified()}")
            Log.i("dataUserInfo.observe", "shouldShowKYCAlert()? ${ viewModel.repository.preferencesHelper.isShowKycAlert}")
            Log.i("dataUserInfo.observe", "shouldShowKYCAlert? $shouldShowKYCAlert")
        })
    }

    /**
     * The spinner stays visible until the first candles arrive, and either loadCandleHistory or
     * the append branch in onMessage hides it. The chart draws a main line with DrawMode.NONE and
     * scrolls to the end so the newest candle is in view.
     */
    private fun setupChart() {
        requireView().findViewById<ProgressBar>(R.id.progress_chart).visibility = View.VISIBLE
        requireView().findViewById<KLineChartView>(R.id.v_kline)?.let {
            it.mainDrawLine = true
            it.drawMode = DrawMode.NONE
            it.boundaryValueColor = 0
            it.adapter = adapterChart
            it.refresh()
            it.scrollToEnd()
        }
    }

    /**
     * The client is created 200 ms later on the calling thread's looper. The isResumed check keeps
     * a post that lands after onPause from creating a client. The null check means that when
     * setupViews and onResume both schedule a post, only the first post creates a client.
     */
    fun connectSocket() {
        Handler().postDelayed({
            if (socketClient == null && isResumed) {
                socketClient = KlineSocketClient(this)
            }
        }, 200)

    }

    /**
     * Every resume reconnects the socket, refreshes buy/sell and price data and records the screen
     * view.
     */
    override fun onResume() {
        super.onResume()
        connectSocket()
        viewModel.refreshBuySell()
        viewModel.refreshEgtPrice()
        AnalyticsTracker.trackScreen(requireActivity(), AnalyticsTracker.ScreenName.GOLD_HOME.value)
    }

    /**
     * Disconnecting and clearing the client means the next resume builds a new one, whose onOpen
     * sends the subscriptions again.
     */
    override fun onPause() {
        super.onPause()
        socketClient?.disconnect()
        socketClient = null
    }

    /**
     * Takes percentage strings and treats null or empty input as "0". The labels show one decimal
     * place followed by the buying or selling text. Both bars receive the buying percentage
     * rounded to zero digits.
     */
    private fun updateSentimentBars(buyingSentiment: String?, sellingSentiment: String?) {

        var buyingSentiment: String? = buyingSentiment
        var sellingSentiment: String? = sellingSentiment
        if (buyingSentiment == null || buyingSentiment == "") buyingSentiment = "0"
        if (sellingSentiment == null || sellingSentiment == "") sellingSentiment = "0"

        val buyingString: String = getString(R.string.buying)
        val sellingString: String = getString(R.string.selling)

        Log.d("", ">>buyingSentiment $buyingSentiment" )
        Log.d("", ">>sellingSentiment $sellingSentiment")

        requireView().findViewById<TextView>(R.id.textViewPercentageBuying).text =
            try { "" + NumberUtil.formatDigits(buyingSentiment,1)  + "% " + buyingString } catch (e :Exception) { "0" + "% " + buyingString}

        requireView().findViewById<TextView>(R.id.textViewPercentageSelling).text =
            try { "" + NumberUtil.formatDigits(sellingSentiment,1)  + "% " + sellingString } catch (e :Exception) { "0" + "% " + sellingString}
        var progress1: ContentLoadingProgressBar
        var progress2: ContentLoadingProgressBar
        var progress3: ContentLoadingProgressBar

        try {
            progress1 = requireView().findViewById(R.id.progressBar)
            // If formatDigits throws, the inner catch yields "0". If the formatted text is not an
            // integer, toInt throws and the outer catch sets the bar to 0.
            progress1.progress = try { "" + NumberUtil.formatDigits(buyingSentiment,0) }catch (e :Exception) { "0"}.toInt()
        } catch (e: Exception) {
            Log.d("", ">>buyingSentiment exception$e")
            progress1 = requireView().findViewById(R.id.progressBar)
            progress1.progress = 0
        }

        try {
            progress2 = requireView().findViewById(R.id.progressBar2)
            progress2.progress = try { "" + NumberUtil.formatDigits(buyingSentiment,0) }catch (e :Exception) { "0"}.toInt()
        } catch (e: Exception) {
            Log.d("", ">>buyingSentiment exception$e")
            progress2 = requireView().findViewById(R.id.progressBar2)
            progress2.progress = 0
        }

        Log.d("", ">>buyingSentiment Converted 0 ${try { "" + NumberUtil.formatDigits(buyingSentiment,0)}catch (e :Exception) { "0"}}")
        Log.d("", ">>buyingSentiment Converted ${try { "" + NumberUtil.formatDigits(buyingSentiment,0) }catch (e :Exception) { "0"}.toInt()}")


        // From here on, the buying value read back from progressBar2 decides where the guidelines
        // sit.
        progress3 = requireView().findViewById(R.id.progressBar2)
        if (progress3.progress >= 100) {
            progress3 = requireView().findViewById(R.id.progressBar2)
            progress3.progress = 100
            requireView().findViewById<Guideline>(R.id.guideline25).setGuidelinePercent(0.25f)
            requireView().findViewById<Guideline>(R.id.guideline50).setGuidelinePercent(0.5f)
        }
        progress3 = requireView().findViewById(R.id.progressBar2)
        if (progress3.progress >= 100) {
            progress3 = requireView().findViewById(R.id.progressBar2)
            progress3.progress = 100
            requireView().findViewById<Guideline>(R.id.guideline25).setGuidelinePercent(0.25f)
            requireView().findViewById<Guideline>(R.id.guideline50).setGuidelinePercent(0.5f)
        }
        progress3 = requireView().findViewById(R.id.progressBar2)
        // Low buying shares pull the guidelines left and drop the label word. For 7.4 the bar
        // reads 7, so this block sets 0.15 and 0.35, and the next block then overrides them with
        // 0.08 and 0.25.
        if (progress3.progress < 25) {
            requireView().findViewById<Guideline>(R.id.guideline50).setGuidelinePercent(0.35f)
            requireView().findViewById<Guideline>(R.id.guideline25).setGuidelinePercent(0.15f)
            requireView().findViewById<TextView>(R.id.textViewPercentageBuying).text ="" + try { "" + NumberUtil.formatDigits(buyingSentiment,1)}catch (e :Exception) { "0"} +"%"

        }
        progress3 = requireView().findViewById(R.id.progressBar2)
        if (progress3.progress < 11) {
            requireView().findViewById<Guideline>(R.id.guideline50).setGuidelinePercent(0.25f)
            requireView().findViewById<Guideline>(R.id.guideline25).setGuidelinePercent(0.08f)
            requireView().findViewById<TextView>(R.id.textViewPercentageBuying).text =
            "" + try { "" + NumberUtil.formatDigits(buyingSentiment,1) }catch (e :Exception) { "0"} + "%"
        }

        progress3 = requireView().findViewById(R.id.progressBar2)
        // A value of exactly 25 matches neither this branch nor the < 25 branch, so the guidelines
        // keep their earlier positions.
        if (progress3.progress > 25) {
            progress1 = requireView().findViewById(R.id.progressBar)
            requireView().findViewById<Guideline>(R.id.guideline25).setGuidelinePercent(progress1.progress.toFloat() / 100)
            if (progress3.progress <= 50) requireView().findViewById<Guideline>(R.id.guideline50).setGuidelinePercent(0.5f)
        }

        progress3 = requireView().findViewById(R.id.progressBar2)
        // For 60, guideline25 and guideline50 both move to 0.60. For 92, guideline25 becomes 0.92,
        // the selling label loses its word above 85, and guideline50 is capped at 0.9 above 90.
        if (progress3.progress > 50) {
            progress1 = requireView().findViewById(R.id.progressBar)
            requireView().findViewById<Guideline>(R.id.guideline50).setGuidelinePercent(progress1.progress.toFloat() / 100)
            progress3 = requireView().findViewById(R.id.progressBar2)
            if (progress3.progress > 85) requireView().findViewById<TextView>(R.id.textViewPercentageSelling).text =
                "" + try { "" + NumberUtil.formatDigits(sellingSentiment,1) }catch (e :Exception) { "0"} + "%"
            progress3 = requireView().findViewById(R.id.progressBar2)
            if (progress3.progress > 90) requireView().findViewById<Guideline>(R.id.guideline50).setGuidelinePercent(0.9f)
        }
    }

    /**
     * Sends four subscriptions for the current symbol: depth, price, kline history and live kline.
     * loadCandleHistory resends the live kline subscription after history has loaded.
     */
    override fun onOpen() {
        socketClient?.apply {
            sendMessage(PriceFormatter.Formatter.depth(coinMapBean.symbol).message)
            sendMessage(PriceFormatter.format(coinMapBean.symbol))
            sendMessage(PriceFormatter.Formatter.klineHistory(coinMapBean.symbol, timeframe).message)
            sendMessage(PriceFormatter.Formatter.kline(coinMapBean.symbol, timeframe).message)
        }
    }

    /**
     * Parsing runs on a background thread. LiveData and view changes are wrapped in uiThread or
     * runOnUiThread because they must happen on the main thread.
     */
    override fun onMessage(data: JSONObject, channel: String) {
        doAsync {
            // live egt price for buy/sell
            if (channel.equals(PriceFormatter.Formatter.depth(coinMapBean.symbol).channel)) {
                val result: TransactionData = JsonUtils.fromJson(data.toString(), TransactionData::class.java)
                uiThread {
                    // Takes the first element of the first entry on each side. Buys go to
                    // updateGoldSum and asks to updateGoldValue, with "-" when that element is
                    // missing.
                    if (!result.tick?.buys.isNullOrEmpty()) {
                        viewModel.updateGoldSum(result.tick?.buys?.first()?.firstOrNull()?.toString() ?: "-")
                    }

                    if (!result.tick?.asks.isNullOrEmpty()) {
                        viewModel.updateGoldValue(result.tick?.asks?.first()?.firstOrNull()?.toString() ?: "-")
                    }
                }
            }

            // kline tick change listener from web socket response
            if (channel.equals(PriceFormatter.format(coinMapBean.symbol, isChannel = true)) && !data.isNull("tick")) {
                // The tick object is parsed into a Quote and assigned to goldPrice on the UI
                // thread, which the tick observer turns into card updates.
                val obj = data.optJSONObject("tick")
                val categoryResult: Quote =
                    JsonUtils.fromJson(obj.toString(), Quote::class.java)
                uiThread {
                    viewModel.goldPrice.value = categoryResult
                }
            }
            // update the latest candle from the kline subscription
            if (channel.equals(PriceFormatter.Formatter.kline(coinMapBean.symbol, timeframe).channel)) {
                // Builds a CandleEntry by parsing each string field through BigDecimal and then
                // converting it to float.
                doAsync {
                    val candleEntry = CandleEntry()
                    val obj = data.optJSONObject("tick")
                    candleEntry.id = obj.optLong("id")
                    candleEntry.open = BigDecimal(obj.optString("open")).toFloat()
                    candleEntry.close = BigDecimal(obj.optString("close")).toFloat()
                    candleEntry.high = BigDecimal(obj.optString("high")).toFloat()
                    candleEntry.low = BigDecimal(obj.optString("low")).toFloat()
                    candleEntry.vol = BigDecimal(obj.optString("vol")).toFloat()
                    try {
                        synchronized(tickLock) {
                        // When the incoming id equals the last candle's id, the candle is still
                        // forming and replaces the last element; otherwise a new candle is
                        // appended. For example, with a last id of 1700, a message with id 1700
                        // overwrites index size-1, while one with id 1800 is appended. Indicators
                        // are recalculated over the whole list either way.
                        if (!tickList.isNullOrEmpty() && tickList.last().id == obj.optLong("id")) {
                            val lastIndex = tickList.size - 1
                            tickList[lastIndex] = candleEntry
                            IndicatorCalculator.calculate(tickList)
                            // lastIndex is captured inside the lock, so the adapter updates the
                            // same position that was replaced in tickList.
                            requireActivity().runOnUiThread {
                                try {
                                    adapterChart.updateItem(lastIndex, candleEntry)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                            }
                        } else {
                            // Only the append branch refreshes the chart view and hides the
                            // spinner. The replace branch only updates the adapter item.
                            tickList.add(candleEntry)
                            IndicatorCalculator.calculate(tickList)
                            requireActivity().runOnUiThread {
                                try {
                                    adapterChart.addItem(candleEntry)
                                    requireView().findViewById<KLineChartView>(R.id.v_kline)?.let {
                                        it.refresh()
                                        it.notifyChanged()
                                    }
                                    requireView().findViewById<ProgressBar>(R.id.progress_chart).visibility =
                                        View.GONE
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                            }
                        }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // Any message that carries a non-null "data" field is treated as candle history,
            // whatever its channel.
            if (!data.isNull("data")) {
                EverestLog.debug("Candle Chart："+data.toString())

                loadCandleHistory(data)
            }
        }
    }

    override fun onError(ex: Exception) {

    }

    /**
     * Parses the "data" array into candles with a lenient Gson. It replaces tickList and
     * recomputes indicators under the lock, then hands the list to the adapter and hides the
     * spinner on the UI thread. Finally it resubscribes to live klines, so live updates build on
     * the loaded history.
     */
    private fun loadCandleHistory(data: JSONObject) {
        doAsync {
            val type = object : TypeToken<ArrayList<CandleEntry>>() {}.type
            val gsonBuilder = GsonBuilder()
            gsonBuilder.setLenient()
            val gson = gsonBuilder.create()
            val result = gson.fromJson<ArrayList<CandleEntry>>(data.getJSONArray("data").toString(), type)
            synchronized(tickLock) {
                tickList = result
                IndicatorCalculator.calculate(tickList)
            }
            uiThread {
                try {
                    adapterChart.data = tickList
                    requireView().findViewById<KLineChartView>(R.id.v_kline)?.let {
                        it.refresh();
                        it.notifyChanged()
                    }
                    requireView().findViewById<ProgressBar>(R.id.progress_chart).visibility = View.GONE
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            socketClient?.sendMessage(PriceFormatter.Formatter.kline(coinMapBean.symbol, timeframe).message)
        }
    }

    /**
     * Only logs the advert that was bound to it when clicked.
     */
    private class BannerClickListener(private val advert: CmsAdvert) : View.OnClickListener {

        override fun onClick(view: View) {
            Log.i("bannerClicked", "banner = $advert")
        }
    }


}
