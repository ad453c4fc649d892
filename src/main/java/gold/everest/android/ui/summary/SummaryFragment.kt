/*
 * Drives a summary screen that combines a position and balance card, a paged list of open orders
 * or order history, and a live market feed. setupViews creates the card model `dataCardTop`, binds
 * it and the view model to the layout, and chooses the starting tab. It then calls
 * observeViewModel, which copies each LiveData value into the card or into list cells.
 * `backAction` holds the loader for the current tab; pull-to-refresh, scroll-end paging and the
 * view model's `refreshAction` all use it. onStart opens a new socket and refreshes, onStop
 * disconnects it, and the socket callbacks push depth and quote data back into the view model.
 */
package gold.everest.android.ui.summary

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import gold.everest.android.R
import gold.everest.android.cache.PublicInfoCache
import gold.everest.android.role.Quote
import gold.everest.android.role.TransactionData
import gold.everest.android.investment.TotalInvested
import gold.everest.android.market.coinmap.CoinMapBean
import gold.everest.android.order.detail.EntrustBean
import gold.everest.android.position.UserPositionInfo
import gold.everest.android.socket.KlineSocketClient
import gold.everest.android.socket.SocketListener
import gold.everest.android.base.BaseFragment
import gold.everest.android.base.BaseViewModel
import gold.everest.android.binding.SummaryListBinding
import gold.everest.android.callback.InjectableFragment
import gold.everest.android.ui.common.position.PositionViewModel
import gold.everest.android.ui.home.HomeActivity
import gold.everest.android.ui.opentrade.OpenTradeTabActivity
import gold.everest.android.ui.summary.cells.HistoryOrderCell
import gold.everest.android.ui.summary.cells.OrderCell
import gold.everest.android.util.AnalyticsTracker
import gold.everest.android.util.NumberUtil as BigDecimalUtils
import gold.everest.android.util.JsonUtils
import gold.everest.android.util.PriceFormatter
import kotlinx.android.synthetic.main.fragment_summary.*
import org.json.JSONObject
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * OUR OPEN/HISTORY ORDERS PAGE
 */
class SummaryFragment : BaseFragment<SummaryListBinding>(), InjectableFragment, SocketListener {
    /**
     * Created in setupViews before observeViewModel runs, so every observer below can write to it.
     * It is bound as the layout's `commonListener`, which means it holds the formatted strings the
     * card shows.
     */
    lateinit var dataCardTop: PositionViewModel

