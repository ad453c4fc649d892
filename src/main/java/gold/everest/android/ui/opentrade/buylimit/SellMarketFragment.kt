/*
 * A market sell screen that shares a TradeViewModel with its parent fragment and sends the typed
 * quantity through it as an order. The quantity field is copied into priceInput as the user types
 * or taps the plus and minus buttons. The open-trade click checks the quantity against zero and
 * against the base coin balance in orderResult before calling placeOrder. Results arrive later
 * through LiveData: actionResult shows the success dialog and responseJson logs an earning event.
 * setupViews needs the view to exist because it uses requireView, and it ends by asking for order
 * details, which fill orderResult.
 */
package gold.everest.android.ui.opentrade.buylimit

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import gold.everest.android.R
import gold.everest.android.ResourceIds
import gold.everest.android.base.BaseFragment
import gold.everest.android.base.BaseViewModel
import gold.everest.android.binding.OpenTradeEditBinding
import gold.everest.android.cache.PublicInfoCache
import gold.everest.android.callback.InjectableFragment
import gold.everest.android.dialog.OpenTradeNoticeDialog
import gold.everest.android.ui.home.HomeActivity
import gold.everest.android.ui.opentrade.TradeSuccessData
import gold.everest.android.ui.summary.SummaryActivity
import gold.everest.android.util.AnalyticsTracker
import gold.everest.android.util.NumberUtil as BigDecimalUtils

class SellMarketFragment : BaseFragment<OpenTradeEditBinding>(), InjectableFragment {
    private val viewModel by lazy {
        // Scoping to parentFragment gives every child fragment of the same parent one shared
        // instance; the !! throws if this fragment is not nested. The lazy delegate creates it on
        // first use in setupViews.
        ViewModelProviders.of(parentFragment!!, viewModelFactory).get(TradeViewModel::class.java)
    }
    /**
     * Holds the quantity captured at the last open-trade click, with commas removed, or a value
     * from setQuantity. The actionResult observer treats an empty value as no order attempted.
     */
    private var quantity: String = ""

    fun setQuantity(value: String) {
        quantity = value
    }

    private fun openHome() {
        val homeLauncher = Intent(requireContext(), HomeActivity::class.java)
        // With SINGLE_TOP, a HomeActivity already at the top of the stack gets this intent in
        // onNewIntent instead of a new instance being created.
        homeLauncher.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        homeLauncher.putExtra("VIEW_FUNDS_EXTRA", true)
        startActivity(homeLauncher)
    }

    private fun openSummary() {
        baseAction.navigateToWithExtras(
            SummaryActivity::class.java, bundleOf("HISTORY_TAB_SELECTED" to true)
        )
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreen(
            requireActivity(), AnalyticsTracker.ScreenName.TRADING_SELL_MARKET.value
        )
    }

