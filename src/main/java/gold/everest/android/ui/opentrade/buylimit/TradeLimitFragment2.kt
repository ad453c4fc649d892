/*
 * Shows a limit-order form for buying or selling, where text watchers on the quantity and price
 * fields push cleaned-up values into a TradeViewModel shared through the parent fragment and
 * recompute the order total. The submit button strips commas and rejects empty or zero entries. It
 * then compares the base coin balance with the quantity and either shows an insufficient-balance
 * dialog or calls placeOrder. Observers on the view model then log analytics and show a success
 * dialog that leads to order history or closes the activity. The buy flag must be set before
 * setupViews runs, because it drives the bound enabled state, the tracked screen names and the
 * order side.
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
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import gold.everest.android.R
import gold.everest.android.base.BaseFragment
import gold.everest.android.base.BaseViewModel
import gold.everest.android.binding.OpenTradeFormBinding2
import gold.everest.android.cache.PublicInfoCache
import gold.everest.android.callback.InjectableFragment
import gold.everest.android.dialog.OpenTradeNoticeDialog
import gold.everest.android.ui.home.HomeActivity
import gold.everest.android.ui.opentrade.TradeSuccessData
import gold.everest.android.ui.summary.SummaryActivity
import gold.everest.android.util.AnalyticsTracker
import gold.everest.android.util.AnalyticsTracker.AnalyticsParam
import gold.everest.android.util.AnalyticsTracker.EarningType
import gold.everest.android.util.AnalyticsTracker.ScreenName
import gold.everest.android.util.NumberUtil
import gold.everest.android.util.format.removeCommas

class TradeLimitFragment2 : BaseFragment<OpenTradeFormBinding2>(), InjectableFragment {
    /**
     * Created on first access, with the parent fragment as owner, so every fragment under the same
     * parent gets this same TradeViewModel instance; the !! throws if this fragment is not nested
     * inside another fragment.
     */
    val viewModelLazy by lazy {
            ViewModelProviders.of(parentFragment!!, viewModelFactory).get(TradeViewModel::class.java)
    }

    // True == buy, False == sell
    var buy = false
    // Set in beforeTextChanged when characters of the price are being removed
    var deleting = false
    /**
     * Comma-free quantity and price captured on the last submit click; the actionResult observer
     * reads both after the order succeeds, so they hold the values that were sent to placeOrder.
     */
    var quantity :String = ""
    var price: String = ""
    private fun openFundsScreen() {
        val intent = Intent(requireContext(), HomeActivity::class.java)
        // SINGLE_TOP makes Android reuse an existing HomeActivity at the top of the stack instead
        // of stacking a new one; the extra is then delivered to that instance.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.putExtra("VIEW_FUNDS_EXTRA", true)
        startActivity(intent)
    }

    private fun openOrderHistory() {
        // Opens SummaryActivity with HISTORY_TAB_SELECTED set to false; the success dialog calls
        // this just before finishing the current activity.
        baseAction.navigateToWithExtras(
                SummaryActivity::class.java,
                Bundle().apply {
                    putBoolean("HISTORY_TAB_SELECTED", false)
                })
    }

    override fun onResume() {
        // Runs on every resume, so returning to this screen logs the buy-limit or sell-limit
        // screen view again, chosen by the current value of buy.
        super.onResume()

        // Track the screen based on buy/sell side
        if(buy){
            AnalyticsTracker.trackScreen(requireActivity(), ScreenName.TRADING_BUY_LIMIT.value)
        } else {
            AnalyticsTracker.trackScreen(requireActivity(), ScreenName.TRADING_SELL_LIMIT.value)
        }
    }

    /**
     * Returns false only for empty text or for a decimal whose integer part has five or more
     * characters. For example, "1234.5" passes, "12345.6" fails, "12345" (no dot) passes, and a
     * trailing dot such as "12345." passes so the user can keep typing decimals.
     */
    fun isPriceInputValid(textValue: String): Boolean{
        var isAllowed = false
        if (textValue.contains(".")){
            if (textValue.last().toString() != ".") {
                val comparable = textValue.substringBefore(".")
                Log.d("","comparable $comparable")
                Log.d("","comparable.length ${comparable.length}")
                Log.d("","comparable.first().toString() ${comparable.firstOrNull()?.toString()}")
                val isLessThanFiveDigits = comparable.length < 5
                val containsZeroInFontWithLengthLessThanFive = comparable.length < 5 && comparable.startsWith("0")
                val containsMoreThanOneZeroInFontWithLengthEqualsToTwo = comparable.length == 2 && comparable[1].toString() == "0"
                val containsMoreThanTwoZeroInFontWithLengthEqualsToThree = comparable.length == 3 && comparable[2].toString() == "0"
                // Any integer part shorter than five characters already sets isLessThanFiveDigits,
                // so in practice the outcome depends on that flag alone.
                if (isLessThanFiveDigits || containsZeroInFontWithLengthLessThanFive ||
                    containsMoreThanOneZeroInFontWithLengthEqualsToTwo ||
                    containsMoreThanTwoZeroInFontWithLengthEqualsToThree){
                    isAllowed = true
                } else
                    isAllowed = false

            } else {
                isAllowed = true
            }
        } else if (textValue.isNotEmpty()){
            isAllowed = true
        }
        return isAllowed
    }

    /**
     * Returns true only when the text contains a dot, so whole numbers such as "5" go to the
     * parsing branch of the quantity watcher. With a dot and no trailing dot it accepts "0.5"
     * (leading zero), "10.5" (second character zero) and "100.5" (third character zero), but
     * rejects "1.5" and "12.5". Text ending in "." is accepted.
     */
    fun isQuantityInputValid(textValue: String): Boolean{
        var isAllowed = false
        if (textValue.contains(".")){
            if (textValue.last().toString() != ".") {
                val comparable = textValue.substringBefore(".")

                val containsZeroInFontWithLengthLessThanFive = comparable.length < 5 && comparable.startsWith("0")
                val containsMoreThanOneZeroInFontWithLengthEqualsToTwo = comparable.length == 2 && comparable[1].toString() == "0"
                val containsMoreThanTwoZeroInFontWithLengthEqualsToThree = comparable.length == 3 && comparable[2].toString() == "0"
                if (containsZeroInFontWithLengthLessThanFive || containsMoreThanOneZeroInFontWithLengthEqualsToTwo || containsMoreThanTwoZeroInFontWithLengthEqualsToThree){
                    isAllowed = true
                } else
                    isAllowed = false

            } else {
                isAllowed = true
            }
        }
        return isAllowed
    }

    /**
     * Binds the shared view model and the buy-derived enabled state first, then wires the step
     * buttons, watchers and submit button, registers the observers, and finally requests order
     * details.
     */
    override fun setupViews() {
        binding.setOpenTradeModel(viewModelLazy)
        binding.setEnabled(buy)
        viewModelLazy.onEnabledChanged(buy)

        // Subscribe to textviews
        requireView().findViewById<TextView>(R.id.btn_add_price_per_egt).setOnClickListener {
            // The price buttons step by 0.0001 and the quantity buttons step by 1; the view model
            // methods decide how each step is applied.
            viewModelLazy.multiplyPrice(0.0001)
        }

        requireView().findViewById<TextView>(R.id.btn_minus_price_per_egt).setOnClickListener {
            viewModelLazy.dividePrice(0.0001)
        }

        // Subscribe to textviews
        requireView().findViewById<TextView>(R.id.btn_add_egt).setOnClickListener {
            viewModelLazy.multiplyQuantity(1)
        }

        requireView().findViewById<TextView>(R.id.btn_minus_egt).setOnClickListener {
            viewModelLazy.divideQuantity(1)
        }

        // Subscribe to edit boxes

        var isUpdating = false
        requireView().findViewById<AppCompatEditText>(R.id.edt_unit_egt_limit).apply {
            // With a coin precision of zero the keyboard allows whole numbers only; otherwise it
            // also allows a decimal point.
            inputType = if (PublicInfoCache.coinPrecision == 0) {
                InputType.TYPE_CLASS_NUMBER

            }
            else{
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            }
            addTextChangedListener(object : TextWatcher {
                // Copies every edit into viewModel.quantity. Text accepted by isQuantityInputValid
                // is stored as typed. Anything else is scaled to coinPrecision and formatted to
                // four digits, and falls back to "0" if parsing throws. Because of this, an empty
                // field becomes "0" rather than an empty string.
                override fun onTextChanged(text1: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    Log.d("onTextChanged","text1 = $text1")
                    Log.d("onTextChanged","p1 = $p1")
                    Log.d("onTextChanged","p2 = $p2")
                    Log.d("onTextChanged","p3 = $p1")

                    if (text1.toString().length > 0 && isQuantityInputValid(text1.toString()))
                        viewModelLazy.quantity.value = text1.toString()
                    else {
                        viewModelLazy.quantity.value = try {
                            NumberUtil.formatFourDigits(
                                NumberUtil.parseScaled(
                                    text1.toString(),
                                    PublicInfoCache.coinPrecision
                                ).toPlainString()
                            )
                        } catch (ex: Exception) {
                            "0"
                        }
                    }
                    // When a price is present, the total is recomputed as quantity × price. For
                    // example, quantity "2" and price "1.5" give "3", which is then scaled to
                    // pricePrecision and money-formatted into amount, or "0.00" on error. Without
                    // a price, amount is left unchanged.
                    if(isUpdating.not()){
                        viewModelLazy.egtLimitPrice.value?.let {
                            val price = it
                            val total = viewModelLazy.quantity.value?.let { currentQuantity ->
                                NumberUtil.formatFourDigits(
                                    NumberUtil.multiply2(currentQuantity, price.toString()).toPlainString()
                                )
                            } ?: "0"
                            viewModelLazy.amount.value = try {
                                NumberUtil.formatMoney(
                                    NumberUtil.parseScaled(
                                        total,
                                        PublicInfoCache.pricePrecision
                                    ).toPlainString()
                                )
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                                "0.00"
                            }
                        }
                    }

                    // Moves the cursor to the end of the field after each change, so further
                    // typing continues to append.
                    var editText = requireView().findViewById<AppCompatEditText>(R.id.edt_unit_egt_limit)
                    editText.setSelection(editText.text?.length ?: 0)
                    isUpdating = false
                }

                override fun beforeTextChanged(charSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun afterTextChanged(editable: Editable?) {
                }

            })
        }
        requireView().findViewById<AppCompatEditText>(R.id.edt_price_per_egt).apply {
            addTextChangedListener(object : TextWatcher {
                // Records whether this edit removes characters: it replaces count characters with
                // after new ones, so deleting one digit (count 1, after 0) sets deleting to true.
                override fun beforeTextChanged(charSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    deleting = p3 < p2
                }

                override fun onTextChanged(text2: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    Log.d("onTextChanged","text2 = $text2")
                    Log.d("onTextChanged","p1 = $p1")
                    Log.d("onTextChanged","p2 = $p2")
                    Log.d("onTextChanged","p3 = $p1")
                    try {
                        // A deletion stores the text as it stands, skipping reformatting, so the
                        // user can erase digits without them being filled back in. The flag is
                        // cleared at once, so only this one edit is exempt.
                        if (deleting) {
                            deleting = false
                            viewModelLazy.egtLimitPrice.value = text2.toString()
                        } else if (text2.toString().length > 0 && isPriceInputValid(text2.toString())) {
                            viewModelLazy.egtLimitPrice.value = text2.toString()
                        } else {
                            // Text that fails isPriceInputValid, such as an integer part of five
                            // or more characters, is scaled to pricePrecision and formatted with
                            // formatAmount before it is stored.
                            viewModelLazy.egtLimitPrice.value = NumberUtil.formatAmount(
                                NumberUtil.parseScaled(
                                    text2.toString(),
                                    PublicInfoCache.pricePrecision
                                ).toPlainString()
                            )
                        }
                        val editText = view?.findViewById<AppCompatEditText>(R.id.edt_price_per_egt)
                        editText?.setSelection(editText.text?.length ?: 0)
                    } catch (e: Exception){
                        // Any parsing or formatting failure resets the price to "0" and reports
                        // the exception message, or its string form when the message is null,
                        // through logCrashTrace.
                        viewModelLazy.egtLimitPrice.value = "0"
                        AnalyticsTracker.logCrashTrace(requireContext(), e.message ?: e.toString())
                    }
                }

                override fun afterTextChanged(p0: Editable?) {

                }

            })
        }


        // Submit transaction
        requireView().findViewById<Button>(R.id.btn_open_trade).setOnClickListener {
            // Get quantity and price
            // Call place order with data
            quantity = requireView()
                .findViewById<AppCompatEditText>(R.id.edt_unit_egt_limit).text.toString().replace(",","")
            price = requireView()
                .findViewById<AppCompatEditText>(R.id.edt_price_per_egt).text.toString().replace(",","")
            // Validation compares the comma-stripped strings literally against empty, "0" and
            // "0.0"; any of these shows the minimum-quantity error dialog and no order is placed.
            val errorMessage = getString(R.string.the_quantity_is_less_than_the_minimum)
            // validate price/quantity before proceeding
            if (quantity.isNotEmpty()
                    && quantity != "0"
                    && quantity != "0.0"
                    && price.isNotEmpty()
                    && price != "0"
                    && price != "0.0"
            ) {
                NumberUtil.multiply2(quantity, price)

                // compare the base coin balance to the quantity
                // see if egt balance would allow for this trade
                val baseBalance = viewModelLazy.orderResult.value?.getFormattedBaseCoinBalance() ?: "0"

                // The base coin balance, or "0" when no order result has been loaded, is compared
                // with the quantity for both buy and sell. A smaller balance shows the warning
                // dialog, whose first button opens the funds screen.
                if (NumberUtil.compareNumbers(baseBalance, quantity) < 0) {
                    // baseBalance is less than quantity, show error

                    val topMessage = getString(R.string.insuffucient_egt_balance_available)
                    val bottomMessage = getString(R.string.deposit_more_funds)
                    val buttonMessage = getString(R.string.ok)
                    val tradeWarningDialog = OpenTradeNoticeDialog(requireContext(), false, topMessage, bottomMessage, buttonMessage, true)
                    tradeWarningDialog.setFirstClickListener{
                        openFundsScreen()
                    }

                    tradeWarningDialog.setSecondClickListener {
                        // do nothing
                    }

                    tradeWarningDialog.build().show()
                    // Returning here stops the click handler, so placeOrder is reached only when
                    // the balance is at least the quantity; it is then called with the buy flag,
                    // the cleaned quantity and price, and 1.
                    return@setOnClickListener
                }

                // proceed
                viewModelLazy.placeOrder(buy, quantity, price, 1)

            } else {
                baseAction.showErrorDialog(errorMessage)
            }
        }

        // Fires for each value posted to actionResult. It logs the success screen and a buy or
        // sell volume event, then builds the confirmation dialog from the quantity and price
        // fields saved at submit time.
        viewModelLazy.actionResult.observe(this, Observer {
            if(buy){
                AnalyticsTracker.trackScreen(requireActivity(), ScreenName.LIMIT_BUY_SUCCESS.value)
                AnalyticsTracker.trackEvent(requireActivity(), AnalyticsTracker.Tracker.BUY_EGT.value, Bundle().apply {
                    putDouble(AnalyticsParam.TRADE_VOLUME.value, quantity.toDouble())
                    putString(AnalyticsParam.CURRENCY.value, PublicInfoCache.getCurrency())
                    putInt(AnalyticsParam.COUNT.value, 1)
                })
            } else {
                AnalyticsTracker.trackScreen(requireActivity(), ScreenName.LIMIT_SELL_SUCCESS.value)
                AnalyticsTracker.trackEvent(requireActivity(), AnalyticsTracker.Tracker.SELL_EGT.value, Bundle().apply {
                    putDouble(AnalyticsParam.TRADE_VOLUME.value, quantity.toDouble())
                    putString(AnalyticsParam.CURRENCY.value, PublicInfoCache.getCurrency())
                    putInt(AnalyticsParam.COUNT.value, 1)
                })
            }

            // The quantity is formatted to four digits for the message; if formatting throws, the
            // dialog shows "0" instead.
            var fqty = try {
                "" + NumberUtil.formatDigits(quantity, 4)
            } catch (e : Exception){
                "0"
            }
            // The price is formatted with the currency symbol prefixed, scaled to pricePrecision
            // the same way the price watcher formats it.
            val value = price.removeCommas() ?: "0"
            var fprice = PublicInfoCache.currencySymbol + NumberUtil.formatAmount(
                NumberUtil.parseScaled(value, PublicInfoCache.pricePrecision).toPlainString())
            val tradeSuccessMessage = TradeSuccessData(false, false, fqty, fprice, this@TradeLimitFragment2)
            val message = tradeSuccessMessage.buildTradeMessage()


            val viewOrderText = getString(R.string.view_order)
            val backToDashboardText = getString(R.string.back_to_dashboard)

            // Both buttons finish the hosting activity. The first opens order history beforehand;
            // the second only closes.
            val tradeSuccessDialog = OpenTradeNoticeDialog(requireContext(), true, message, viewOrderText, backToDashboardText, false)
            tradeSuccessDialog.setFirstClickListener{
                // Open view orders
                openOrderHistory()
                requireActivity().finish()
            }

            tradeSuccessDialog.setSecondClickListener {
                // close activity
                requireActivity().finish()
            }

            tradeSuccessDialog.build().show()
        })

        // Each quoteJson emission logs an earn-points event of buy type, and each responseJson
        // emission below logs one of sell type.
        viewModelLazy.quoteJson.observe(this, Observer {
            // Earn points on buy trade
            AnalyticsTracker.trackEvent(requireActivity(), AnalyticsTracker.Tracker.EARN_POINTS.value, Bundle().apply {
                putString(AnalyticsParam.TYPE_OF_EARNING.value,
                    EarningType.BUY.value
                )
            })
        })

        viewModelLazy.responseJson.observe(this, Observer {
            // Earn points on sell trade
            AnalyticsTracker.trackEvent(requireActivity(), AnalyticsTracker.Tracker.EARN_POINTS.value, Bundle().apply {
                putString(AnalyticsParam.TYPE_OF_EARNING.value,
                    EarningType.SELL.value
                )
            })
        })

        // Requested last, after every observer is registered, so results posted by the view model
        // during setup reach the observers.
        viewModelLazy.fetchOrderDetails()
    }

    override fun getLayoutId(): Int = R.layout.fragment_trade_limit

    /**
     * No view model is returned here; this fragment uses viewModelLazy, obtained from the parent
     * fragment, and isDataBound reports that the layout uses data binding.
     */
    override fun getViewModel(): BaseViewModel? {
        return null

    }

    override fun isDataBound(): Boolean = true

}
