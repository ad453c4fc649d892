/*
 * Holds a summary screen's state as LiveData: balances, the position for symbol, a net ratio and
 * one paged list of orders or trade records. refresh() marks the model started, loads the position
 * and the account balances, then resets paging to page 1 and runs refreshAction. Each list loader
 * reads requestState's page and pageSize when it fires. On success it advances the page and sets
 * canLoadMore from whether any orders came back. After the first refresh, a change of tabSelected
 * reruns refreshAction from page 1. Per-order trade lookups post their trades together with the
 * cell that asked for them.
 */
package gold.everest.android.ui.summary

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import gold.everest.android.base.BaseViewModel
import gold.everest.android.cache.PublicInfoCache
import gold.everest.android.role.Quote
import gold.everest.android.bank.model.AccountInfo
import gold.everest.android.investment.TotalInvested
import gold.everest.android.order.detail.EntrustBean
import gold.everest.android.data.model.order.OrderDetailBean
import gold.everest.android.position.UserPositionInfo
import gold.everest.android.ui.summary.cells.HistoryOrderCell
import gold.everest.android.ui.summary.cells.HistoryOrderSimpleCell
import gold.everest.android.util.NumberUtil

class SummaryViewModel : BaseViewModel() {

    /**
     * Only the four list loaders hand this to execute; the position, asset, cancel and trade
     * lookups do not pass it.
     */
    override val loading: MutableLiveData<Boolean> = MutableLiveData()

    val primaryValue: MutableLiveData<String> = MutableLiveData()

    val secondaryValue: MutableLiveData<String> = MutableLiveData()

    /**
     * Read only by updateNetRatio, which takes its price from here; a missing quote or price
     * counts as "0".
     */
    val quote: MutableLiveData<Quote> = MutableLiveData()

    val totalBalance: MutableLiveData<String> = MutableLiveData()

    val availableBalance: MutableLiveData<String> = MutableLiveData()

    val lockedBalance: MutableLiveData<String> = MutableLiveData()

    /**
     * Holds the normal balance of the PublicInfoCache.currencyCode entry as currency text, set by
     * loadAssets; it shows "-" until then.
     */
    val coinPercent: MutableLiveData<String> = MutableLiveData()

    /**
     * Null or the "-" placeholder from init yields "0". Any other text goes with "100" through
     * NumberUtil.divide2 and then formatFourDigits, so the input is the text loadAssets has
     * already formatted.
     */
    val totalPercentText: LiveData<String> = Transformations.map(totalBalance) { input: String? ->
        if (input == null || input == "-") {
            return@map "0"
        }
        val percent = NumberUtil.divide2(input, 100.toString()).toPlainString()
        NumberUtil.formatFourDigits(percent)
    }

    /**
     * Maps like totalPercentText, but only null becomes "0". availableBalance gets no placeholder
     * in init, so this emits nothing before loadAssets sets it.
     */
    val availablePercentText: LiveData<String> =
        Transformations.map(availableBalance) { input: String? ->
            if (input == null) {
                return@map "0"
            }
            val percent = NumberUtil.divide2(input, 100.toString()).toPlainString()
            NumberUtil.formatFourDigits(percent)
        }

    val netRatio: MutableLiveData<String> = MutableLiveData()

    val hasMoreData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * resetAndRun replaces this object rather than changing it. The page-apply methods change
     * whichever instance is current when a response arrives.
     */
    var requestState = RequestSummaryList()

    /**
     * Each of these four holds the last page from its own loader, in order loadOrderHistory,
     * loadTradeRecords, loadTradeRecordsPage and loadAllTradeRecords; all four share requestState.
     */
    val orderHistory: MutableLiveData<EntrustBean> = MutableLiveData()

    val tradeRecords: MutableLiveData<EntrustBean> = MutableLiveData()

    val tradeRecordsPage: MutableLiveData<EntrustBean> = MutableLiveData()

    val allTradeRecords: MutableLiveData<EntrustBean> = MutableLiveData()

    val userPosition: MutableLiveData<UserPositionInfo> = MutableLiveData()

    /**
     * Receives the cancel response from cancelOrder, which may be null.
     */
    val orderCancelResult: MutableLiveData<Any> = MutableLiveData()

