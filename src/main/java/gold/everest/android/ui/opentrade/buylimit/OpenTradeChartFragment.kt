/*
 * Runs a market sell form inside a parent fragment, sharing that parent's TradeViewModel so both
 * see the same input and order state. The quantity field writes into priceInput through a text
 * watcher, and the plus and minus buttons change that same value through the view model. The
 * open-trade button checks the typed quantity and the balance taken from orderResult, then calls
 * placeOrder. The actionResult observer logs analytics and shows a success dialog, and the
 * responseJson observer logs an earn-points event. setupViews registers both observers before it
 * calls fetchOrderDetails.
 */
package gold.everest.android.ui.opentrade.buylimit

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import gold.everest.android.R
import gold.everest.android.base.BaseFragment
import gold.everest.android.base.BaseViewModel
import gold.everest.android.callback.InjectableFragment
import gold.everest.android.cache.PublicInfoCache
import gold.everest.android.order.detail.EntrustBean
import gold.everest.android.binding.AbstractOpenTradeFormBinding
import gold.everest.android.ui.home.HomeActivity
import gold.everest.android.ui.opentrade.TradeSuccessData
import gold.everest.android.ui.summary.SummarySimpleUIActivity
import gold.everest.android.util.AnalyticsTracker
import gold.everest.android.util.NumberUtil
import gold.everest.android.dialog.OpenTradeNoticeDialog

/**
 * Layout and binding come from the base class; getViewModel returns null, so the shared model is
 * bound by hand in setupViews.
 */
class OpenTradeChartFragment : BaseFragment<AbstractOpenTradeFormBinding>(), InjectableFragment {

    // Shared with the parent fragment
    private val viewModel: TradeViewModel by lazy {
        // Scoped to parentFragment, so this fragment must be nested in another fragment; it is
        // created on first access in setupViews, not at construction.
        ViewModelProviders.of(parentFragment!!, viewModelFactory).get(TradeViewModel::class.java)
    }
    /**
     * Holds the comma-free text from the last open-trade click, and the actionResult observer
     * reads it later for the volume and the message, so it must be set before the order result
     * arrives.
     */
    var quantity = ""

    override fun getLayoutId(): Int {
        return R.layout.fragment_sell_market_simpleui
    }

    override fun getViewModel(): BaseViewModel? {
        return null
    }

    private fun openHome() {
        val intent = Intent(requireContext(), HomeActivity::class.java)
        // SINGLE_TOP reuses a HomeActivity already at the top of the stack instead of starting a
        // second one, so the funds extra may arrive through onNewIntent.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.putExtra("VIEW_FUNDS_EXTRA", true)
        startActivity(intent)
    }

    private fun openSummary() {
        baseAction.startActivity(SummarySimpleUIActivity::class.java)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreen(requireActivity(), AnalyticsTracker.ScreenName.TRADING_SELL_MARKET.value)

    }

