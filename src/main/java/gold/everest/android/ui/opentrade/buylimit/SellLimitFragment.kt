/*
 * Collects a quantity for a limit order, checks it against the balance held by a view model shared
 * with the parent fragment, places the order and shows a success dialog. The order-button handler
 * stores volume and price in fields, and the actionResult observer reads them back for analytics
 * and the success message. While the fragment is resumed, a socket client subscribes to depth and
 * quote channels for the current coin. Depth ticks are sorted off the UI thread and turned into
 * ten-row ask and bid lists pushed to the view model. setupViews must run before the socket opens,
 * because onOpen reads coinMapBean and tradeConfig, which setupViews assigns.
 */
package gold.everest.android.ui.opentrade.buylimit

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import gold.everest.android.R
import gold.everest.android.base.BaseFragment
import gold.everest.android.base.BaseViewModel
import gold.everest.android.role.Quote
import gold.everest.android.role.TransactionData
import gold.everest.android.market.coinmap.CoinMapBean
import gold.everest.android.order.detail.EntrustBean
import gold.everest.android.order.detail.LimitItem
import gold.everest.android.cache.PublicInfoCache
import gold.everest.android.socket.KlineSocketClient
import gold.everest.android.socket.SocketListener
import gold.everest.android.binding.OpenTradeInputBinding
import gold.everest.android.callback.InjectableFragment
import gold.everest.android.order.params.OrderParams
import gold.everest.android.ui.home.HomeActivity
import gold.everest.android.ui.opentrade.TradeSuccessData
import gold.everest.android.ui.summary.SummarySimpleUIActivity
import gold.everest.android.util.AnalyticsTracker
import gold.everest.android.util.DecimalUtil
import gold.everest.android.util.EverestLog
import gold.everest.android.util.JsonUtils
import gold.everest.android.util.NumberUtil
import gold.everest.android.util.PriceFormatter
import gold.everest.android.util.format.removeCommas
import gold.everest.android.dialog.OpenTradeNoticeDialog
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.json.JSONObject
import java.util.ArrayList

/**
 * Acts as its own socket listener: onOpen, onMessage and onError are called by the
 * KlineSocketClient created in onResume.
 */
class SellLimitFragment : BaseFragment<OpenTradeInputBinding>(), InjectableFragment, SocketListener {
    /**
     * Assigned in setupViews from viewModel.currentCoin(). Being lateinit, any read before that
     * (for example in onOpen or onMessage) throws UninitializedPropertyAccessException.
     */
    lateinit var coinMapBean: CoinMapBean
    /**
     * Nothing in this class assigns it, so it stays false: orders are placed with isBuy = false
     * and the success observer takes the sell branch.
     */
    private var isBuy = false
    /**
     * Non-null only between onResume and onPause. The safe calls in onOpen send nothing while it
     * is null.
     */
    private var orderBookListener: KlineSocketClient? = null

    // shared with the parent fragment
    val viewModel by lazy {
        // Scoped to the parent fragment, so sibling fragments under the same parent get the same
        // TradeViewModel instance. The first access throws if this fragment has no parent.
        ViewModelProviders.of(parentFragment!!, viewModelFactory).get(TradeViewModel::class.java)
    }

    /**
     * The trade model is reached through the lazy viewModel property instead of through this hook.
     */
    override fun getViewModel(): BaseViewModel? {
        return null
    }

    fun isBuy(): Boolean {
        return isBuy
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_sell_limit_simpleui
    }

    override fun isDataBound(): Boolean {
        return true
    }