    val tradeListRequest: MutableLiveData<TradeListRequest> = MutableLiveData()

    val simpleTradeListRequest: MutableLiveData<TradeListRequestSimpleUI> = MutableLiveData()

    /**
     * Its formatNetRatio produces netRatio. updateNetRatio has to be called again after this, the
     * balance or the quote changes, since nothing here observes them.
     */
    val totalInvested: MutableLiveData<TotalInvested> = MutableLiveData()

    /** The market whose position refresh reads. */
    var symbol = ""

    /**
     * True while the open-orders tab is shown, false for the history tab. A switch after the first
     * refresh reloads the list from page 1 with the tab's loader, which the tab buttons set first.
     */
    val tabSelected: MutableLiveData<Boolean> = object : MutableLiveData<Boolean>() {
        // switched is taken before super.setValue, because afterwards getValue already returns the
        // new value; postValue also ends up here. Example: after refresh, going from true to false
        // resets paging to page 1 and reruns refreshAction. Setting false again, or setting any
        // value before the first refresh, only stores it.
        override fun setValue(value: Boolean?) {
            val switched = started && value != getValue()
            super.setValue(value)
            if (switched) resetAndRun(refreshAction)
        }
    }
    /**
     * Set by refresh and never cleared, so tab switches reload only once the screen has been
     * refreshed.
     */
    private var started = false

    // The names the summary layouts' bindings read.
    val title: MutableLiveData<String> get() = primaryValue
    /**
     * These getters return the same instances, so writing through title or subtitle also updates
     * primaryValue or secondaryValue.
     */
    val subtitle: MutableLiveData<String> get() = secondaryValue
    /**
     * Both return tabSelected itself, so a value set through either name still passes its reload
     * check.
     */
    fun getIsEmpty(): MutableLiveData<Boolean> = tabSelected
    val showingOpenOrders: MutableLiveData<Boolean> get() = tabSelected

    val unitGold: MutableLiveData<String> = MutableLiveData()

    /** Best bid and best ask of the last depth frame, as text. */
    var buysJson = "-"
    var asksJson = "-"

    /** Loads the selected tab's next page; refresh runs it from page 1. The open-orders tab shows first. */
    var refreshAction: () -> Unit = { loadTradeRecordsPage() }

    /** Reloads the position, the balances and, from its first page, the selected tab's list. */
    fun refresh() {
        // Set first so that later tab switches reload. resetAndRun comes last, so the list request
        // reads page 1.
        started = true
        loadUserPosition(symbol)
        loadAssets()
        resetAndRun(refreshAction)
    }

    /**
     * The "-" placeholders show until data arrives; for totalBalance it also makes
     * totalPercentText read "0".
     */
    init {
        totalBalance.value = "-"
        primaryValue.value = "-"
        secondaryValue.value = "-"
        coinPercent.value = "-"
    }

    /**
     * Builds a fresh state with page 1 and the default pageSize of 10, then calls func
     * synchronously, so whatever request func starts reads page 1.
     */
    fun resetAndRun(func: () -> Unit) {
        requestState = RequestSummaryList(canLoadMore = false, isFirstLoad = true, page = 1)
        func()
    }

    /**
     * The parameter shadows the symbol property; refresh passes that property in. Errors are not
     * shown, and null data is stored as null.
     */
    fun loadUserPosition(symbol: String) {
        execute(this.api().getSymbolDetail(symbol),
                object : BaseViewModel.Callback<UserPositionInfo> {
                    override fun onSuccess(data: UserPositionInfo?) {
                        Log.d("get_user_position_info", data.toString())
                        userPosition.value = data
                    }
                },
                showError = false
        )
    }

    /**
     * The response goes only to the debug log through ScreenAccessedCallback, and errors are not
     * shown.
     */
    fun sendScreenAccessed(trackingScreenName: String) {
        execute(this.api().sendScreenAccessed(trackingScreenName), ScreenAccessedCallback(), showError = false)
    }

