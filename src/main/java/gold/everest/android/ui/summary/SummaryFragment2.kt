/*
 * Shows the simple-UI summary. setupViews builds the PositionViewModel card, binds it with the
 * SummaryViewModel, wires the buttons and picks the starting tab before registering observers.
 * Those observers copy view-model LiveData into the card and into one shared order list.
 * backAction holds the current tab's loader: selectTab swaps it, and it is copied into
 * viewModel.refreshAction before each refresh and called again at the end of scrolling for more
 * rows. onStart opens a ticker socket whose frames become the quote, and onStop disconnects it.
 */
package gold.everest.android.ui.summary

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jaychang.srv.SimpleRecyclerView
import gold.everest.android.R
import gold.everest.android.base.BaseFragment
import gold.everest.android.base.BaseViewModel
import gold.everest.android.binding.OrderSummaryBinding
import gold.everest.android.callback.InjectableFragment
import gold.everest.android.market.coinmap.CoinMapBean
import gold.everest.android.role.Quote
import gold.everest.android.socket.KlineSocketClient
import gold.everest.android.socket.SocketListener
import gold.everest.android.ui.common.position.PositionViewModel
import gold.everest.android.ui.home.HomeActivity
import gold.everest.android.ui.opentrade.OpenTradeTabActivitySimpleUI
import gold.everest.android.ui.summary.cells.HistoryOrderSimpleCell
import gold.everest.android.ui.summary.cells.OrderCell
import gold.everest.android.util.AnalyticsTracker
import gold.everest.android.util.JsonUtils
import gold.everest.android.util.PriceFormatter
import org.json.JSONObject
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * The simple-UI summary page (fragment_summary_simpleui): the position card, buy/sell entries to
 * the simple trade screen, and the open-orders / history lists. SummaryFragment is the Pro twin.
 */
class SummaryFragment2 : BaseFragment<OrderSummaryBinding>(), InjectableFragment, SocketListener {
    /**
     * Created in setupViews before observeViewModel registers the observers that write into it.
     */
    lateinit var dataCardTop: PositionViewModel