    override fun setupViews() {
        binding.setOpenTradeModel(viewModel)
        // Passes the constant false from isBuy, both to the binding and to onEnabledChanged below.
        binding.setIsEmpty(isBuy)
        viewModel.onEnabledChanged(isBuy)
        binding.setOpenTradeModel(viewModel)

        //-----------------Limit Trade simple ui---------------
        (getCachedView(R.id.btn_add_egt) as TextView).setOnClickListener(View.OnClickListener {
            viewModel.multiplyLiveData(viewModel.quantity, 1)
        })
        (getCachedView(R.id.btn_minus_egt) as TextView).setOnClickListener(View.OnClickListener {
            viewModel.divideLiveData(viewModel.quantity, 1)
        })

        // number of digits
        if (PublicInfoCache.DecimalSettings.coinPrecision == 0) {
            (getCachedView(R.id.edt_egt) as AppCompatEditText).setInputType(InputType.TYPE_CLASS_NUMBER)
        } else {
            (getCachedView(R.id.edt_egt) as AppCompatEditText).setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        }
        (getCachedView(R.id.edt_egt) as AppCompatEditText).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Pushes each edit into viewModel.quantity. Text accepted by isValidDecimalInput (for
            // example "0.5") is stored as typed. Anything else, including whole numbers such as
            // "12", is rescaled to coinPrecision decimals and reformatted.
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                val textValue: String = s.toString()

                if (textValue.length > 0 && isValidDecimalInput(textValue)) {
                    viewModel.quantity.value = textValue
                } else {
                    // Fallback used when parseScaled or showSNormal throws, for example on empty
                    // text, so quantity becomes "0" rather than keeping a stale value.
                    var volume = "0"
                    try {
                        volume = NumberUtil.showSNormal(
                            NumberUtil.parseScaled(
                                textValue,
                                PublicInfoCache.DecimalSettings.coinPrecision
                            ).toPlainString()
                        )
                    } catch (e: Exception) {
                        // ignore
                    }
                    // The cursor is then moved to the end of the field so typing continues after
                    // the last character.
                    viewModel.quantity.value = volume
                }
                (getCachedView(R.id.edt_egt) as AppCompatEditText).setSelection(
                    (getCachedView(R.id.edt_egt) as AppCompatEditText).text?.length ?: 0
                )
            }
        })
        (getCachedView(R.id.btn_open_trade) as Button).setOnClickListener(View.OnClickListener {
            // get volume data
            val inputString: String =
                (getCachedView(R.id.edt_egt) as AppCompatEditText).text.toString()
                    .removeCommas()!!
            // Commas are stripped first so grouped input such as "1,000" reaches the order as
            // "1000". The !! throws if removeCommas yields null.
            volume = inputString

            // get price data
            price =
                viewModel.egtLimitPrice.value.removeCommas()!!
            // Shown when either value is empty or written as "0" or "0.0".
            val samllestQuantity: String =
                getString(R.string.the_quantity_is_less_than_the_minimum_simpleui)
            // The null tests cannot be true for these non-null String fields. Rejection rests on
            // the string comparisons, which match only those exact spellings.
            if (volume == null || volume == "" || volume == "0" || volume == "0.0" || price == null || price == "" || price.toString() == "0" || price.toString() == "0.0") {
                baseAction.showToast(samllestQuantity)
                return@OnClickListener
            }

            // check sufficient balance
            NumberUtil.multiply2(volume, price)
            // The balance is the base-coin balance from the latest orderResult, or "0" when none
            // has arrived. That means every order is refused until order details load.
            val egtBalance: String
            val entrust = viewModel.orderResult.value
            egtBalance = (entrust as EntrustBean?)?.getBaseCoinBalance() ?: "0"
            // The comparison is against the entered volume alone, not volume times price. Example:
            // balance "2" and volume "3" compare below zero and open the notice dialog; balance
            // "3" and volume "3" place the order.
            if (NumberUtil.compareNumbers(egtBalance, volume) < 0) {
                OpenTradeNoticeDialog(
                    requireContext(),
                    false,
                    getString(R.string.insuffucient_egt_balance_available),
                    getString(R.string.deposit_more_funds),
                    getString(R.string.ok),
                    true,
                ).apply {
                    // The first button leads to the home screen asking for the funds view. The
                    // second button only closes the dialog.
                    setFirstClickListener {
                        goHomeWithFunds()
                    }
                    setSecondClickListener {}
                }.build().show()
            } else {
                // The trailing 1 is passed through as given; its meaning lies inside placeOrder.
                viewModel.placeOrder(isBuy, volume, price, 1)
            }
        })

        //-----------------Limit Trade simple ui---------------

        viewModel.actionResult.observe(this, Observer<Any> { success: Any? ->

            if (isBuy()) {
                // buy egt
                AnalyticsTracker.logScreen(
                    requireActivity(),
                    AnalyticsTracker.ScreenName.LIMIT_BUY_SUCCESS.value
                )
                AnalyticsTracker.logEvent(
                    requireActivity(),
                    AnalyticsTracker.Tracker.BUY_EGT.value,
                    Bundle().apply {
                        putDouble(
                            AnalyticsTracker.AnalyticsParam.TRADE_VOLUME.value,
                            volume.toDouble()
                        )
                        putString(
                            AnalyticsTracker.AnalyticsParam.CURRENCY.value,
                            PublicInfoCache.DecimalSettings.currencyCode
                        )
                        putInt(
                            AnalyticsTracker.AnalyticsParam.COUNT.value,
                            1
                        )
                    })
            } else {
                // sell egt
                AnalyticsTracker.logScreen(
                    requireActivity(),
                    AnalyticsTracker.ScreenName.LIMIT_SELL_SUCCESS.value
                )
                // Because isBuy stays false, this is the branch that actually runs.
                AnalyticsTracker.logEvent(
                    requireActivity(),
                    AnalyticsTracker.Tracker.SELL_EGT.value,
                    Bundle().apply {
                        putDouble(
                            AnalyticsTracker.AnalyticsParam.TRADE_VOLUME.value,
                            volume.toDouble()
                        )
                        putString(
                            AnalyticsTracker.AnalyticsParam.CURRENCY.value,
                            PublicInfoCache.DecimalSettings.currencyCode
                        )
                        putInt(
                            AnalyticsTracker.AnalyticsParam.COUNT.value,
                            1
                        )
                    })
            }
            // weight
            val weight = if (volume != null) {
                // Weight is the volume rescaled to 4 decimal places, falling back to "0" if
                // parsing fails.
                try {
                    "" + NumberUtil.parseScaled(volume, 4)
                } catch (e: Exception) {
                    "0"
                }
            } else {
                "0"
            }
            // Despite the name, this is the limit price alone, with commas removed. It is not
            // multiplied by the volume before formatting below.
            val totalUsd: String =
                price.removeCommas() ?: "0"
            // currency symbol + amount
            val currency = (PublicInfoCache.DecimalSettings.currencySymbol
                    + NumberUtil.formatAmount(
                NumberUtil.parseScaled(totalUsd, PublicInfoCache.DecimalSettings.pricePrecision)
                    .toPlainString()
            ))

            // data for Success builder
            val data = TradeSuccessData(false, true, weight, currency, this)
            // Both buttons finish the host activity. The first also opens the order summary, and
            // it starts that activity before finishing so the summary is launched from a live
            // activity.
            OpenTradeNoticeDialog(
                requireContext(),
                true,
                data.buildSimpleMessage(),
                getString(R.string.view_order),
                getString(R.string.back_to_dashboard),
                false
            ).apply {
                setFirstClickListener {

                    goSummary()
                    requireActivity().finish()
                }
                setSecondClickListener{
                    requireActivity().finish()
                }
            }.build().show()


        })
        // points earned tracking
        viewModel.quoteJson.observe(this, Observer<JsonObject?> { jsonObject: JsonObject? ->
            AnalyticsTracker.logEvent(requireActivity(),
                AnalyticsTracker.Tracker.EARN_POINTS.value,
                Bundle().apply {
                    // Every emission of quoteJson is logged as a BUY earning, whatever the
                    // payload.
                    putString(
                        AnalyticsTracker.AnalyticsParam.TYPE_OF_EARNING.value,
                        AnalyticsTracker.EarningType.BUY.value
                    )
                })
        })
        // Every emission of responseJson is logged as a SELL earning. The JSON itself is not read.
        viewModel.responseJson.observe(this, Observer<JsonObject?> { jsonObject: JsonObject? ->
            AnalyticsTracker.logEvent(
                requireActivity(),
                AnalyticsTracker.Tracker.EARN_POINTS.value,
                Bundle().apply {
                    putString(
                        AnalyticsTracker.AnalyticsParam.TYPE_OF_EARNING.value,
                        AnalyticsTracker.EarningType.SELL.value
                    )
                })
        })
        viewModel.fetchOrderDetails()

        // Must be assigned here, before the socket opens in onResume, since onOpen and onMessage
        // read it.
        coinMapBean = viewModel.currentCoin()
        // The coin name is split on "/". The part before the slash and the part after it are
        // passed in that order, so "A/B" gives "A" and "B". A name without "/" throws
        // IndexOutOfBoundsException at index 1.
        tradeConfig = OrderParams(
            false,
            coinMapBean.symbol,
            coinMapBean.name.split("/")[0],
            coinMapBean.name.split("/")[1],
            coinMapBean.price,
            coinMapBean.volume
        )
        // Registers the observers on the order-book lists and precision. In the code shown they
        // only write to the log.
        observeViewModel()
    }

    /**
     * FLAG_ACTIVITY_SINGLE_TOP makes an existing HomeActivity at the top of the task receive the
     * intent through onNewIntent instead of being created again. The boolean extra tells it to
     * show funds.
     */
    private fun goHomeWithFunds() {
        val intent = Intent(requireContext(), HomeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.putExtra("VIEW_FUNDS_EXTRA", true)
        startActivity(intent)
    }
//-----------------Limit Trade simple ui---------------

    private var tradeConfig: OrderParams? = null
    /**
     * Lazily created map from view id to view. It is cleared in onViewDestroyed so views from a
     * destroyed hierarchy are not returned after the view is recreated.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Only opens the summary screen. The caller finishes the activity afterwards.
     */
    private fun goSummary() {
        baseAction.startActivity(
            SummarySimpleUIActivity::class.java
        )
    }

    //-----------------Limit Trade simple ui---------------
    var volume = ""
    /**
     * Set by the order button and read by the actionResult observer, so it describes the most
     * recent order attempt.
     */
    var price = ""

    /**
     * Decides whether typed text is kept verbatim. Text without "." always returns false. Text
     * ending in "." returns true ("5."). Otherwise the part before the dot must start with "0" and
     * be under five characters, or be two characters ending in "0", or be three characters ending
     * in "0". So "0.5" and "10.5" return true, while "12.5" returns false.
     */
    fun isValidDecimalInput(textValue: String): Boolean {
        if (textValue.contains(".")) {
            if (textValue.last().toString() != ".") {
                val integerPart = textValue.substringBefore(".")
                if ((integerPart.length >= 5 || integerPart.firstOrNull()?.toString() != "0")
                    && (integerPart.length != 2 || integerPart[1].toString() != "0")
                    && (integerPart.length != 3 || integerPart[2].toString() != "0")
                ) {
                    return false
                }
            }
            return true
        }
        return false
    }
//---------------Limit Trade simple ui---------------

    fun observeViewModel() {
        // price:amount
        viewModel.filteredLimits.observe(this, Observer<ArrayList<LimitItem>> {
            // The observers in this method only log current list contents and view-model values
            // for inspection. Nothing on screen changes here.
            Log.d(
                "dataOrderBookBuy",
                "${it.toString()}"
            )
            Log.d("Volume_Buffer", "${viewModel.api.publicInfoManager.getLiteTradeVolumeBuffer()}")
            Log.d("pricePerEgtLimit", "${viewModel.egtLimitPrice.value}")
            Log.d("isBuy", "${isBuy()}")
            Log.d("amountBuyMarket", "${viewModel.buyTotal.value?.removeCommas()}")
        })

        // price:amount
        viewModel.egtLimits
            .observe(this, Observer<List<LimitItem>> { list -> Log.d("dataOrderBookSell", "${list.toString()}") })

        // Logs each precision value emitted.
        viewModel.precision.observe(this, Observer<Int> { size: Int ->
            Log.d(
                "orderBookNumberItem",
                "$size"
            )
        })
    }

    /**
     * Clearing the cache prevents getCachedView from returning views of the destroyed layout.
     */
    override fun onViewDestroyed() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Called after super so the cache is emptied once the base class has finished tearing the
        // view down.
        onViewDestroyed()
    }

    /**
     * Looks the id up in the cache first and falls back to findViewById on the fragment's root.
     * When there is no root it returns null without caching. A lookup that found nothing is cached
     * as null and retried next time. Callers cast the result with as, which throws on null, so
     * they must run while the view exists.
     */
    fun getCachedView(i: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap<Int, View?>()
        }
        var rv: View? = (viewCache!!.get(i))
        if (rv == null) {
            val root = view ?: return null
            rv = root.findViewById(i)
            viewCache!!.put(i, rv)
        }
        return rv;
    }

    /**
     * A new socket client is built on every resume and paired with the disconnect in onPause, so
     * no client outlives a pause.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsTracker.logScreen(
            requireActivity(),
            AnalyticsTracker.ScreenName.TRADING_SELL_MARKET.value
        )
        // Passing this registers the fragment as the listener for onOpen, onMessage and onError.
        orderBookListener = KlineSocketClient(this@SellLimitFragment)
    }

    override fun onPause() {
        super.onPause()

        // Disconnects before the reference is dropped, so the old client stops delivering messages
        // after the pause.
        orderBookListener?.disconnect()
        orderBookListener = null
    }

    /**
     * Orders rows by element 0, read as Float, ascending. In updateOrderBook this puts the
     * selected ask rows in rising price order.
     */
    private class VolumeComparator : Comparator<JsonArray> {
        override fun compare(jsonArray1: JsonArray, jsonArray2: JsonArray): Int =
            jsonArray1[0].asFloat.compareTo(jsonArray2[0].asFloat)
    }

    /**
     * Orders rows by element 0, read as Double, descending.
     */
    private class DescendingPriceComparator : Comparator<JsonArray> {
        override fun compare(jsonArray1: JsonArray, jsonArray2: JsonArray): Int =
            jsonArray2[0].asDouble.compareTo(jsonArray1[0].asDouble)
    }

    /**
     * Same ordering as DescendingPriceComparator; it is applied to the buy rows.
     */
    private class DescendingPriceOrderComparator : Comparator<JsonArray> {
        override fun compare(jsonArray1: JsonArray, jsonArray2: JsonArray): Int =
            jsonArray2[0].asDouble.compareTo(jsonArray1[0].asDouble)
    }

    /**
     * Sends two requests once connected: the depth subscription for tradeConfig's symbol (an empty
     * symbol if tradeConfig is not yet set) and the formatted request for the current coin's
     * symbol.
     */
    override fun onOpen() {
        orderBookListener?.sendMessage(
            PriceFormatter.Formatter.depth(tradeConfig?.symbol ?: "").message
        )
        orderBookListener?.sendMessage(
            PriceFormatter.format(
                coinMapBean.symbol
            )
        )
    }

    /**
     * Only logs the message. The client is neither reconnected nor cleared here.
     */
    override fun onError(ex: Exception) {
        EverestLog.error(ex.message)
    }

    /**
     * Routes a message by channel. Depth messages are parsed and sorted on a background thread,
     * then handed to updateOrderBook on the UI thread. Quote messages are parsed in the background
     * and posted to selectedQuote. Messages without a "tick" field are dropped. The try covers
     * only the synchronous part; exceptions thrown inside the doAsync blocks are outside it.
     */
    override fun onMessage(
        data: JSONObject,
        channel: String
    ) {
        try {
            if (data.isNull("tick")) {
                return
            }

            // should only be depth info
            val subbed = PriceFormatter.Formatter.depth(tradeConfig?.symbol ?: "")
            // The channel is rebuilt from tradeConfig's symbol, so it has to match the
            // subscription sent in onOpen for depth data to be used.
            if (channel == subbed.channel) {
                doAsync {
                    val txData = JsonUtils.fromJson(data.toString(), TransactionData::class.java)
                    txData.tick?.let { depth ->
                        if (depth.asks.size > 1) {
                            // Asks are sorted by price from high to low here. updateOrderBook then
                            // takes the last ten, which are the lowest-priced asks.
                            depth.asks.sortWith(DescendingPriceComparator())
                        }
                        if (depth.buys.size > 1) {
                            depth.buys.sortWith(DescendingPriceOrderComparator())
                        }
                        uiThread {
                            updateOrderBook(txData)
                        }
                    }
                }
            }

            // Built with isChannel = true, so it can be compared with the channel name of incoming
            // messages rather than with the request sent in onOpen.
            val subbedKline = PriceFormatter.format(coinMapBean.symbol, isChannel = true)
            if (channel == subbedKline) {
                doAsync {
                    val tickJSONObject = data.optJSONObject("tick")
                    val quote = JsonUtils.fromJson(tickJSONObject.toString(), Quote::class.java)
                    uiThread {
                        viewModel.selectedQuote.value = quote
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds ten ask rows and ten bid rows for the order book. Each row carries a formatted price
     * and amount, the running amount total and that total as a percentage of the ten-row sum. Rows
     * beyond the available data show "--" with 0 percent.
     */
    private fun updateOrderBook(txData: TransactionData) {
        // asks are sell orders
        txData.tick?.let { depth ->

            val totalVolumeSellOrders = if (depth.asks.size >= 10) {
                // subList returns a view, so the sort below reorders these rows inside depth.asks
                // itself. With ten or fewer asks the whole list is sorted, which is why the other
                // branch can read depth.asks directly and still see rising prices.
                depth.asks.subList(
                    depth.asks.size - 10,
                    depth.asks.size
                )
            } else {
                depth.asks
            }
            if (totalVolumeSellOrders.size > 1) {
                totalVolumeSellOrders.sortWith(VolumeComparator())
            }
            var totalSell = 0f

            for (orderSumSell in totalVolumeSellOrders) {
                // Element 1 of each row is the amount. totalSell is the sum over the same rows
                // that are displayed, so no percentage can exceed 100.
                totalSell += orderSumSell[1].asFloat
            }
            // bids are buy orders
            var totalBuy = 0f
            val totalVolumeBuyOrders = if (depth.buys.size >= 10) {
                // Bids stay in descending price order, so the first ten are the highest bids.
                depth.buys.subList(0, 10)
            } else {
                depth.buys
            }
            for (orderSumBuy in totalVolumeBuyOrders) {
                totalBuy += orderSumBuy[1].asFloat
            }

            val data = ArrayList<LimitItem>(10)
            val dataOrderBookBuy = ArrayList<LimitItem>(10)
            var sellAmost = 0f
            var buyAlmost = 0f

            // Always exactly ten iterations, so each list receives ten rows whatever the depth
            // size.
            for (i in 0..9) {
                // display prices based on whether
                // buy order or sell order
                if (depth.asks.size > 10) {
                    for (j in 0..i) {

                        // The cumulative amount is recomputed from row 0 on each pass, because
                        // both totals are reset at the end of the loop.
                        sellAmost += totalVolumeSellOrders[j][1].asFloat
                    }
                    // Truncates toward zero. Example: amounts 1, 2, 3 summing to 6 give 16, 50 and
                    // 100. When the total is 0, 0/0 is NaN and toInt yields 0.
                    val procent = (sellAmost / totalSell * 100).toInt()
                    data.add(
                        LimitItem(
                            i,
                            // price
                            DecimalUtil.formatScale(
                                totalVolumeSellOrders[i][0].toString().trim(),
                                tradeConfig?.priceScale ?: 2
                            ),
                            // amount
                            DecimalUtil.formatScale(
                                totalVolumeSellOrders[i][1].toString(),
                                tradeConfig?.quantityScale ?: 2
                            ),
                            procent,
                            sellAmost,
                            true
                        )
                    )
                } else {
                    // Covers ten or fewer asks. Indices past the end fall through to the
                    // placeholder row.
                    if (i < depth.asks.size) {
                        for (j in 0..i) {
                            sellAmost += depth.asks[j][1].asFloat
                        }
                        val aProcent = (sellAmost / totalSell * 100).toInt()

                        data.add(
                            LimitItem(
                                i,
                                // price
                                DecimalUtil.formatScale(
                                    depth.asks[i][0].toString().trim(),
                                    tradeConfig?.priceScale ?: 2
                                ),
                                // amount
                                DecimalUtil.formatScale(
                                    depth.asks[i][1].toString().trim(),
                                    tradeConfig?.quantityScale ?: 2
                                ),
                                aProcent,
                                sellAmost,
                                true
                            )
                        )
                    } else {
                        data.add(
                            LimitItem(
                                i,
                                "--",
                                "--",
                                0,
                                sellAmost,
                                true
                            )
                        )
                    }
                }

                // Bid rows follow the same cumulative scheme against totalBuy, with the same
                // placeholder when fewer than i + 1 bids exist.
                if (depth.buys.size > i) {
                    for (j in 0..i) {

                        buyAlmost += depth.buys[j][1].asFloat
                    }
                    val procent = (buyAlmost / totalBuy * 100).toInt()

                    dataOrderBookBuy.add(
                        LimitItem(
                            i,
                            // price
                            DecimalUtil.formatScale(
                                depth.buys[i][0].toString().trim(),
                                tradeConfig?.priceScale ?: 2
                            ),
                            // amount
                            DecimalUtil.formatScale(
                                depth.buys[i][1].toString().trim(),
                                tradeConfig?.quantityScale ?: 2
                            ),
                            procent,
                            buyAlmost,
                            false
                        )
                    )
                } else {
                    dataOrderBookBuy.add(
                        LimitItem(
                            i,
                            "--",
                            "--",
                            0,
                            buyAlmost,
                            false
                        )
                    )
                }
                // Reset so the next row's inner loop starts its running total from zero.
                sellAmost = 0.0f
                buyAlmost = 0.0f
            }

            // Ask rows go to egtLimits as a read-only copy, and bid rows go to filteredLimits.
            // Both are observed in observeViewModel.
            viewModel.egtLimits.value = data.toList()
            viewModel.filteredLimits.value = dataOrderBookBuy
        }
    }
//-------------Limit Trade simple ui-----------------
}