    /**
     * The value is scaled with pricePrecision by NumberUtil.parseScaled, written as plain decimal
     * text, formatted by formatAmount and prefixed with currencySymbol.
     */
    fun updatePrimaryValue(value: String) {
        primaryValue.value = PublicInfoCache.currencySymbol +
                NumberUtil.formatAmount(
                        NumberUtil.parseScaled(value, PublicInfoCache.pricePrecision)
                                .toPlainString()
                )
    }


    /**
     * Same conversion as updatePrimaryValue, written to secondaryValue instead.
     */
    fun updateSecondaryValue(value: String) {
        secondaryValue.value = PublicInfoCache.currencySymbol +
                NumberUtil.formatAmount(
                        NumberUtil.parseScaled(value, PublicInfoCache.pricePrecision)
                                .toPlainString()
                )
    }

    /**
     * A missing balance or quote price falls back to "0"; totalBalance may still hold "-", which
     * is passed through as is. With no totalInvested value, netRatio becomes "0" and
     * formatNetRatio is not called.
     */
    fun updateNetRatio() {
        netRatio.value = totalInvested.value?.formatNetRatio(
                totalBalance.value ?: "0",
                quote.value?.price ?: "0"
        ) ?: "0"
    }


    /**
     * Errors are not shown and loading is not passed. Each of the three "EGT" balances becomes "0"
     * when the account, map, entry or field is null, or when parsing or formatting throws. Setting
     * totalBalance and availableBalance also drives their percent texts.
     */
    fun loadAssets() {
        execute(this.api().getAccountInfo(), object : BaseViewModel.Callback<AccountInfo> {
            override fun onSuccess(data: AccountInfo?) {
                totalBalance.value = data?.allCoinMap?.get("EGT")?.totalBalance?.let {
                    try {
                        NumberUtil.formatFourDigits(
                                NumberUtil.parseScaled(it, PublicInfoCache.coinPrecision)
                                        .toPlainString()
                        )
                    } catch (e: Exception) {
                        "0"
                    }

                } ?: "0"
                lockedBalance.value = data?.allCoinMap?.get("EGT")?.lockBalance?.let {
                    try {
                        NumberUtil.formatFourDigits(
                                NumberUtil.parseScaled(it, PublicInfoCache.coinPrecision)
                                        .toPlainString()
                        )
                    } catch (e: Exception) {
                        "0"
                    }

                } ?: "0"
                availableBalance.value = data?.allCoinMap?.get("EGT")?.normalBalance?.let {
                    try {
                        NumberUtil.formatFourDigits(
                                NumberUtil.parseScaled(it, PublicInfoCache.coinPrecision)
                                        .toPlainString()
                        )
                    } catch (e: Exception) {
                        "0"
                    }

                } ?: "0"


                // This one uses the currencyCode entry with pricePrecision and formatMoney. Its
                // fallback is "0.00", and a thrown error is also printed.
                coinPercent.value = data?.allCoinMap?.get(PublicInfoCache.currencyCode)?.normalBalance
                        ?.let {
                            try {
                                PublicInfoCache.currencySymbol + NumberUtil.formatMoney(
                                        NumberUtil.parseScaled(
                                                it,
                                                PublicInfoCache.pricePrecision
                                        ).toPlainString()
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                "0.00"
                            }

                        } ?: "0.00"
            }
        }, showError = false)
    }


    /**
     * The page is read from requestState at call time, and applyOrderPage advances it only when
     * the response succeeds, so a second call made before then repeats the same page.
     */
    fun loadOrderHistory() {
        execute(
                this.api().getOrderHistory(
                        currentCoin().symbol,
                        requestState.page,
                        requestState.pageSize
                ),
                object : BaseViewModel.Callback<EntrustBean> {
                    override fun onSuccess(data: EntrustBean?) {
                        orderHistory.value = data
                        applyOrderPage(data)
                    }

                },
                loading
        )
    }

    /**
     * Works like loadOrderHistory but calls getSymbolRecords, stores into tradeRecords and
     * advances paging through applyHistoryPage.
     */
    fun loadTradeRecords() {
        execute(
                this.api().getSymbolRecords(
                        currentCoin().symbol,
                        requestState.page,
                        requestState.pageSize
                ),
                object : BaseViewModel.Callback<EntrustBean> {
                    override fun onSuccess(data: EntrustBean?) {
                        tradeRecords.value = data
                        applyHistoryPage(data)
                    }

                },
                loading
        )
    }

    /**
     * This is the default refreshAction. It fetches getSymbolRecordsPage with the current page and
     * pageSize, and applyOrderPage advances paging.
     */
    fun loadTradeRecordsPage() {
        execute(
                this.api().getSymbolRecordsPage(
                        currentCoin().symbol,
                        requestState.page, requestState.pageSize
                ),
                object : BaseViewModel.Callback<EntrustBean> {
                    override fun onSuccess(data: EntrustBean?) {
                        tradeRecordsPage.value = data
                        applyOrderPage(data)
                    }

                },
                loading
        )
    }

    /**
     * Asks for one page of 10000 rows at the current page, ignoring pageSize; applyHistoryPage
     * still advances page by one.
     */
    fun loadAllTradeRecords() {
        execute(
                this.api().getSymbolRecordsPage(currentCoin().symbol, requestState.page, 10000),
                object : BaseViewModel.Callback<EntrustBean> {
                    override fun onSuccess(data: EntrustBean?) {
                        allTradeRecords.value = data
                        applyHistoryPage(data)
                    }

                },
                loading
        )
    }

    /**
     * Every success moves page on by one, even for an empty page, and canLoadMore is true only for
     * a non-null, non-empty order list. Example: page 1 with 10 orders gives page 2 and true; an
     * empty page 2 then gives page 3 and false.
     */
    fun applyHistoryPage(data: EntrustBean?) {
        requestState.isFirstLoad = false
        requestState.page += 1
        requestState.canLoadMore = !data?.getOrderList().isNullOrEmpty()
    }

    /**
     * Same steps as applyHistoryPage, used by loadOrderHistory and loadTradeRecordsPage.
     */
    fun applyOrderPage(data: EntrustBean?) {
        requestState.isFirstLoad = false
        requestState.page += 1
        requestState.canLoadMore = !data?.getOrderList().isNullOrEmpty()
    }

    /**
     * No showError argument is passed, so BaseViewModel's default applies.
     */
    fun cancelOrder(orderId: String) {
        execute(this.api().cancelOrder(orderId, currentCoin().symbol),
                object : BaseViewModel.Callback<Any> {
                    override fun onSuccess(data: Any?) {
                        orderCancelResult.value = data
                    }
                })
    }

    /**
     * Keeps the requesting cell with its trades so the observer can fill that row. A null response
     * posts nothing, and errors are not shown.
     */
    fun loadTradeListRequest(orderId: String, cell: HistoryOrderCell) {
        execute(
                this.api().getDealByOrderId(orderId, currentCoin().symbol),
                object : BaseViewModel.Callback<OrderDetailBean> {
                    override fun onSuccess(data: OrderDetailBean?) {
                        if (data != null) {
                            val tradeListRequest =
                                    TradeListRequest(cell = cell, tradeList = data.tradeList)
                            this@SummaryViewModel.tradeListRequest.value = tradeListRequest
                        }
                    }

                },
                showError = false
        )
    }

    /**
     * Same lookup as loadTradeListRequest, for a HistoryOrderSimpleCell, posted to
     * simpleTradeListRequest.
     */
    fun loadSimpleTradeListRequest(orderId: String, cell: HistoryOrderSimpleCell) {
        execute(
                this.api().getDealByOrderId(orderId, currentCoin().symbol),
                object : BaseViewModel.Callback<OrderDetailBean> {
                    override fun onSuccess(data: OrderDetailBean?) {
                        if (data != null) {
                            val tradeListRequest =
                                    TradeListRequestSimpleUI(cell = cell, tradeList = data.tradeList)
                            this@SummaryViewModel.simpleTradeListRequest.value = tradeListRequest
                        }
                    }

                },
                showError = false
        )
    }

    // Paging state shared by the summary list requests.
    data class RequestSummaryList(
            var canLoadMore: Boolean = false,
            var isFirstLoad: Boolean = true,
            var page: Int = 1,
            val pageSize: Int = 10
    )
}
