/*
 * Hosts the simple-UI trade screen: it swaps the child order fragment in a container when the host
 * activity's tab listener fires, and streams live quotes for the current coin from a kline socket
 * into the fragment-scoped TradeViewModel. setupViews must run first, since it sets coinMapBean
 * and creates the socket client. After that, onOpen subscribes to the coin, onMessage parses
 * matching ticks off the main thread and publishes them on the UI thread, and onDestroyView
 * disconnects the client.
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
import gold.everest.android.binding.FrameBaseBinding2
import gold.everest.android.callback.InjectableFragment
import gold.everest.android.ui.opentrade.OpenTradeTabActivitySimpleUI
import gold.everest.android.util.EverestLog
import gold.everest.android.util.JsonUtils
import gold.everest.android.util.NumberUtil
import gold.everest.android.util.PriceFormatter
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.json.JSONObject

class OpenTradeSimpleUiFragment : BaseFragment<FrameBaseBinding2>(), InjectableFragment, SocketListener {

    /**
     * Null until setupViews runs, so the safe calls in onOpen and onDestroyView do nothing if it
     * was never created.
     */
    private var channelSubscriber: KlineSocketClient? = null
    /**
     * Read by onOpen and onMessage to build channel names; reading it before setupViews assigns it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var coinMapBean: CoinMapBean

    /**
     * Built on first access from viewModelFactory and scoped to this fragment.
     */
    val viewModel: TradeViewModel by lazy { ViewModelProviders.of(this, viewModelFactory).get(
        TradeViewModel::class.java) }


    override fun setupViews() {
        // Missing arguments or a missing flag default to true.
        viewModel.onVisibilityChanged(arguments?.getBoolean("IS_BUY_EXTRA") ?: true)

        // Assigned before the socket client exists, so its callbacks find the coin already set.
        coinMapBean = viewModel.currentCoin()

        channelSubscriber = KlineSocketClient(this)

        (activity as OpenTradeTabActivitySimpleUI).run{
            // The cast throws ClassCastException under any other host activity. onBuySelected
            // disables the activity view model and shows SellLimitFragment; onSellSelected enables
            // it and shows TradeLimitFragment2.
            setSecondTabSelectionListener(object : OpenTradeTabActivitySimpleUI.TabSelectionListener{
                override fun onBuySelected() {
                    this@run.viewModel.setEnabled(false)
                    this@OpenTradeSimpleUiFragment.replaceFragment(
                        SellLimitFragment()
                    )
                }

                override fun onSellSelected() {

                    this@run.viewModel.setEnabled(true)
                    this@OpenTradeSimpleUiFragment.replaceFragment(
                        TradeLimitFragment2()
                    )
                }

            })
        }

        // The starting state matches onSellSelected: TradeLimitFragment2 is shown and the activity
        // view model is enabled.
        replaceFragment(TradeLimitFragment2())

        (activity as OpenTradeTabActivitySimpleUI).viewModel.setEnabled(true)
        viewModel.fetchOrderDetails()


    }

    private fun replaceFragment(fragment: Fragment){
        // replace removes whatever fragment is in the container, so one order form is shown at a
        // time; commit only schedules the transaction.
        childFragmentManager.beginTransaction().replace(R.id.container_fragment_simpleui,fragment).commit()
    }

    companion object {}

    override fun isDataBound(): Boolean = true

    override fun getLayoutId(): Int = R.layout.fragment_open_trade_simpleui

    override fun getViewModel(): BaseViewModel = viewModel

    override fun onError(ex: Exception) {
        EverestLog.error(ex.message)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the socket so no further ticks reach the view model once the view is gone.
        channelSubscriber?.disconnect()
    }


    override fun onMessage(data: JSONObject, channel: String) {

        if (!data.isNull("tick")) {
            // only ticks of the current symbol's channel are handled
            if (channel == PriceFormatter.format(this@OpenTradeSimpleUiFragment.coinMapBean.symbol, isChannel = true)) {
                // JSON parsing runs on a background thread, and view model fields are written only
                // inside uiThread.
                doAsync {
                    val tickJSONObject = data.optJSONObject("tick")
                    val quote = JsonUtils.fromJson(tickJSONObject.toString(), Quote::class.java)
                    uiThread {

                        viewModel.selectedQuote.value = quote

                        // The limit price is seeded from a tick only while it is empty or "0"; a
                        // value already present, such as "12.5", is kept on later ticks. A null
                        // price or a formatting exception leaves "0", so the next tick can try
                        // again.
                        if (viewModel.egtLimitPrice.value.isNullOrEmpty() || viewModel.egtLimitPrice.value == "0") {
                            viewModel.egtLimitPrice.value = quote.price?.let {
                                try {
                                    "" + NumberUtil.formatFraction(it, 4)
                                } catch (e: Exception) {
                                    "0"
                                }
                            } ?: "0"
                        }
                    }
                }
            }
        }

    }

    override fun onOpen() {
        // Subscribes with the plain symbol format, while onMessage compares incoming channels
        // against the isChannel form.
        channelSubscriber?.sendMessage(PriceFormatter.format(this.coinMapBean.symbol))
    }



}