    /**
     * Created lazily on first access through `viewModelFactory` and scoped to this fragment, so
     * later accesses get the same instance.
     */
    val viewModel: SummaryViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[SummaryViewModel::class.java]
    }

    /**
     * The loader for the selected tab. It is set to load open orders in setupViews and is swapped
     * by the two tab buttons. The scroll listener calls it directly for the next page, and refresh
     * paths pass it to the view model.
     */
    var backAction: () -> Unit = {}

    /**
     * Assigned in setupViews. onOpen and onMessage read its `symbol` to build subscriptions and
     * match channels, so a socket callback that arrives before setupViews would throw on this
     * lateinit property.
     */
    lateinit var coinMapBean: CoinMapBean

    /*
         * MARKET APP SOCKET CONNETION VARIABLE
         */
    lateinit var marketAppSocket: KlineSocketClient

    override fun getLayoutId() = R.layout.fragment_summary

    override fun isDataBound() = true

    private fun observeViewModel() {
        // A missing argument bundle or key reads as false.
        val isSkipSettingFlag = arguments?.getBoolean("SKIPSETINGFLAG",false)?:false

        // Records in private shared preferences that this screen is current, unless the caller
        // passed SKIPSETINGFLAG as true.
        if(isSkipSettingFlag != true)
            activity!!.getSharedPreferences("isCurrentScreenSummary", Context.MODE_PRIVATE).edit().putBoolean("isCurrentScreenSummary", true).apply()

        // The symbol is set before any observer is attached.
        viewModel.symbol = "egtsgd"
        // Stores the whole position and also copies its four volumes and the average price as
        // strings for display.
        viewModel.userPosition.observe(this, Observer<UserPositionInfo> {
            dataCardTop.userPositionInfo = it
            dataCardTop.sellVolume = it.getSellVolume().toString()
            dataCardTop.posVolume = it.getPosVolume().toString()
            dataCardTop.posAvgPrice = it.getPosAvgPrice().toString()
            dataCardTop.buyVolume = it.getBuyVolume().toString()

            Log.d("ObserveUserPositionInfo","UserPostitionInfo= "+it.getBuyVolume())
            Log.d("ObserveUserPositionInfo","dataCardTop= "+dataCardTop)
            Log.d("ObserveUserPositionInfo","tick= "+dataCardTop.tick)
            Log.d("ObserveUserPositionInfo","totalBalanceCoin= "+dataCardTop.totalBalanceCoin)
        })
        viewModel.totalBalance.observe(this, Observer<String> {
            dataCardTop.totalBalanceCoin = it
        })
        viewModel.lockedBalance.observe(this, Observer<String> {
            dataCardTop.frozenEGT = it
        })
        viewModel.availableBalance.observe(this, Observer<String> {
            dataCardTop.availableEGT = it
        })
        viewModel.coinPercent.observe(this, Observer<String> {
            dataCardTop.totalBalanceCash = it
        })
        viewModel.quote.observe(this, Observer<Quote> {
            dataCardTop.tick = it
        })
        viewModel.unitGold.observe(this, Observer<String> {
            dataCardTop.unitGold = it
        })
        // A first load clears the list before new cells are appended; later pages only append.
        // Tapping a cell opens CancelRemainingOrderActivity with the lambda's `it` passed under
        // ORDER_EXTRA.
        viewModel.tradeRecordsPage.observe(this, Observer<EntrustBean> {
            if (viewModel.requestState.isFirstLoad) {
                // will load more on scroll
                list_summary_order.removeAllCells(false)
            }
            it.getOrderList()?.forEach { openOrder ->
                val orderCell = OrderCell(openOrder,{
                     baseAction.navigateToWithExtras(CancelRemainingOrderActivity::class.java, Bundle().apply {
                         putParcelable("ORDER_EXTRA", it)
                     })
                })

                list_summary_order.addCell(orderCell)
            }
        })
        // Paging works the same way as for open orders. Each history cell's callback asks the view
        // model for that order's trades and passes the cell along, so the result can be routed
        // back to it through tradeListRequest.
        viewModel.orderHistory.observe(this, Observer<EntrustBean> { it ->
            if (viewModel.requestState.isFirstLoad) {
                // will load more on scroll
                list_summary_order.removeAllCells(false)
            }
            it.getOrderList()?.forEach { historyOrder ->
                val historyCell = HistoryOrderCell(historyOrder,{ order, cell ->

                    viewModel.loadTradeListRequest(order.orderId.toString(), cell)

                })
                list_summary_order.addCell(historyCell)

            }
        })
        // The pull-to-refresh spinner shows only during a first-page load. When a later page
        // finishes, the load-more footer is hidden. For example, a page-2 request that starts
        // gives isRefreshing false, and when it ends the footer is removed.
        viewModel.loading.observe(this, Observer<Boolean> { isLoading ->
            refresh_list_order.isRefreshing = isLoading && viewModel.requestState.isFirstLoad
            if (!viewModel.requestState.isFirstLoad && isLoading == false) {
                list_summary_order.hideLoadMoreView()
            }
        })
        viewModel.tradeListRequest.observe(this, Observer<TradeListRequest> { request ->
            if (request != null) {
                // Fills the cell that made the request, with null trade entries dropped.
                request.cell.setTradeDetails(ArrayList(request.tradeList.filterNotNull()))
            }
        })
        // Net profit is scaled to PublicInfoCache.pricePrecision, formatted as money and prefixed
        // with the currency symbol. If parsing or formatting throws, the card shows "0.00" with no
        // symbol. The net ratio is then recomputed.
        viewModel.totalInvested.observe(this, Observer<TotalInvested> {
            if (it != null) {
                val plainPL = it.getNetProfit().toString()

                var formattedPL = "0.00"
                try {
                    val scaledNetPL = BigDecimalUtils.parseScaled(plainPL, PublicInfoCache.pricePrecision)
                    formattedPL = PublicInfoCache.currencySymbol +
                            BigDecimalUtils.formatMoney(scaledNetPL.toPlainString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                dataCardTop.totalInvested = formattedPL

                viewModel.updateNetRatio()
            }
        })
        // Formatted like total invested but without a currency symbol. A null value also gives
        // "0.00".
        viewModel.netRatio.observe(this, Observer<String> {
            var formattedPL = "0.00"

            it?.let { plainPL ->
                try {
                    val scaledNetPL = BigDecimalUtils.parseScaled(plainPL, PublicInfoCache.pricePrecision)
                    formattedPL = BigDecimalUtils.formatMoney(scaledNetPL.toPlainString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            dataCardTop.profitPerLoss = formattedPL
        })
    }

    /**
     * A new socket client is created on every start, to pair with the disconnect in onStop.
     */
    override fun onStart() {
        super.onStart()
        createMarketSocket()
        viewModel.refresh()
        viewModel.refreshAction = backAction
        AnalyticsTracker.track(requireActivity(), AnalyticsTracker.ScreenName.SUMMARY.screenName)
    }

    override fun onStop() {
        super.onStop()
        // Closes the socket created in onStart, so market messages stop while the fragment is not
        // visible.
        marketAppSocket.disconnect()
    }

    fun createMarketSocket() {
        // Passes this fragment as the listener, so onOpen, onMessage and onError are delivered
        // here.
        marketAppSocket = KlineSocketClient(this)
    }

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    /**
     * The order matters here: the card model is created before binding and observers, and
     * `backAction` gets its default before observeViewModel and before any tab click is simulated.
     */
    override fun setupViews() {
        viewModel.tabSelected.value = true
        coinMapBean = viewModel.currentCoin()
        dataCardTop = PositionViewModel()
        // A placeholder shown until the first totalInvested value arrives.
        dataCardTop.totalInvested = "$0"
        binding.commonListener = dataCardTop
        binding.summary = viewModel


        // Both trade buttons open the same activity; IS_BUY_EXTRA chooses buy (true) or sell
        // (false).
        layout_btn_buy.setOnClickListener {
            val bundle = Bundle()
            bundle.putBoolean("IS_BUY_EXTRA", true)
            baseAction.navigateToWithExtras(OpenTradeTabActivity::class.java, bundle)
        }
        layout_btn_sell.setOnClickListener {
            val bundle = Bundle()
            bundle.putBoolean("IS_BUY_EXTRA", false)
            baseAction.navigateToWithExtras(OpenTradeTabActivity::class.java, bundle)
        }
        // Only switches the tab flag and the loader; the list reloads through whichever path later
        // calls `backAction` or refresh.
        btn_open_order.setOnClickListener {
            backAction = { viewModel.loadTradeRecordsPage() }
            viewModel.refreshAction = backAction
            viewModel.tabSelected.value = true
            AnalyticsTracker.track(requireActivity(), AnalyticsTracker.ScreenName.VIEW_PRO_OPEN_ORDERS.screenName)
        }

        btn_history.setOnClickListener {
            backAction = { viewModel.loadOrderHistory() }
            viewModel.refreshAction = backAction
            viewModel.tabSelected.value = false
            AnalyticsTracker.track(requireActivity(), AnalyticsTracker.ScreenName.VIEW_PRO_ORDER_HISTORY.screenName)
        }

        // Refreshes the tab that is currently selected by handing its loader to the view model
        // first.
        refresh_list_order.setOnRefreshListener {
            viewModel.refreshAction = backAction
            viewModel.refresh()
        }

        scroll_view.setOnScrollChangeListener { v: androidx.core.widget.NestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY ->
            val child = v.getChildAt(0)
            // Detects the exact bottom. With a 2400px child in an 1800px viewport, this fires only
            // at scrollY 1800.
            val isEndOfScroll = scrollY == child.measuredHeight - v.measuredHeight
            // Requires `loading` to be exactly false, so a null value also blocks paging; together
            // with `canLoadMore` this prevents duplicate page requests.
            if (isEndOfScroll && viewModel.requestState.canLoadMore && viewModel.loading.value == false) {
                list_summary_order.showLoadMoreView()
                backAction()
            }
        }

        backAction = { viewModel.loadTradeRecordsPage() }

        observeViewModel()

        val historyTabSelected = arguments?.getBoolean("HISTORY_TAB_SELECTED", false) ?: false
        if(historyTabSelected)
        {
            // Runs the history button's listener, which also records its own analytics event
            // before the one on the next line.
            btn_history.performClick()
            // ANALYTIC TRACK
            AnalyticsTracker.track(requireActivity(), AnalyticsTracker.ScreenName.VIEW_PRO_ORDER_HISTORY.screenName)
        }
        else
        {
            AnalyticsTracker.track(requireActivity(), AnalyticsTracker.ScreenName.VIEW_PRO_OPEN_ORDERS.screenName)
        }
        // When the flag is absent or false, the back label and icon are hidden, the title aligns
        // left and the button opens the home screen. When it is true, they are shown and the
        // button acts as system back.
        val isNotFromMenuFlag = arguments?.getBoolean("IS_NOT_FROM_MENU",false) ?: false
        if(isNotFromMenuFlag != true){
            tv_back_pro.setVisibility(View.GONE)
            icon_back_pro.setVisibility(View.GONE)
            title_summary_pro.gravity =  Gravity.LEFT
            val params = layout_back_btn_pro.getLayoutParams() as LinearLayout.LayoutParams
            params.setMargins(0, 0, 10, 0) //substitute parameters for left, top, right, bottom
            layout_back_btn_pro.setLayoutParams(params)

            layout_back_btn_pro.setOnClickListener {
               openHome()
            }
        }else{
            tv_back_pro.setVisibility(View.VISIBLE)
            icon_back_pro.setVisibility(View.VISIBLE)
            title_summary_pro.gravity = Gravity.RIGHT
            layout_back_btn_pro.setOnClickListener {
                activity?.onBackPressed()
            }

        }
    }

    private fun openHome() {
        val intent = Intent(requireContext(), HomeActivity::class.java)
        // SINGLE_TOP reuses an existing HomeActivity if it is already on top, instead of stacking
        // another copy; SHOW_DASHBOARD is passed as an extra either way.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.putExtra("SHOW_DASHBOARD", true)
        startActivity(intent)
    }

    /**
     * ON SOCKET ERROR
     */
    override fun onError(ex: Exception) {
    }

    /**
     * ONCE CONNECTION IS OPEN WE START SENDING MARKET SOCKET MESSAGES FOR BUY/SELL ORDER AND CURRENT PRICE
     */
    override fun onOpen() {
        // Sends two subscriptions for the current symbol: one built from the depth formatter, and
        // the price message from PriceFormatter.format, whose channel onMessage matches with
        // isChannel = true.
        val coinMapData = coinMapBean

        val tradeSubscription: String = PriceFormatter.Formatter.depth(coinMapData.symbol).message
        marketAppSocket.sendMessage(tradeSubscription)

        val buySellPrice = PriceFormatter.format(coinMapData.symbol)

        marketAppSocket.sendMessage(buySellPrice)
    }

    /**
     * ON SOCKET MESSAGE
     */
    override fun onMessage(data: JSONObject, channel: String) {
        // JSON is parsed on a background thread, and view model fields are written only inside
        // uiThread blocks.
        doAsync {
            if (channel == PriceFormatter.Formatter.depth(coinMapBean.symbol).channel) {
                val quotation = JsonUtils.fromJson(data.toString(), TransactionData::class.java)
                uiThread {
                    var asksJson = "-"
                    // Takes the first value of the first level on each side. An empty list leaves
                    // that view model field unchanged, and an empty first level gives "-".
                    if (quotation.tick != null) {
                        val buysList = quotation.tick!!.buys ?: listOf()
                        if (buysList.isNotEmpty())
                            viewModel.buysJson = buysList.first().firstOrNull()?.toString() ?: "-"

                        val asksList = quotation.tick!!.asks ?: listOf()
                        if (asksList.isNotEmpty()) {
                            asksJson = asksList.first().firstOrNull()?.toString() ?: asksJson
                            viewModel.asksJson = asksJson
                        }
                    }
                }
            }

            // This check is separate from the depth check, so both are evaluated for every
            // message. A quote is parsed only when `tick` is present, and the net ratio is
            // recomputed after each new quote.
            if (!data.isNull("tick") && channel == PriceFormatter.format(coinMapBean.symbol, isChannel = true)) {
                val tickJSONObject = data.optJSONObject("tick")

                val kline = JsonUtils.fromJson(tickJSONObject.toString(), Quote::class.java)
                uiThread {
                    viewModel.quote.value = kline
                    viewModel.updateNetRatio()
                }
            }
        }
    }

    companion object
}
