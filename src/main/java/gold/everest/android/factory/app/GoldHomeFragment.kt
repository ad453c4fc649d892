/*
 * Drives a home screen that shows the user's gold position, live prices and a daily candle chart,
 * fed by a view model and a socket client. setupViews wires the binding models, then builds the
 * chart, click handlers, banner and LiveData observers, and finally schedules a delayed socket
 * subscription. onResume schedules the subscription again and refreshes data; onPause disconnects
 * it and drops it. onMessage routes each socket message by channel on a background task. Depth and
 * ticker updates reach view-model LiveData on the UI thread, while candle ticks and history update
 * the shared candles list under candlesLock before the chart adapter is changed on the UI thread.
 */
package gold.everest.android.factory.app

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.PagerSnapHelper
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import gold.everest.android.R
import gold.everest.android.base.BaseFragment
import gold.everest.android.base.BaseViewModel
import gold.everest.android.binding.KLineFragmentBinding
import gold.everest.android.components.AutoScrollHandler
import gold.everest.android.components.kline.data.CandleDecorationHelper
import gold.everest.android.components.kline.data.KLineChartAdapter
import gold.everest.android.components.kline.entity.CandleEntry
import gold.everest.android.components.kline.view.ChartIndicator
import gold.everest.android.role.Quote
import gold.everest.android.role.TransactionData
import gold.everest.android.market.coinmap.CoinMapBean
import gold.everest.android.socket.KlineSocketClient
import gold.everest.android.socket.SocketListener
import gold.everest.android.callback.InjectableFragment
import gold.everest.android.ui.common.position.PositionViewModel
import gold.everest.android.ui.home.HomeActivity
import gold.everest.android.ui.home.widgets.BannerCell
import gold.everest.android.ui.kyc.KYCMainActivity
import gold.everest.android.ui.opentrade.OpenTradeTabActivity
import gold.everest.android.ui.summary.SummaryActivity
import gold.everest.android.util.AnalyticsTracker
import gold.everest.android.util.EverestLog
import gold.everest.android.util.ClickUtil
import gold.everest.android.util.JsonUtils
import gold.everest.android.util.PriceFormatter
import kotlinx.android.synthetic.main.fragment_gold.*
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.json.JSONObject

/**
 * Passes itself to KlineSocketClient, so the socket callbacks at the end of the class belong to
 * the client this fragment creates.
 */
class GoldHomeFragment : BaseFragment<KLineFragmentBinding>(), InjectableFragment, SocketListener {
    override fun getLayoutId(): Int = R.layout.fragment_gold
    override fun isDataBound(): Boolean = true

    /**
     * Non-null only from a delayed connect until the next onPause. The null check in
     * scheduleSubscription stops a second client when setupViews and onResume both schedule one.
     */
    var subscription: KlineSocketClient? = null

    /**
     * Used for the history request, the live kline request and the live kline channel match, so
     * all three always refer to the same period.
     */
    private val chartPeriod = "1day"

