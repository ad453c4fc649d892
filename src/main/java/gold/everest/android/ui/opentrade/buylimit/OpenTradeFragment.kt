/*
 * Shows an order-entry screen whose inner container swaps between a limit form and a market form,
 * and feeds a live quote for the current coin from a kline socket into the view model. setupViews
 * must run first: it reads the buy/sell argument, captures the current coin, creates the socket
 * client, registers a selection listener on the host activity, installs the limit form and
 * requests order details. When the socket opens, onOpen sends the formatted symbol. Each matching
 * tick is parsed off the main thread and posted back to the view model, which may also prefill the
 * limit price. onDestroyView disconnects the socket.
 */
package gold.everest.android.ui.opentrade.buylimit

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import gold.everest.android.R
import gold.everest.android.role.Quote
import gold.everest.android.market.coinmap.CoinMapBean
import gold.everest.android.socket.KlineSocketClient
import gold.everest.android.socket.SocketListener
import gold.everest.android.base.BaseFragment
import gold.everest.android.base.BaseViewModel
import gold.everest.android.binding.FrameBaseBinding
import gold.everest.android.callback.InjectableFragment
import gold.everest.android.ui.opentrade.OpenTradeTabActivity
import gold.everest.android.util.EverestLog
import gold.everest.android.util.JsonUtils
import gold.everest.android.util.NumberUtil
import gold.everest.android.util.PriceFormatter
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.json.JSONObject

class OpenTradeFragment : BaseFragment<FrameBaseBinding>(), InjectableFragment, SocketListener {

    override fun getLayoutId(): Int = R.layout.fragment_open_trade

    override fun isDataBound(): Boolean = true

    /**
     * Created on first access, scoped to this fragment and built through viewModelFactory, so the
     * factory must be available before anything reads viewModel.
     */
    val viewModel: TradeViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
                .get(TradeViewModel::class.java)
    }

    override fun getViewModel() : BaseViewModel {
        return viewModel
    }

    /**
     * Each call replaces whatever child sits in container_fragment. commit() only schedules the
     * swap, so the new child appears after the current call returns.
     */
    private fun replaceFragment(fragment: Fragment) {
        val t = childFragmentManager.beginTransaction()
        t.replace(R.id.container_fragment, fragment)
        t.commit()
    }

    /**
     * Assigned only in setupViews; onOpen and onMessage read it and throw
     * UninitializedPropertyAccessException if they run before then.
     */
    lateinit var coinMapBean: CoinMapBean
    /**
     * Null until setupViews, so the safe calls in onOpen and onDestroyView do nothing before it is
     * created.
     */
    private var presenter: KlineSocketClient? = null

    override fun setupViews() {
        // With no arguments bundle the value is true, but a bundle that lacks the key makes
        // getBoolean return false.
        viewModel.onVisibilityChanged(arguments?.getBoolean(IS_BUY_EXTRA) ?: true)
        coinMapBean = viewModel.currentCoin()
        // This fragment is passed as the SocketListener, so onOpen, onMessage and onError receive
        // this client's callbacks.
        presenter = KlineSocketClient(this)
        // The cast throws ClassCastException unless activity is an OpenTradeTabActivity.
        val tabActivity = activity as OpenTradeTabActivity
        tabActivity.setBuyListener(object : OpenTradeTabActivity.MarketSelectionListener {
            override fun onBuySelected() {
                // Buy shows BuyMarketFragment and disables the activity's view model. Sell shows
                // TradeLimitFragment and enables it.
                tabActivity.viewModel.setEnabled(false)
                replaceFragment(BuyMarketFragment())
            }

            override fun onSellSelected() {
                tabActivity.viewModel.setEnabled(true)
                replaceFragment(TradeLimitFragment())
            }
        })

        // The first content is the limit form. The enabling on the next line goes to this
        // fragment's own view model, not the activity's.
        replaceFragment(TradeLimitFragment())
        viewModel.setEnabled(true)
        viewModel.fetchOrderDetails()
    }

    override fun onMessage(data: JSONObject, channel: String) {
        // Messages whose "tick" is missing or null are dropped, as are ticks for other channels.
        // The channel is matched against the symbol formatted with isChannel = true, while onOpen
        // sends it without that flag.
        if (!data.isNull("tick")) {
            if (channel == PriceFormatter.format(coinMapBean.symbol, isChannel = true)) {
                // JSON parsing runs on a background thread, and only the LiveData writes inside
                // uiThread touch the view model.
                doAsync {
                    val tickObject = data.optJSONObject("tick")
                    val quote = JsonUtils.fromJson(tickObject.toString(), Quote::class.java)
                    uiThread {
                        viewModel.selectedQuote.setValue(quote)
                        // only prefill the limit price while it is still unset
                        if (viewModel.egtLimitPrice.value?.isEmpty() != false
                                || viewModel.egtLimitPrice.value == "0") {
                            // The prefill check traces as follows: a null value gives null !=
                            // false, so it is true; "" and "0" also pass, while "12" leaves the
                            // user's price alone. A null price, or any exception from formatting
                            // with 4 as the fraction argument, stores "0".
                            viewModel.egtLimitPrice.setValue(if (quote.price == null) "0" else try {
                                "${NumberUtil.formatFraction(quote.price.toString(), 4)}"
                            } catch (e: Exception) {
                                "0"
                            })
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the formatted coin symbol as soon as the socket connects. onMessage then waits for
     * ticks on the channel form of that same symbol.
     */
    override fun onOpen() {
        presenter?.sendMessage(PriceFormatter.format(coinMapBean.symbol))
    }

    /**
     * Errors are only logged here; nothing in this class reconnects the socket.
     */
    override fun onError(ex: Exception) {
        EverestLog.error(ex.message)
    }

    /**
     * The socket is closed with the view, but presenter keeps its reference after disconnect.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.disconnect()
    }

    companion object {
        const val IS_BUY_EXTRA = "IS_BUY_EXTRA"
    }
}