    override fun setupViews() {
        binding.setViewModel(viewModel)
        view!!.findViewById<TextView>(R.id.btn_add_egt)
            .setOnClickListener { viewModel.multiplyLiveData(viewModel.priceInput, 1) }
        view!!.findViewById<TextView>(R.id.btn_minus_egt)
            .setOnClickListener { viewModel.divideLiveData(viewModel.priceInput, 1) }

        // A coin precision of zero allows whole numbers only; any other precision also allows a
        // decimal point on the keyboard.
        if (PublicInfoCache.DecimalSettings.coinPrecision == 0) {
            view!!.findViewById<AppCompatEditText>(R.id.edt_egt).inputType = InputType.TYPE_CLASS_NUMBER
        } else {
            view!!.findViewById<AppCompatEditText>(R.id.edt_egt).inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        }

        view!!.findViewById<AppCompatEditText>(R.id.edt_egt).addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Text accepted by isValidQuantity is stored as typed, so partial input such
                    // as "5." is kept while the user is still typing.
                    if (s.toString().isNotEmpty() && isValidQuantity(s.toString())) {
                        viewModel.priceInput.value = s.toString()
                    } else {
                        // Any other text is parsed at pricePrecision and reformatted as money;
                        // null text or a parse error falls back to "0.00".
                        viewModel.priceInput.value =
                            "${
                                if (s != null) try {
                                    NumberUtil.formatMoney(
                                        NumberUtil.parseScaled(
                                            s.toString(),
                                            PublicInfoCache.DecimalSettings.pricePrecision
                                        ).toPlainString()
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    "0.00"
                                } else "0.00"
                            }"
                    }
                    // Places the cursor after the last character of whatever text the field holds
                    // once priceInput has been updated.
                    view!!.findViewById<AppCompatEditText>(R.id.edt_egt).setSelection(
                        view!!.findViewById<AppCompatEditText>(R.id.edt_egt).text?.length ?: 0
                    )
                }
            }
        )

        view!!.findViewById<Button>(R.id.btn_open_trade)
            .setOnClickListener {
                // Commas are removed so that formatted text such as "1,250.5" can be compared and
                // sent as a plain number.
                quantity =
                    view!!.findViewById<AppCompatEditText>(R.id.edt_egt).text.toString()
                        .replace(",", "")
                val minQuantityText = getString(R.string.the_quantity_is_less_than_the_minimum)
                // Only the exact strings "", "0" and "0.0" are rejected here; a value like "0.00"
                // goes on to the balance check.
                if (quantity == "" || quantity == null || quantity == "0" || quantity == "0.0") {
                    baseAction.showToast(minQuantityText)
                    return@setOnClickListener
                }
                // The available balance comes from the order details loaded into orderResult, and
                // it counts as "0" until they arrive. A negative compare result means the balance
                // is smaller than the quantity.
                val egtBalance = (viewModel.orderResult.value as EntrustBean?)?.getBaseCoinBalance() ?: "0"
                if (NumberUtil.compareNumbers(egtBalance, quantity) < 0) {
                    val dialog = OpenTradeNoticeDialog(
                        requireContext(),
                        false,
                        minQuantityText,
                        getString(R.string.deposit_more_funds),
                        getString(R.string.ok),
                        false
                    )
                    // The first button sends the user to the funds view on the home screen and
                    // closes this activity; the second button only closes the dialog.
                    dialog.setFirstClickListener {
                        openHome()
                        requireActivity().finish()
                    }
                    dialog.setSecondClickListener {
                    }
                    dialog.build().show()
                    return@setOnClickListener
                }
                viewModel.placeOrder(false, quantity, "", 2)
            }

        viewModel.actionResult.observe(this, Observer {
            // Tracking Screen
            AnalyticsTracker.trackScreen(
                requireActivity(),
                AnalyticsTracker.ScreenName.SIMPLE_SELL_SUCCESS.value
            )

            // Tracking Event
            val params = Bundle().apply {
                putDouble(AnalyticsTracker.AnalyticsParam.TRADE_VOLUME.value, quantity.toDouble())
                putString(
                    AnalyticsTracker.AnalyticsParam.CURRENCY.value,
                    PublicInfoCache.DecimalSettings.currencyCode
                )
                putInt(AnalyticsTracker.AnalyticsParam.COUNT.value, 1)
            }
            AnalyticsTracker.trackEvent(
                requireActivity(),
                AnalyticsTracker.Tracker.SELL_EGT.value,
                params
            )

            // The fiat amount shown is the currency symbol followed by priceTotal, which must be
            // non-null when the order result arrives.
            val textValue = PublicInfoCache.DecimalSettings.currencySymbol +viewModel.priceTotal.value!!
            val unitValue = quantity 
            // The sold quantity is shown with four fraction digits, or as "0" if formatting fails.
            val tradeQuantity = try {
                "" + NumberUtil.formatFraction(unitValue, 4)
            } catch (e: Exception) {
                "0"
            }
            val successData = TradeSuccessData(false, true, textValue, tradeQuantity, this)

            val successMessage = successData.buildMarketMessage()

            val dialog = OpenTradeNoticeDialog(
                requireContext(),
                true,
                successMessage,
                getString(R.string.view_order),
                getString(R.string.back_to_dashboard),
                false
            )
            // "View order" opens the summary screen and closes this activity, while "back to
            // dashboard" only closes the activity.
            dialog.setFirstClickListener {
                openSummary()
                requireActivity().finish()
            }
            dialog.setSecondClickListener {
                requireActivity().finish()
            }
            dialog.build().show()
        })

        viewModel.responseJson.observe(this, Observer {
            // Tracking Event
            val params = Bundle().apply {
                putString(
                    AnalyticsTracker.AnalyticsParam.TYPE_OF_EARNING.value,
                    AnalyticsTracker.EarningType.SELL.value
                )
            }
            // Fires each time responseJson emits and records the sell as the earning type.
            AnalyticsTracker.trackEvent(requireActivity(), AnalyticsTracker.Tracker.EARN_POINTS.value, params)

        })
        viewModel.fetchOrderDetails()
    }


    /**
     * Has no effect on the sell click; onTextChanged uses it only to choose between raw and
     * reformatted input. Text without a dot is false. Text ending in "." is true. Otherwise it is
     * true only when the integer part starts with "0" and has fewer than five digits, or has two
     * or three digits ending in "0". For example, "0.5" and "10.5" are true, while "12.5" and ".5"
     * are false.
     */
    fun isValidQuantity(textValue: String): Boolean {
        if (textValue.contains(".")) {
            val last = textValue.last().toString()
            var first: String = textValue.substringBefore(".")
            if (last != "." && (first.length >= 5 || first.take(1) != "0")
                && (first.length != 2 || first[1].toString() != "0")
                && (first.length != 3 || first[2].toString() != "0")
            ) {
                return false
            }
            return true
        }
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Tells the base class that this fragment uses a data-binding layout.
     */
    override fun isDataBound(): Boolean {
        return true
    }
}