    val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[TradingViewModel::class.java]
    }
    override fun getViewModel(): BaseViewModel? = viewModel

    lateinit var dataCardTop: PositionViewModel
    lateinit var coinMapBean: CoinMapBean

    /**
     * Replaced as a whole by loadCandles and updated or extended by kline ticks, both on
     * background tasks; those writes happen inside candlesLock.
     */
    var candles = arrayListOf<CandleEntry>()

    /**
     * Guards candles across concurrent doAsync tasks; the list swap in loadCandles also takes it.
     */
    private val candlesLock = Any()

    private val adapterChart by lazy { KLineChartAdapter() }

    /**
     * dataCardTop must exist before it is bound and before observers write to it. coinMapBean must
     * be set before the socket subscription, because onOpen and onMessage read its symbol.
     */
    override fun setupViews() {
        dataCardTop = PositionViewModel()
        binding.chartModel = viewModel
        binding.amountModel = dataCardTop

        coinMapBean = viewModel.currentCoin()

        setupChart()
        setupClickListeners()
        setupBanner()
        observeViewModel()
        scheduleSubscription()

        viewModel.refreshTradingList()
    }

    private fun setupChart() {
        // The spinner stays visible until the first history load or the first new live candle
        // hides it.
        progress_chart.visibility = View.VISIBLE
        v_kline?.setMainDrawLine(true)
        v_kline?.setIndicator(ChartIndicator.NONE)
        v_kline?.setBoundaryValueColor(0)
        v_kline?.adapter = adapterChart
        v_kline?.notifyDataChanged()
        v_kline?.resetView()
    }

    private fun setupClickListeners() {
        // Turn off the simple UI theme
        activity!!.getSharedPreferences("localThemeSimpleUI", Context.MODE_PRIVATE).edit()
            .putBoolean("localThemeSimpleUI", false).apply()

        // Logs only whether a token exists, never its value.
        Log.d("isSysBetaRepository", "Token present: " + (viewModel.repository.loginManager.token != null))
        activity!!.getSharedPreferences("isCurrentScreenSummary", Context.MODE_PRIVATE).edit()
            .putBoolean("isCurrentScreenSummary", false).apply()


        // setup layoutBuy button
        layout_btn_buy.setOnClickListener {
            ClickUtil.preventDoubleClick(it)
            // The IS_BUY_EXTRA flag is the only difference between the buy and sell buttons: true
            // opens the trade screen for buying, false for selling.
            baseAction.navigateToWithExtras(
                OpenTradeTabActivity::class.java,
                Bundle().apply { putBoolean("IS_BUY_EXTRA", true) }
            )
        }
        // setup layoutSell button
        layout_btn_sell.setOnClickListener {
            ClickUtil.preventDoubleClick(it)
            baseAction.navigateToWithExtras(
                OpenTradeTabActivity::class.java,
                Bundle().apply { putBoolean("IS_BUY_EXTRA", false) }
            )
        }
        // setup GoldStats button
        layout_gold_stats.setOnClickListener {
            // The cast throws ClassCastException if the fragment is hosted by any other activity.
            // Both this button and the live chart button open a fresh GoldDetailFragment.
            val mainActivity = activity as HomeActivity
            val GoldDetailFragment = GoldDetailFragment()
            mainActivity.showFragment(bundle = null, fragment = GoldDetailFragment)
        }

        // setup live chart button
        live_gold_view_chart.setOnClickListener {
            val mainActivity = activity as HomeActivity
            val GoldDetailFragment = GoldDetailFragment()
            mainActivity.showFragment(bundle = null, fragment = GoldDetailFragment)
        }


        //Trading History button
        tradeHistoryBtn.setOnClickListener {
            openTradingHistory()
        }
    }

    //Button for Trading History
    private fun openTradingHistory() {
        Log.d(">>", "btn_trading_history clicked")
        val homeActivity = activity as HomeActivity
        homeActivity.navigator.navigateTo(SummaryActivity::class.java)
    }

    private fun setupBanner() {
        // Makes the banner list settle on one cell at a time while AutoScrollHandler moves it.
        PagerSnapHelper().attachToRecyclerView(list_banner)

        val autoScrollHandler = AutoScrollHandler()
        autoScrollHandler.startAutoScroll(list_banner)
    }

    private fun observeViewModel() {
        activity!!.getSharedPreferences("localThemeSimpleUI", Context.MODE_PRIVATE).edit()
            .putBoolean("localThemeSimpleUI", false).apply()

        activity!!.getSharedPreferences("isCurrentScreenSummary", Context.MODE_PRIVATE).edit()
            .putBoolean("isCurrentScreenSummary", false).apply()

        // Marks home as the current screen; the two flags above are cleared at the same time.
        activity!!.getSharedPreferences("isCurrentHome", Context.MODE_PRIVATE).edit()
            .putBoolean("isCurrentHome", true).apply()

        //Get Infos about User Position e.g. BuyValue, SellValue, Totalsum
        var egtPosition: String = "egtsgd";
        // The query is sent before the observer is attached. LiveData still hands the latest value
        // to the observer once it becomes active.
        viewModel.queryUserPosition(egtPosition)
        // Copies the position's volumes and average price into dataCardTop as strings for the
        // bound layout.
        viewModel.userPosition.observe(this) {
            dataCardTop.userPositionInfo = it
            dataCardTop.sellVolume = it.getSellVolume().toString()
            dataCardTop.posAvgPrice = it.getPosAvgPrice().toString()
            dataCardTop.posVolume = it.getPosVolume().toString()
            dataCardTop.buyVolume = it.getBuyVolume().toString()
            Log.d("ObserveUserPositionInfo","UserPostitionInfo= " + it.getBuyVolume())
            Log.d("ObserveUserPositionInfo","dataCardTop= " + dataCardTop)
            Log.d("ObserveUserPositionInfo","tick= " + dataCardTop.tick.close)
            Log.d("ObserveUserPositionInfo","totalBalanceCoin= " + dataCardTop.totalBalanceCoin)
        }
        //Get Infos about the TradingRollBanner
        viewModel.tradingList.observe(this, Observer {
            // Each emission adds one BannerCell per item to list_banner; a null list adds nothing.
            if (it != null) for (hp in it) {
                val cell = BannerCell(hp)
                list_banner.addCell(cell)
            }
        })
        viewModel.egtPriceTotal.observe(this, Observer {
            dataCardTop.totalBalanceCoin = it
            // Redraws the gold value view after totalBalanceCoin changes.
            tv_gold_value.invalidate()
        })
        viewModel.egtChange.observe(this, Observer {
            dataCardTop.totalBalanceCash = it
        })

        viewModel.egtBuyPriceLive.observe(this, Observer {
            dataCardTop.unitGold = it
        })
        viewModel.goldPrice.observe(this, Observer {
            dataCardTop.tick = it
        })

        viewModel.buySellData.observe(this, Observer {


            // True only when the user holds a position, user info exists, the user is not verified
            // and the stored alert flag is set. The comparison with true turns missing user info
            // into false.
            val shouldShowKYCAlert = viewModel.hasPosition() && viewModel.getUserInfo()?.run {
                !isVerified() && viewModel.repository.preferencesHelper.isShowKycAlert
            } == true

            val status: Int? = viewModel.getUserInfo()?.getStatus()

            // Status 0 or 1 does nothing, and status 2 always opens KYC. Any other value,
            // including null, opens KYC only when shouldShowKYCAlert is false. Example: status
            // null with no position gives false, so KYC opens.
            when {

                status != null && status == 0 || status != null && status == 1 -> {}
                status != null && status == 2 -> baseAction.navigateTo(KYCMainActivity::class.java)
                else -> {
                    if (!shouldShowKYCAlert) {
                        baseAction.navigateTo(KYCMainActivity::class.java)
                    }
                }
            }
            Log.i("dataUserInfo.observe", "isBankAdded? ${viewModel.hasPosition()}")
            Log.i("dataUserInfo.observe", "isVerified? ${viewModel.getUserInfo()?.isVerified()}")
            Log.i("dataUserInfo.observe", "shouldShowKYCAlert()? ${viewModel.repository.preferencesHelper.isShowKycAlert}")
            Log.i("dataUserInfo.observe", "shouldShowKYCAlert? $shouldShowKYCAlert")
        })
    }


    fun scheduleSubscription() {
        Handler().postDelayed({
            // If the fragment is paused within the 200 ms, no client is created; the next onResume
            // posts the check again.
            if (subscription == null && isResumed) subscription = KlineSocketClient(this)
        }, 200)
    }

    override fun onPause() {
        super.onPause()
        // Clearing the reference lets the next scheduleSubscription create a fresh client.
        subscription?.disconnect()
        subscription = null
    }

    override fun onResume() {
        super.onResume()

        scheduleSubscription()
        viewModel.refreshBuySell()
        viewModel.refreshEgtPrice()
        viewModel.refreshShanghaiTime()

        AnalyticsTracker.trackScreen(requireActivity(), AnalyticsTracker.ScreenName.GOLD_HOME.value)
    }

    // SocketListener
    override fun onOpen() {
        // Sends four requests for the current symbol: depth, ticker, kline history and live kline,
        // the last two with the same chartPeriod.
        subscription?.sendMessage(PriceFormatter.Formatter.depth(coinMapBean.symbol).message)
        subscription?.sendMessage(PriceFormatter.format(coinMapBean.symbol))
        subscription?.sendMessage(PriceFormatter.Formatter.klineHistory(coinMapBean.symbol, chartPeriod).message)
        subscription?.sendMessage(PriceFormatter.Formatter.kline(coinMapBean.symbol, chartPeriod).message)
    }

    /**
     * One message can match several of the checks below. The "data" check at the end runs whatever
     * the channel is.
     */
    override fun onMessage(data: JSONObject, channel: String) {
        doAsync {
            if (channel == PriceFormatter.Formatter.depth(coinMapBean.symbol).channel) {
                val transactionData = JsonUtils.fromJson(data.toString(), TransactionData::class.java)

                uiThread {
                    // Takes the first element of the first buy level, and of the first ask level
                    // below; an empty first level becomes "-".
                    if (transactionData.tick != null && transactionData.tick.buys != null && transactionData.tick.buys.isNotEmpty())
                        viewModel.updateGoldSum(transactionData.tick.buys.first().firstOrNull()?.toString() ?: "-")
                    if (transactionData.tick != null && transactionData.tick.asks != null && transactionData.tick.asks.isNotEmpty())
                        viewModel.updateGoldValue(transactionData.tick.asks.first().firstOrNull()?.toString() ?: "-")
                }
            }

            // The ticker channel is built by format with isChannel = true, while onOpen sends the
            // form without that flag.
            if (channel == PriceFormatter.format(coinMapBean.symbol, isChannel = true)) {
                if (!data.isNull("tick")) {
                    val tickJSONObject = data.optJSONObject("tick")
                    val quote = JsonUtils.fromJson(tickJSONObject.toString(), Quote::class.java)
                    uiThread { viewModel.goldPrice.setValue(quote) }
                }
            }

            if (channel == PriceFormatter.Formatter.kline(coinMapBean.symbol, chartPeriod).channel) {
                // Build the candle on a further background task
                doAsync {
                    // Prices arrive as strings and go through BigDecimal before toFloat.
                    val candle = CandleEntry().apply {
                        val tick = data.optJSONObject("tick")
                        id = tick.optLong("id")
                        open = java.math.BigDecimal(tick.optString("open")).toFloat()
                        close = java.math.BigDecimal(tick.optString("close")).toFloat()
                        high = java.math.BigDecimal(tick.optString("high")).toFloat()
                        low = java.math.BigDecimal(tick.optString("low")).toFloat()
                        volume = java.math.BigDecimal(tick.optString("vol")).toFloat()
                    }
                    try {
                        synchronized(candlesLock) {
                        // A tick whose id equals the last candle's id updates that still-open
                        // candle in place. Example: last id 1700 and tick id 1700 replace index
                        // lastIndex, while tick id 1800 is appended.
                        if (candles.isNotEmpty() && candles.last().id == data.optJSONObject("tick").optLong("id")) {
                            candles[candles.lastIndex] = candle
                            // Decorations are recalculated over the whole list after every change.
                            CandleDecorationHelper.calculate(candles)
                            // The adapter is touched only on the UI thread. The inner try keeps a
                            // failing chart update inside the posted runnable.
                            requireActivity().runOnUiThread {
                                try {
                                    adapterChart.updateCandle(candles.lastIndex, candle)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        } else {
                            candles.add(candle)
                            CandleDecorationHelper.calculate(candles)
                            requireActivity().runOnUiThread {
                                try {
                                    adapterChart.addCandle(candle)
                                    v_kline?.notifyDataChanged()
                                    v_kline?.invalidateChart()
                                    // A new live candle also hides the spinner, in case it arrives
                                    // before history.
                                    progress_chart.visibility = View.GONE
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

            // History replies carry a "data" array; any message with a non-null "data" field is
            // treated as history.
            if (!data.isNull("data")) {
                EverestLog.debug("Candle Chart：$data")
                loadCandles(data)
            }
        }
    }

    /**
     * Socket errors are ignored here; the client is reset only by onPause.
     */
    override fun onError(ex: Exception) {

    }

    /**
     * Parses history leniently into CandleEntry objects, swaps the shared list under the lock,
     * pushes it to the adapter on the UI thread and then requests live klines again.
     */
    private fun loadCandles(data: JSONObject) {
        doAsync {
            val type = object : TypeToken<ArrayList<CandleEntry>>() {}.type

            val gsonBuilder = GsonBuilder().apply { setLenient() }
            val gson = gsonBuilder.create()
            // getJSONArray throws JSONException when "data" is not an array.
            val parsed: ArrayList<CandleEntry> = gson.fromJson(data.getJSONArray("data").toString(), type)

            synchronized(candlesLock) {
                candles = parsed
                CandleDecorationHelper.calculate(candles)
            }

            uiThread {
                try {
                    adapterChart.setCandles(candles)
                    v_kline?.notifyDataChanged()
                    v_kline?.invalidateChart()
                    progress_chart.visibility = View.GONE
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            // Sent from the background task right after the UI update is queued, so live ticks
            // continue from the loaded history.
            subscription?.sendMessage(PriceFormatter.Formatter.kline(coinMapBean.symbol, chartPeriod).message)
        }
    }

}
