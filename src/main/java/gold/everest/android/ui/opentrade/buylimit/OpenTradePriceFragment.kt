/*
 * Lets the user type a price or amount and open a buy order through a TradeViewModel shared with
 * the parent fragment. setupViews wires everything: the plus and minus buttons and the text
 * watcher write into viewModel.price, and the open-trade button checks the typed quantity and
 * balance before calling placeOrder. Observers on actionResult and quoteJson then report
 * analytics, and the actionResult observer shows a result dialog. The click handler writes
 * quantity and totalAmount and the success observer reads them later, so that observer reports the
 * values from the last click.
 */
package gold.everest.android.ui.opentrade.buylimit

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import gold.everest.android.R
import gold.everest.android.ResourceIds
import gold.everest.android.base.BaseFragment
import gold.everest.android.base.BaseViewModel
import gold.everest.android.binding.OpenTradeInputBinding2
import gold.everest.android.cache.PublicInfoCache
import gold.everest.android.callback.InjectableFragment
import gold.everest.android.dialog.OpenTradeNoticeDialog
import gold.everest.android.ui.home.HomeActivity
import gold.everest.android.ui.opentrade.TradeSuccessData
import gold.everest.android.ui.summary.SummarySimpleUIActivity
import gold.everest.android.util.AnalyticsTracker
import gold.everest.android.util.NumberUtil

/**
 * Works only when nested inside a parent fragment, because the view model lookup dereferences
 * parentFragment.
 */
class OpenTradePriceFragment : BaseFragment<OpenTradeInputBinding2>(), InjectableFragment {

    /**
     * Set from the input field, with commas stripped, on each open-trade click; read later when
     * the success observer logs trade volume.
     */
    var quantity = ""
    /**
     * Cleared to an empty string on every accepted click, then passed to placeOrder and parsed
     * into the success dialog's price label.
     */
    var totalAmount = ""

    // Shared with the parent fragment
    val viewModel: TradeViewModel by lazy {
        // Scoping to the parent fragment gives sibling fragments the same instance; the !! throws
        // if this fragment has no parent.
        ViewModelProviders.of(parentFragment!!, viewModelFactory).get(TradeViewModel::class.java)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_buy_market_simpleui
    }

    /**
     * Returns no view model of its own; the shared TradeViewModel is bound by hand at the start of
     * setupViews.
     */
    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun isDataBound(): Boolean {
        return true
    }

    private fun showFunds() {
        Log.i("MarketSimple", "showFunds")
        val intent = Intent(requireContext(), HomeActivity::class.java)
        // SINGLE_TOP reuses an existing HomeActivity at the top of the stack, which then gets the
        // funds extra through onNewIntent instead of a new instance.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.putExtra("VIEW_FUNDS_EXTRA", true)
        startActivity(intent)
    }

    private fun openSummary() {
        baseAction.navigateTo(SummarySimpleUIActivity::class.java)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreen(
            requireActivity(),
            AnalyticsTracker.ScreenName.TRADING_BUY_MARKET.value()
        )
    }

