/*
 * Places a buy limit order for an amount of the base coin and keeps a ten-row order book on screen
 * while the fragment is visible. setupViews binds the shared view model, wires the amount field
 * and the order button, and derives the market config. onResume opens a socket whose onOpen
 * subscribes to the market's depth and ticker. onMessage parses frames off the main thread before
 * writing rows or the quote into the view model. The order button checks the amount, the price and
 * the cash balance before placeOrder; actionResult then logs analytics and offers the order
 * summary or a way back.
 */
package gold.everest.android.ui.opentrade.buylimit

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import gold.everest.android.R
import gold.everest.android.base.BaseFragment
import gold.everest.android.base.BaseViewModel
import gold.everest.android.binding.BuyMarketBinding
import gold.everest.android.cache.PublicInfoCache
import gold.everest.android.callback.InjectableFragment
import gold.everest.android.dialog.OpenTradeNoticeDialog
import gold.everest.android.market.coinmap.CoinMapBean
import gold.everest.android.order.detail.LimitItem
import gold.everest.android.order.params.OrderParams
import gold.everest.android.role.Quote
import gold.everest.android.role.TransactionData
import gold.everest.android.socket.KlineSocketClient
import gold.everest.android.socket.SocketListener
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
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.json.JSONObject

/**
 * Buy-side limit order screen of the simple UI, the mirror of SellLimitFragment: the user types
 * the EGT amount, the view model takes the price from the ask levels this screen's own depth
 * subscription fills, and the order needs enough cash for amount × price.
 */
class BuyLimitFragment : BaseFragment<BuyMarketBinding>(), InjectableFragment, SocketListener {
    /**
     * This is lateinit, so reading it before setupViews assigns it throws.
     */
    lateinit var coinMapBean: CoinMapBean
    private var isBuy = true
    /**
     * Holds a client only between onResume and onPause and is null otherwise, so the ?. calls on
     * it do nothing while paused.
     */
    private var orderBookListener: KlineSocketClient? = null
    /**
     * Holds the symbol and display scales of the current market. The depth channel and the row
     * formatting read it, falling back to an empty symbol or 2 decimals while it is null.
     */
    private var tradeConfig: OrderParams? = null

    /**
     * These are the last amount and price the order button read; actionResult reuses them for
     * analytics and the success message.
     */
    var volume = ""
    var price = ""

    // shared with the parent fragment, which also writes the ticker into it
    val viewModel by lazy {
        // parentFragment!! means this fragment must be hosted inside another fragment; otherwise
        // this throws.
        ViewModelProviders.of(parentFragment!!, viewModelFactory).get(TradeViewModel::class.java)
    }

    override fun getViewModel(): BaseViewModel? = null

    fun isBuy(): Boolean = isBuy

    override fun getLayoutId(): Int = R.layout.fragment_buy_limit_simpleui

    override fun isDataBound(): Boolean = true