    override fun setupViews() {
        // Layout expressions bind to the shared viewModel's LiveData through this binding.
        binding.setViewModel(viewModel)

        //EGT addition click
        requireView().findViewById<TextView>(ResourceIds.btn_add_egt).setOnClickListener {
            // Both buttons act on priceInput, the same LiveData the text watcher below writes.
            viewModel.multiplyLiveData(viewModel.priceInput, 1)
        }
        //EGT minus click
        requireView().findViewById<TextView>(ResourceIds.btn_minus_egt).setOnClickListener {
            viewModel.divideLiveData(viewModel.priceInput, 1)
        }

        requireView().findViewById<AppCompatEditText>(ResourceIds.edt_egt)
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val textValue = s.toString()

                    // Partial decimals pass through unchanged, so "1.0" stays "1.0". "1.25" fails
                    // isValidQuantity and is parsed at coinPrecision, then reformatted. Empty text
                    // also takes the else branch, where any exception stores "0".
                    if (textValue.isNotEmpty() && isValidQuantity(textValue)) {
                        viewModel.priceInput.value = textValue
                    } else {
                        viewModel.priceInput.value = try {
                            BigDecimalUtils.formatFourDigits(BigDecimalUtils.parseScaled(textValue,
                                PublicInfoCache.coinPrecision).toPlainString())
                        } catch (ex: Exception) {
                            "0"
                        }
                    }
                    // Keeps the cursor at the end of the field's text after each change; the ?: 0
                    // covers a null Editable.
                    requireView().findViewById<AppCompatEditText>(ResourceIds.edt_egt)
                        .setSelection(requireView().findViewById<AppCompatEditText>(ResourceIds.edt_egt).text?.length
                            ?: 0)
                }
            })

        requireView().findViewById<Button>(ResourceIds.btn_open_trade).setOnClickListener {
            // Removing commas lets grouped input such as "1,250.5" become "1250.5" before the
            // numeric checks.
            quantity = requireView().findViewById<AppCompatEditText>(ResourceIds.edt_egt).text.toString().replace(",", "")
            val quantityErrorText = getString(R.string.the_quantity_is_less_than_the_minimum)
            // An empty string or any value that parses as zero is rejected; any other value goes
            // on to the balance check.
            if (getQuantity() == "" || getQuantity().toBigDecimalOrNull()?.signum() == 0) {
                baseAction.showErrorDialog(quantityErrorText)
            } else {
                Log.d("SellMarketTrade", "quantity " + getQuantity())
                Log.d(
                    "SellMarketTrade", "total " + viewModel.orderResult.value?.getBaseCoinBalance()
                )
                // A negative result means the balance is below the quantity: balance "10" against
                // quantity "12" gives a negative result. Until orderResult holds a value, the
                // balance counts as "0", so any positive quantity opens the insufficient-balance
                // dialog.
                val availableEgtBalance =
                    BigDecimalUtils.compareNumbers(viewModel.orderResult.value?.getBaseCoinBalance() ?: "0",
                        getQuantity())
                if (availableEgtBalance < 0) {
                    val errorMessage =
                        getString(R.string.insuffucient_egt_balance_available)
                    val errorTitle =
                        getString(R.string.deposit_more_funds)
                    val positiveActionText = getString(R.string.ok)
                    OpenTradeNoticeDialog(requireContext(),
                        false,
                        errorMessage,
                        errorTitle,
                        positiveActionText,
                        false).apply {
                        // OK opens the home screen with VIEW_FUNDS_EXTRA set and finishes the
                        // hosting activity; the second listener is empty.
                        setFirstClickListener {
                            openHome()
                            requireActivity().finish()
                        }
                        setSecondClickListener {}
                    }.build().show()
                } else {
                    // placeOrder returns nothing here; its outcome comes back through
                    // actionResult.
                    viewModel.placeOrder(false, getQuantity(), "", 2)
                }
            }
        }

        // Every actionResult emission after an open-trade click logs the sale and shows the
        // success dialog, using the quantity captured at the last open-trade click.
        viewModel.actionResult.observe(viewLifecycleOwner) {
            // Skips emissions that arrive while no quantity has been captured, such as a value
            // already held when the observer attaches.
            if (getQuantity().isEmpty()) return@observe
            AnalyticsTracker.trackScreen(requireActivity(),
                AnalyticsTracker.ScreenName.TRADING_SELL_MARKET.value)
            AnalyticsTracker.trackEvent(requireActivity(),
                AnalyticsTracker.Tracker.SELL_EGT.value,
                bundleOf(
                    AnalyticsTracker.AnalyticsParam.TRADE_VOLUME.value to getQuantity()
                        .toDouble(),
                    AnalyticsTracker.AnalyticsParam.CURRENCY.value to PublicInfoCache.currentCoin,
                    AnalyticsTracker.AnalyticsParam.COUNT.value to 1))
            // Needs viewModel.price to hold a value when actionResult fires, because the !! throws
            // otherwise. The quantity is shown with 4 fraction digits, or "0" if formatting
            // throws.
            val args = TradeSuccessData(isBuy = false,
                true,
                PublicInfoCache.currencySymbol + viewModel.price.value!!,
                try {
                    "${BigDecimalUtils.formatFraction(getQuantity(), 4)}"
                } catch (ex: Exception) {
                    "0"
                },
                this)
            OpenTradeNoticeDialog(requireContext(),
                true,
                args.buildMarketMessage(),
                getString(R.string.view_order),
                getString(R.string.back_to_dashboard),
                false).apply {
                // View order opens SummaryActivity on the history tab and then finishes; the
                // second button only finishes the activity.
                setFirstClickListener {
                    openSummary()
                    requireActivity().finish()
                }
                setSecondClickListener {
                    requireActivity().finish()
                }
            }.build().show()
        }

        // Logs the sell earning event on every responseJson emission, whatever its content.
        viewModel.responseJson.observe(viewLifecycleOwner) {
            AnalyticsTracker.trackEvent(requireActivity(),
                AnalyticsTracker.Tracker.EARN_POINTS.value,
                bundleOf(AnalyticsTracker.AnalyticsParam.TYPE_OF_EARNING.value to AnalyticsTracker.EarningType.SELL.value))
        }

        // Starts the load whose result fills orderResult, the source of the balance that the
        // open-trade click checks.
        viewModel.fetchOrderDetails()
    }

    fun getQuantity(): String {
        return quantity
    }

    // Lets partially typed decimals (trailing dot or zeros) through without reformatting
    fun isValidQuantity(textValue: String): Boolean {
        // Traces: "12." is true because of the trailing dot; "1.05" is true because its decimals
        // start with '0'; "1.20" and "1.250" are true because of a trailing zero; "1.25",
        // "1.00005" and text without a dot are false.
        if (textValue.contains(".")) {
            val decimals = textValue.substringAfter(".")
            if (textValue.last() == '.' || (decimals.length < 5 && decimals.first() == '0') ||
                (decimals.length == 2 && decimals[1] == '0') || (decimals.length == 3 && decimals[2] == '0')
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Returns null; this fragment reaches its view model through the lazy viewModel property.
     */
    override fun getViewModel(): BaseViewModel? = null

    override fun getLayoutId() = R.layout.fragment_sell_market

    override fun isDataBound() = true
}