    override fun setupViews() {

        // Must run before any binding expression reads the view model, which is why it is the
        // first step.
        binding!!.setViewModel(viewModel)
        requireView().findViewById<TextView>(ResourceIds.btn_add_amount_market)
            .setOnClickListener {
                viewModel.multiplyLiveData(viewModel.price, 1)
            }
        requireView().findViewById<TextView>(ResourceIds.btn_minus_amount_market)
            .setOnClickListener {
                viewModel.divideLiveData(viewModel.price, 1)
            }

        requireView().findViewById<AppCompatEditText>(ResourceIds.edt_amount_buy_market)
            .addTextChangedListener(object :
                TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val textValue = s.toString()
                    // Typed text is posted unchanged only when isValidAmount accepts it: "0.5" is
                    // posted as is, while "12" has no dot and is posted as
                    // NumberUtil.formatFraction("12", 4), or "0" if formatting throws.
                    if ((textValue.isNotEmpty()) && isValidAmount(textValue)) {
                        // postValue applies the value later on the main thread, so price may still
                        // hold the old text for the rest of this callback.
                        viewModel.price.postValue(textValue)
                    } else {
                        viewModel.price.postValue(
                            try {
                                "" + NumberUtil.formatFraction(
                                    textValue,
                                    4
                                )
                            } catch (e: Exception) {
                                "0"
                            }
                        )
                    }
                    // Puts the cursor back at the end of whatever text the field holds after each
                    // change.
                    requireView().findViewById<AppCompatEditText>(ResourceIds.edt_amount_buy_market)
                        .setSelection(
                            requireView().findViewById<AppCompatEditText>(ResourceIds.edt_amount_buy_market).text?.length
                                ?: 0
                        )
                }

                override fun afterTextChanged(s: Editable?) {

                }

            })
        requireView().findViewById<Button>(ResourceIds.btn_open_trade).setOnClickListener { view ->


            Log.d("precisionVolume>>", PublicInfoCache.coinPrecision.toString())
            Log.d("precisionPrice>>", PublicInfoCache.pricePrecision.toString())
            val quantityWithComa =
                requireView().findViewById<AppCompatEditText>(ResourceIds.edt_amount_buy_market).text.toString()
            // Removes grouping commas, so "1,250.5" becomes "1250.5" before any check or order.
            quantity = quantityWithComa.replace(",", "")
            val message = getString(R.string.the_quantity_is_less_than_the_minimum)
            // Only these three exact strings are rejected; "0.00" or "00" pass this check.
            if (quantity != "" && quantity != "0" && quantity != "0.0") {

                totalAmount = ""
                val entrustBean = viewModel.orderResult.value
                // With no order result the balance counts as "0", and a missing price also counts
                // as "0"; 0 against 0 is not below, so the order is still placed.
                val amount = entrustBean?.getCountCoinBalance() ?: "0"
                val limitPrice = viewModel.price.value
                // A negative result, meaning the balance is below the price, shows the deposit
                // dialog instead of placing the order.
                if (NumberUtil.compareNumbers(amount, limitPrice ?: "0") < 0) {
                    val notice = getString(R.string.deposit_more_funds)
                    val yes = getString(R.string.ok)
                    val dialogIsAdded = OpenTradeNoticeDialog(
                        requireContext(),
                        false, message,
                        notice, yes, false

                    )
                    dialogIsAdded.run {
                        setFirstClickListener {
                            showFunds()
                            // Closes the trading screen after HomeActivity is started, so going
                            // back does not return here.
                            requireActivity().finish()
                        }
                        setSecondClickListener {
                        }
                        build()
                    }.show()

                } else
                    viewModel.placeOrder(true, quantity, totalAmount, 2)
            } else {
                baseAction.showMessage(message)
            }
        }
        // Uses the fragment as lifecycle owner, so results are delivered only while it is started
        // and observation stops when it is destroyed.
        viewModel.actionResult.observe(this, Observer {
            val event = AnalyticsTracker.Tracker.BUY_EGT.value()
            AnalyticsTracker.trackScreen(
                requireActivity(),
                AnalyticsTracker.ScreenName.SIMPLE_BUY_SUCCESS.value()
            )
            val bundle = Bundle()
            bundle.putDouble(
                AnalyticsTracker.AnalyticsParam.TRADE_VOLUME.value(),
                quantity.toDouble()
            )
            bundle.putString(
                AnalyticsTracker.AnalyticsParam.CURRENCY.value(),
                PublicInfoCache.currencyCode
            )
            bundle.putInt(AnalyticsTracker.AnalyticsParam.COUNT.value(), 1)
            AnalyticsTracker.trackEvent(
                requireActivity(),
                event,
                bundle
            )
            val numStr = totalAmount
            val priceLabel =
                PublicInfoCache.currencySymbol + numStr.let {
                    NumberUtil.formatAmount(
                        NumberUtil.parseScaled(
                            it, PublicInfoCache.pricePrecision
                        ).toPlainString()
                    )
                }

            // Takes its text from viewModel.totalAmount plus a trailing space, which must be
            // non-null here or the !! throws.
            val quantityLabel = quantity.let {
                viewModel.totalAmount.value!! + " "
            }
            var notice = TradeSuccessData(
                true,
                true,
                priceLabel,
                quantityLabel,
                this
            ).buildMarketMessage()
            val yes = getString(R.string.view_order)
            val no = getString(R.string.back_to_dashboard)
            val dialogIsAdded =
                OpenTradeNoticeDialog(requireContext(), true, notice, yes, no, false)
            dialogIsAdded.run {
                // View order opens the summary screen and closes this activity, while the second
                // button only closes it.
                setFirstClickListener {
                    openSummary()
                    requireActivity().finish()
                }
                setSecondClickListener {
                    requireActivity().finish()
                }
                build()
            }.show()
        })
        // Each quoteJson emission logs one earn-points event of the buy type, whatever the emitted
        // value.
        viewModel.quoteJson.observe(this, Observer {
            AnalyticsTracker.trackEvent(
                requireActivity(),
                AnalyticsTracker.Tracker.EARN_POINTS.value(),
                Bundle().apply {
                    putString(
                        AnalyticsTracker.AnalyticsParam.TYPE_OF_EARNING.value(),
                        AnalyticsTracker.EarningType.BUY.value()
                    )
                })
        })
        // Runs last, after all listeners and observers are registered, so they are in place before
        // this call.
        viewModel.fetchOrderDetails()
    }

    // True for input ending in '.', or whose integer part starts with '0' (under 5 digits) or has a '0' at index 1 or 2
    fun isValidAmount(textValue: String): Boolean {
        // Input without a dot, such as "12", is always rejected here.
        if (textValue.contains(".")) {

            // A trailing dot, as in "5.", is accepted without looking at the digits.
            if (textValue.last() != '.') {
                val beforeDecimal = textValue.substringBefore(".")
                // Worked cases: "0123.5" has the integer part "0123" (four digits, leading zero)
                // and passes; "10.5" passes on the second-digit zero; "100.5" passes on the
                // third-digit zero; "12.5" and "01234.5" fail.
                if ((beforeDecimal.length < 5 && beforeDecimal.firstOrNull() == '0') || (beforeDecimal.length == 2 && beforeDecimal[1] == '0') || (beforeDecimal.length == 3 && beforeDecimal[2] == '0')) {
                    return true
                }
            } else {
                return true
            }
        }
        return false
    }

}