    val viewModel: SummaryViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[SummaryViewModel::class.java]
    }

    /**
     * A no-op until selectTab replaces it during setupViews.
     */
    var backAction: () -> Unit = {}

    /**
     * From viewModel.currentCoin in setupViews; its symbol names both the ticker subscription and
     * the channel onMessage accepts.
     */
    lateinit var coinMapBean: CoinMapBean

    /**
     * A new client each onStart, disconnected in each onStop.
     */
    lateinit var marketAppSocket: KlineSocketClient

    override fun getLayoutId() = R.layout.fragment_summary_simpleui

    override fun isDataBound() = true

    override fun getViewModel(): BaseViewModel = viewModel

    /**
     * These look the view up on every access, so they work only while the fragment's view exists.
     */
    private val listOrders get() = requireView().findViewById<SimpleRecyclerView>(R.id.list_summary_order)
    private val refreshLayout get() = requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_list_order)
    private val btnHistory get() = requireView().findViewById<RadioButton>(R.id.btn_history)

    private fun observeViewModel() {
        // Unless SKIPSETINGFLAG is true, the private preference file "isCurrentScreenSummary"
        // stores true under the same key.
        val isSkipSettingFlag = arguments?.getBoolean("SKIPSETINGFLAG", false) ?: false
        if (!isSkipSettingFlag)
            requireActivity().getSharedPreferences("isCurrentScreenSummary", Context.MODE_PRIVATE).edit().putBoolean("isCurrentScreenSummary", true).apply()

        // Set to this fixed market whatever coinMapBean holds.
        viewModel.symbol = "egtsgd"
        viewModel.userPosition.observe(this, Observer {
            dataCardTop.userPositionInfo = it
            dataCardTop.sellVolume = it.getSellVolume().toString()
            dataCardTop.posVolume = it.getPosVolume().toString()
            dataCardTop.posAvgPrice = it.getPosAvgPrice().toString()
            dataCardTop.buyVolume = it.getBuyVolume().toString()
        })
        viewModel.totalBalance.observe(this, Observer { dataCardTop.totalBalanceCoin = it })
        viewModel.lockedBalance.observe(this, Observer { dataCardTop.frozenEGT = it })
        viewModel.availableBalance.observe(this, Observer { dataCardTop.availableEGT = it })
        viewModel.coinPercent.observe(this, Observer { dataCardTop.totalBalanceCash = it })
        viewModel.quote.observe(this, Observer<Quote> { dataCardTop.tick = it })
        // Both tabs fill the same SimpleRecyclerView: a first load clears it, and later pages
        // append. For example, page one with 10 orders leaves 10 cells, and page two adds to them.
        viewModel.tradeRecordsPage.observe(this, Observer {
            if (viewModel.requestState.isFirstLoad) {
                listOrders.removeAllCells(false)
            }
            it.getOrderList()?.forEach { openOrder ->
                listOrders.addCell(OrderCell(openOrder) { order ->
                    baseAction.navigateToWithExtras(CancelRemainingOrderActivity::class.java, Bundle().apply {
                        putParcelable("ORDER_EXTRA", order)
                    })
                })
            }
        })
        viewModel.orderHistory.observe(this, Observer {
            if (viewModel.requestState.isFirstLoad) {
                listOrders.removeAllCells(false)
            }
            it.getOrderList()?.forEach { historyOrder ->
                listOrders.addCell(HistoryOrderSimpleCell(historyOrder) { order, cell ->
                    viewModel.loadSimpleTradeListRequest(order.orderId.toString(), cell)
                })
            }
        })
        viewModel.loading.observe(this, Observer<Boolean> { isLoading ->
            refreshLayout.isRefreshing = isLoading && viewModel.requestState.isFirstLoad
            if (!viewModel.requestState.isFirstLoad && isLoading == false) {
                listOrders.hideLoadMoreView()
            }
        })
        viewModel.simpleTradeListRequest.observe(this, Observer { request ->
            request?.cell?.setTradeDetails(ArrayList(request.tradeList.filterNotNull()))
        })
    }

    override fun onStart() {
        super.onStart()
        marketAppSocket = KlineSocketClient(this)
        // refreshAction must be set before refresh so that refresh runs the selected tab's loader.
        viewModel.refreshAction = backAction
        viewModel.refresh()
        AnalyticsTracker.track(requireActivity(), AnalyticsTracker.ScreenName.SUMMARY.screenName)
    }

    override fun onStop() {
        super.onStop()
        marketAppSocket.disconnect()
    }

    override fun setupViews() {
        val rootView = requireView()
        coinMapBean = viewModel.currentCoin()
        dataCardTop = PositionViewModel()
        dataCardTop.totalInvested = "$0"
        binding.setItem(dataCardTop)
        binding.setSummary(viewModel)

        // IS_BUY_EXTRA tells the simple trade screen which side to open: true for buy, false for
        // sell.
        rootView.findViewById<View>(R.id.layout_btn_buy).setOnClickListener {
            baseAction.navigateToWithExtras(OpenTradeTabActivitySimpleUI::class.java, Bundle().apply { putBoolean("IS_BUY_EXTRA", true) })
        }
        rootView.findViewById<View>(R.id.layout_btn_sell).setOnClickListener {
            baseAction.navigateToWithExtras(OpenTradeTabActivitySimpleUI::class.java, Bundle().apply { putBoolean("IS_BUY_EXTRA", false) })
        }
        rootView.findViewById<View>(R.id.btn_open_order).setOnClickListener {
            selectTab(true)
        }
        btnHistory.setOnClickListener {
            selectTab(false)
        }
        refreshLayout.setOnRefreshListener {
            viewModel.refreshAction = backAction
            viewModel.refresh()
        }
        rootView.findViewById<NestedScrollView>(R.id.scroll_view).setOnScrollChangeListener { v: NestedScrollView, _, scrollY, _, _ ->
            val isEndOfScroll = scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight
            // A null loading value also blocks a next page, because null == false is false.
            if (isEndOfScroll && viewModel.requestState.canLoadMore && viewModel.loading.value == false) {
                listOrders.showLoadMoreView()
                backAction()
            }
        }

        // The open-orders tab unless the caller asked for history; onStart loads the chosen list.
        val historyTabSelected = arguments?.getBoolean("HISTORY_TAB_SELECTED", false) ?: false
        // The radio button is checked in code, so selectTab is called directly for the same
        // choice.
        rootView.findViewById<RadioButton>(if (historyTabSelected) R.id.btn_history else R.id.btn_open_order).isChecked = true
        selectTab(!historyTabSelected)

        // Registered after the tab choice, so the first refresh in onStart already uses the chosen
        // loader.
        observeViewModel()

        // Opened from a screen other than the menu: back closes this page; from the menu it opens home.
        val isNotFromMenu = arguments?.getBoolean("IS_NOT_FROM_MENU", false) ?: false
        rootView.findViewById<View>(R.id.layout_back_btn).setOnClickListener {
            if (isNotFromMenu) activity?.onBackPressed() else openHome()
        }
    }

    /** Points paging, pull-to-refresh and the empty-list text at the open-orders or the history list. */
    private fun selectTab(openOrders: Boolean) {
        // Refresh, pull-to-refresh and the end of scrolling all call whichever lambda is stored
        // here.
        backAction = if (openOrders) { { viewModel.loadTradeRecordsPage() } } else { { viewModel.loadOrderHistory() } }
        viewModel.refreshAction = backAction
        // True means the open-orders tab, false the history tab.
        viewModel.tabSelected.value = openOrders
    }

    private fun openHome() {
        val intent = Intent(requireContext(), HomeActivity::class.java)
        // SINGLE_TOP reuses a HomeActivity already at the top of the task instead of stacking
        // another.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.putExtra("SHOW_DASHBOARD", true)
        startActivity(intent)
    }

    override fun onError(e: Exception) {
    }

    /** Subscribes to the market's ticker, which prices the position card. */
    override fun onOpen() {
        // Sends the ticker's "sub" request once the socket is open.
        marketAppSocket.sendMessage(PriceFormatter.format(coinMapBean.symbol))
    }

    override fun onMessage(json: JSONObject, channel: String) {
        // Parsing runs off the main thread, and LiveData is written in uiThread because setValue
        // must be called on the main thread.
        doAsync {
            // Frames without a tick, or from another channel, are ignored.
            if (!json.isNull("tick") && channel == PriceFormatter.format(coinMapBean.symbol, isChannel = true)) {
                val quote = JsonUtils.fromJson(json.optJSONObject("tick").toString(), Quote::class.java)
                uiThread {
                    viewModel.quote.value = quote
                    // updateNetRatio runs after the new quote is stored.
                    viewModel.updateNetRatio()
                }
            }
        }
    }
}