    override fun setupViews() {
        binding.setViewModel(viewModel)
        binding.setBuyEnabled(isBuy)
        viewModel.onEnabledChanged(isBuy)

        // The amount field is bound to price; the buttons step it by 1.
        requireView().findViewById<TextView>(R.id.btn_add_amount_market).setOnClickListener {
            viewModel.multiplyLiveData(viewModel.price, 1)
        }
        requireView().findViewById<TextView>(R.id.btn_minus_amount_market).setOnClickListener {
            viewModel.divideLiveData(viewModel.price, 1)
        }

        val amountInput = binding.amountInput
        // With a coin precision of 0 the keyboard offers digits only; otherwise it also offers a
        // decimal point.
        amountInput.inputType = if (PublicInfoCache.coinPrecision == 0) InputType.TYPE_CLASS_NUMBER
        else InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        amountInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // As on the sell screen: accepted text is kept as typed, anything else is cut to
                // the coin precision, and "0" when it is not a number.
                val textValue = s.toString()
                // Empty text takes the else branch too.
                if (textValue.isNotEmpty() && isValidDecimalInput(textValue)) {
                    viewModel.price.value = textValue
                } else {
                    var amount = "0"
                    try {
                        amount = NumberUtil.showSNormal(
                            NumberUtil.parseScaled(textValue, PublicInfoCache.coinPrecision).toPlainString()
                        )
                    } catch (e: Exception) {
                    }
                    viewModel.price.value = amount
                }
                // Keeps the cursor after the last character of whatever the field holds after the
                // update.
                amountInput.setSelection(amountInput.text?.length ?: 0)
            }
        })

        requireView().findViewById<Button>(R.id.btn_open_trade).setOnClickListener {
            // Commas are stripped from both values before the checks, and the price comes from
            // egtLimitPrice, not from the field.
            volume = amountInput.text.toString().removeCommas()!!
            price = viewModel.egtLimitPrice.value.removeCommas()!!
            // Either value empty or zero stops here with the minimum-quantity toast, and nothing
            // is sent.
            if (volume == "" || volume == "0" || volume == "0.0" || price == "" || price == "0" || price == "0.0") {
                baseAction.showToast(getString(R.string.the_quantity_is_less_than_the_minimum_simpleui))
                return@setOnClickListener
            }
            // The cash balance must cover the amount at the resolved price; a missing balance
            // counts as "0".
            val total = NumberUtil.multiply2(volume, price).toPlainString()
            val cashBalance = viewModel.orderResult.value?.getCountCoinBalance() ?: "0"
            // For example, an amount of 2 at a price of 55.5 makes a total of 111. A cash balance
            // of 100 compares lower, so the deposit dialog shows instead of the order being
            // placed.
            if (NumberUtil.compareNumbers(cashBalance, total) < 0) {
                OpenTradeNoticeDialog(
                    requireContext(),
                    false,
                    getString(R.string.insuffucient_cash_balance_available),
                    getString(R.string.deposit_more_funds),
                    getString(R.string.ok),
                    false
                ).apply {
                    // The first button opens the home screen with the funds flag and closes this
                    // activity; the second button has no action of its own.
                    setFirstClickListener {
                        goHomeWithFunds()
                        requireActivity().finish()
                    }
                    setSecondClickListener {}
                }.build().show()
            } else {
                viewModel.placeOrder(isBuy, volume, price, 1)
            }
        }

        viewModel.actionResult.observe(this, Observer<Any> {
            // Runs for each actionResult value: it logs the success screen and the buy with its
            // volume, then shows the success dialog.
            AnalyticsTracker.logScreen(requireActivity(), AnalyticsTracker.ScreenName.LIMIT_BUY_SUCCESS.value)
            AnalyticsTracker.logEvent(requireActivity(), AnalyticsTracker.Tracker.BUY_EGT.value, Bundle().apply {
                putDouble(AnalyticsTracker.AnalyticsParam.TRADE_VOLUME.value, volume.toDouble())
                putString(AnalyticsTracker.AnalyticsParam.CURRENCY.value, PublicInfoCache.currencyCode)
                putInt(AnalyticsTracker.AnalyticsParam.COUNT.value, 1)
            })
            // The weight is the amount cut to 4 decimals, "0" if that fails.
            val weight = try {
                "" + NumberUtil.parseScaled(volume, 4)
            } catch (e: Exception) {
                "0"
            }
            // The per-unit price, cut to the price precision, after the currency symbol.
            val currency = PublicInfoCache.currencySymbol + NumberUtil.formatAmount(
                NumberUtil.parseScaled(price, PublicInfoCache.pricePrecision).toPlainString()
            )
            val data = TradeSuccessData(isBuy, true, weight, currency, this)
            OpenTradeNoticeDialog(
                requireContext(),
                true,
                data.buildSimpleMessage(),
                getString(R.string.view_order),
                getString(R.string.back_to_dashboard),
                false
            ).apply {
                // View order opens the summary screen and back to dashboard only closes; both end
                // this activity.
                setFirstClickListener {
                    goSummary()
                    requireActivity().finish()
                }
                setSecondClickListener {
                    requireActivity().finish()
                }
            }.build().show()
        })
        // points earned tracking
        viewModel.quoteJson.observe(this, Observer<JsonObject?> {
            AnalyticsTracker.logEvent(requireActivity(), AnalyticsTracker.Tracker.EARN_POINTS.value, Bundle().apply {
                putString(AnalyticsTracker.AnalyticsParam.TYPE_OF_EARNING.value, AnalyticsTracker.EarningType.BUY.value)
            })
        })
        viewModel.fetchOrderDetails()

        // coinMapBean is read by onOpen, so it is set here, before the socket opens on resume.
        coinMapBean = viewModel.currentCoin()
        // Expects the coin's name as two coins joined by "/" (e.g. "EGT/SGD"), whose parts become
        // base and quote; a name without "/" throws here. The coin's price and volume fields serve
        // as the price and quantity scales.
        tradeConfig = OrderParams(
            false,
            coinMapBean.symbol,
            coinMapBean.name.split("/")[0],
            coinMapBean.name.split("/")[1],
            coinMapBean.price,
            coinMapBean.volume
        )
        observeViewModel()
    }

    private fun observeViewModel() {
        // Keeping quantityDisplay observed makes the view model look up the ask price for each
        // amount typed; its estimate goes to buyTotal, which the binding shows.
        viewModel.quantityDisplay.observe(this, Observer<String> {
            viewModel.buyTotal.value = it
            Log.d("pricePerEgtLimit", "${viewModel.egtLimitPrice.value}")
        })
        // This observer only logs.
        viewModel.egtLimits.observe(this, Observer<List<LimitItem>> { list ->
            Log.d("dataOrderBookSell", "$list")
        })
    }

    private fun goHomeWithFunds() {
        val intent = Intent(requireContext(), HomeActivity::class.java)
        // SINGLE_TOP reuses HomeActivity when it already sits at the top of the stack instead of
        // starting a second one. The intent carries VIEW_FUNDS_EXTRA as true.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.putExtra("VIEW_FUNDS_EXTRA", true)
        startActivity(intent)
    }

    private fun goSummary() {
        baseAction.startActivity(SummarySimpleUIActivity::class.java)
    }

    /** The same rule as SellLimitFragment.isValidDecimalInput. */
    fun isValidDecimalInput(textValue: String): Boolean {
        // Only text containing "." can pass. Text ending in "." passes ("12."). So does an integer
        // part shorter than five characters that starts with "0" ("0.5"), or one of two or three
        // characters whose last character is "0" ("10.5", "120.5"). Everything else fails, e.g.
        // "12.5", ".5", "5" or "00000.5".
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

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.logScreen(requireActivity(), AnalyticsTracker.ScreenName.TRADING_BUY_MARKET.value)
        // A new client is created on each resume, and onOpen sends the subscriptions once the
        // client reports it.
        orderBookListener = KlineSocketClient(this@BuyLimitFragment)
    }

    override fun onPause() {
        super.onPause()
        // Disconnecting and dropping the client stops frames while the screen is not visible; the
        // next resume builds a fresh one.
        orderBookListener?.disconnect()
        orderBookListener = null
    }

    override fun onOpen() {
        // Subscribes to the depth channel of tradeConfig's symbol and to the ticker of
        // coinMapBean's symbol. onMessage matches frames against channel names built from the same
        // symbols.
        orderBookListener?.sendMessage(PriceFormatter.Formatter.depth(tradeConfig?.symbol ?: "").message)
        orderBookListener?.sendMessage(PriceFormatter.format(coinMapBean.symbol))
    }

    override fun onError(ex: Exception) {
        EverestLog.error(ex.message)
    }

    override fun onMessage(data: JSONObject, channel: String) {
        try {
            // Frames without a tick carry nothing to show and are dropped.
            if (data.isNull("tick")) {
                return
            }
            if (channel == PriceFormatter.Formatter.depth(tradeConfig?.symbol ?: "").channel) {
                // Parsing and sorting run on a background thread; only the LiveData write goes
                // back to the UI thread.
                doAsync {
                    val txData = JsonUtils.fromJson(data.toString(), TransactionData::class.java)
                    txData.tick?.let { depth ->
                        // Both sides by price, highest first.
                        depth.asks.sortWith(Comparator { a, b -> b[0].asDouble.compareTo(a[0].asDouble) })
                        depth.buys.sortWith(Comparator { a, b -> b[0].asDouble.compareTo(a[0].asDouble) })
                        uiThread {
                            updateOrderBook(depth)
                        }
                    }
                }
            }
            // The ticker's channel name is built with isChannel = true, unlike the subscribe
            // message sent in onOpen.
            if (channel == PriceFormatter.format(coinMapBean.symbol, isChannel = true)) {
                doAsync {
                    val quote = JsonUtils.fromJson(data.optJSONObject("tick").toString(), Quote::class.java)
                    uiThread {
                        viewModel.selectedQuote.value = quote
                    }
                }
            }
        } catch (e: Exception) {
            // A failure on the calling thread is printed and the frame is skipped.
            e.printStackTrace()
        }
    }

    /**
     * Ten ask rows (the ten lowest asks, lowest first) and ten bid rows (the ten highest bids), as
     * SellLimitFragment builds them: each row carries the running amount from the first row and
     * its share of the side's total in percent; missing levels are "--" rows.
     */
    private fun updateOrderBook(depth: TransactionData.Tick) {
        // depth.asks arrives highest first, so takeLast(10) keeps the ten lowest before they are
        // re-sorted by price; bids keep their highest-first order.
        val asks = depth.asks.takeLast(10).sortedBy { it[0].asFloat }
        val bids = depth.buys.take(10)
        viewModel.egtLimits.value = limitRows(asks, true)
        viewModel.filteredLimits.value = limitRows(bids, false)
    }

    private fun limitRows(levels: List<JsonArray>, isSell: Boolean): ArrayList<LimitItem> {
        // For example, amounts 2, 3 and 5 give a total of 10 and rows at 20, 50 and 100 percent,
        // followed by seven "--" rows. With levels present but a zero total, the percent is 0/0,
        // which toInt turns into 0.
        var total = 0f
        for (level in levels) {
            total += level[1].asFloat
        }
        // Always ten rows, indexed 0 to 9, whatever the depth.
        val rows = ArrayList<LimitItem>(10)
        var running = 0f
        for (i in 0..9) {
            if (i < levels.size) {
                running += levels[i][1].asFloat
                // Price and amount go through formatScale at the market's scales, or at 2 decimals
                // while tradeConfig is null; the running amount is kept unformatted.
                rows.add(
                    LimitItem(
                        i,
                        DecimalUtil.formatScale(levels[i][0].toString().trim(), tradeConfig?.priceScale ?: 2),
                        DecimalUtil.formatScale(levels[i][1].toString().trim(), tradeConfig?.quantityScale ?: 2),
                        (running / total * 100).toInt(),
                        running,
                        isSell
                    )
                )
            } else {
                rows.add(LimitItem(i, "--", "--", 0, 0f, isSell))
            }
        }
        return rows
    }
}
