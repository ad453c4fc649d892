/*
 * Hosts the limit trade forms in a child container and keeps a K-line socket open for the current
 * coin. `setupViews` stores the coin before it creates the socket client, because `onOpen`
 * subscribes with `coinMapBean.symbol`. On each matching tick, the JSON is parsed off the main
 * thread and posted back to the UI thread. There it updates `selectedQuote` and sets the limit
 * price, but only while that price is unset. Tab callbacks from the host activity swap the child
 * form and flip the activity view model's enabled flag.
 */
package gold.everest.android.ui.opentrade.buylimit

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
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

class OpenTradeSimpleFragment : BaseFragment<FrameBaseBinding2>(), InjectableFragment, SocketListener {
    companion object {}

    /**
     * Replaces whatever form is in the container, and any exception from the transaction is
     * printed instead of thrown.
     */
    private fun showFragment(fragment: Fragment) {
        try {
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(
                    R.id.container_fragment_simpleui,
                    fragment
            )
            transaction.commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    val viewModel by lazy {
        // Scoped to this fragment, so children that ask `parentFragment` for `TradeViewModel` get
        // this same instance.
        ViewModelProviders.of(this, viewModelFactory).get(TradeViewModel::class.java)
    }

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    lateinit var coinMapBean: CoinMapBean
    private var presenter: KlineSocketClient? = null

    override fun setupViews() {
        // A missing `IS_BUY_EXTRA` argument counts as true.
        viewModel.onVisibilityChanged(arguments?.getBoolean("IS_BUY_EXTRA")
                ?: true)

        coinMapBean = viewModel.currentCoin()
        presenter = KlineSocketClient(this)

        // The cast throws unless the host activity is `OpenTradeTabActivitySimpleUI`.
        val activity = activity as OpenTradeTabActivitySimpleUI

        activity.setTabSelectionListener(object : OpenTradeTabActivitySimpleUI.TabSelectionListener {
            override fun onBuySelected() {
                activity.viewModel.setEnabled(false)
                showFragment(BuyLimitFragment())
            }

            override fun onSellSelected() {
                activity.viewModel.setEnabled(true)
                showFragment(TradeLimitFragment())
            }
        })

        // The first form shown is `TradeLimitFragment`, with this fragment's view model enabled;
        // the tab callbacks set the flag on the activity's view model instead.
        showFragment(TradeLimitFragment())
        viewModel.setEnabled(true)
        viewModel.fetchOrderDetails()
    }

    override fun onMessage(data: JSONObject, channel: String) {
        if (!data.isNull("tick")) {
            val coinFormat = PriceFormatter.format(coinMapBean.symbol, isChannel = true)

            // Ticks whose channel does not match the channel name formatted from the current coin
            // are dropped.
            if (channel == coinFormat) {
                doAsync {
                    val jsonTick = data.optJSONObject("tick")

                    val quote = JsonUtils.fromJson<Quote>(
                            jsonTick.toString(),
                            Quote::class.java
                    )
                    uiThread {
                        val selectedQuote: MutableLiveData<Quote> =
                                viewModel.selectedQuote
                        selectedQuote.value = quote
                        val price: String? = quote.price
                        // Only fill the limit price while it is still unset
                        if (viewModel.egtLimitPrice.value.isNullOrEmpty() || viewModel.egtLimitPrice.value == "0")
                            // The price is written with 4 fraction digits, or as "0" if it is null
                            // or fails to format; because a nonzero value stops further writes,
                            // later ticks do not overwrite a price that is already set.
                            viewModel.egtLimitPrice.value =
                                    (if (price != null)
                                        try {
                                            "${NumberUtil.formatFraction(price, 4)}"
                                        } catch (e: Exception) {
                                            "0"
                                        }
                                    else
                                        "0")
                    }
                }
            }
        }
    }

    override fun onOpen() {
        presenter?.sendMessage(
                PriceFormatter.format(
                        coinMapBean.symbol))
    }

    override fun onError(ex: Exception) {
        EverestLog.error(ex.message)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes the socket together with the view; `presenter` is still null if `setupViews`
        // never ran.
        presenter?.disconnect()
    }

    override fun getLayoutId() = R.layout.fragment_open_trade_simpleui

    override fun isDataBound()= true

}
