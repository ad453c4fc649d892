/*
 * Drives a limit-order form that shares a TradeViewModel with its parent fragment. setupViews
 * binds the layout to that model, wires the step buttons, and attaches text watchers that turn
 * what is typed in the quantity and price fields into the model's quantity, egtLimitPrice and
 * amount values. The open-trade button copies both fields, without commas, into unitLimit and
 * pricePerEgt, rejects empty or zero input, and compares their product against the coin balance
 * before calling placeOrder. The actionResult observer later reads those same two fields for
 * analytics and the success dialog, so a result arriving with no earlier click reports a volume of
 * 0.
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
import gold.everest.android.ResourceIds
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
import gold.everest.android.util.AnalyticsTracker.Tracker
import gold.everest.android.util.NumberUtil
import gold.everest.android.util.format.removeCommas

class TradeLimitFragment: BaseFragment<OpenTradeFormBinding2>(), InjectableFragment {

    // Request the instance of the view model shared with the parent fragment
    val tradeViewModel: TradeViewModel by lazy {
        // Scoped to the parent fragment, so the parent and any sibling fragment that asks with the
        // same factory get one instance. parentFragment!! throws if this fragment is not nested in
        // another, and the lazy block first runs when setupViews binds the layout.
        ViewModelProviders.of(parentFragment!!, viewModelFactory).get(TradeViewModel::class.java)
    }

    /**
     * Never reassigned in this class, so it stays true. The screen names, analytics events and the
     * enabled flag given to the binding and view model all branch on it.
     */
    private var buyMode: Boolean = true
    /**
     * Order inputs as last read by the open-trade click, with commas stripped. The actionResult
     * observer reads them afterwards to report volume and price.
     */
    private var unitLimit = ""
    private var pricePerEgt = ""
    /**
     * Set in the price field's beforeTextChanged when an edit removes more characters than it
     * inserts. The following onTextChanged of the same edit reads it and clears it.
     */
    private var backspaceClicked: Boolean = false



    fun isBackspaceClicked(): Boolean {
        return backspaceClicked
    }
    fun setBackspaceClicked(isBackspace: Boolean) {
        backspaceClicked = isBackspace
    }
    fun isBuyMode() : Boolean {
        return buyMode
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_trade_limit
    }

    /**
     * Returns null. The form's model is the shared tradeViewModel, which setupViews hands to the
     * binding.
     */
    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun isDataBound(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to this screen logs another screen view.
        if (buyMode) AnalyticsTracker.trackScreen(requireActivity(), ScreenName.TRADING_BUY_LIMIT.value) else AnalyticsTracker.trackScreen(requireActivity(), ScreenName.TRADING_SELL_LIMIT.value)
    }

    /**
     * Returns true for any non-empty text without a dot and for text ending in a dot. Otherwise it
     * is true only when the part before the first dot has fewer than five characters, since the
     * other conditions in the OR hold only for shorter integer parts. Empty text returns false.
     * Example: "1234.5" has integer part "1234" of length 4, so it is valid; "12345.5" has length
     * 5, so it is invalid and the price watcher reformats it.
     */
    fun isValidPrice(textValue: String): Boolean {
        var isValid = false
        if (textValue.contains(".")) {
            if (textValue.last().toString() != ".") {
                val comparableAmt = textValue.substringBefore(".")
                Log.d("","comparable $comparableAmt")
                Log.d("","comparable.length ${comparableAmt.length}")
                Log.d("","comparable.first().toString() ${comparableAmt.take(1)}")
                val isNew = comparableAmt.length < 5
                val isZeroFirst = comparableAmt.length < 5 && comparableAmt.take(1) == "0"
                val isTwoDigitZeroAtEnd = (comparableAmt.length == 2 && comparableAmt[1].toString() == "0")
                val isThreeDigitZerosAtEnd = (comparableAmt.length == 3 && comparableAmt[2].toString() == "0")
                isValid = isNew || isZeroFirst || isTwoDigitZeroAtEnd
            } else isValid = true
        } else if (textValue.isNotEmpty()) isValid = true

        return isValid
    }

    /**
     * Text without a dot, empty text included, returns false, and text ending in a dot returns
     * true. Otherwise, going by what each flag holds rather than its name, the integer part is
     * valid when it is shorter than five characters and starts with 0, or has two characters
     * ending in 0, or has three characters ending in 0. Examples: "0.5", "10.5" and "120.5" are
     * valid; "5.5" and "12.5" are not, so the quantity watcher reformats them.
     */
    fun isValidUnit(textValue: String): Boolean {
        var isValid = false
        if (textValue.contains(".")) {
            if (textValue.last().toString() != ".") {
                val comparableAmt = textValue.substringBefore(".")
                val isLessThan5Digit = comparableAmt.length >= 5
                val isZeroFirst = comparableAmt.take(1) != "0"
                val isOneDigitZeroAtEnd = (comparableAmt.length == 2 && comparableAmt[1].toString() == "0")
                val isTwoDigitZerosAtEnd = (comparableAmt.length == 3 && comparableAmt[2].toString() == "0")
                isValid = (!isLessThan5Digit && !isZeroFirst) || isOneDigitZeroAtEnd || isTwoDigitZerosAtEnd
            } else isValid = true
        }
        return isValid
    }

    /**
     * These setters let other code preset the values the actionResult observer reports. The
     * open-trade click overwrites both.
     */
    fun setPricePerEgt(price: String) {
        pricePerEgt = price
    }
    fun setUnitLimit(unit: String) {
        unitLimit = unit
    }

    fun getUnitLimit(): String {
        return unitLimit
    }
    fun pricePerEgtText(): String {
        return pricePerEgt
    }




    /**
     * FLAG_ACTIVITY_SINGLE_TOP makes a HomeActivity instance already at the top of the task
     * receive the intent instead of a new one being created. The caller finishes this activity
     * right after.
     */
    private fun navigateToFunds() {
        val intent = Intent(requireContext(), HomeActivity::class.java)
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.putExtra("VIEW_FUNDS_EXTRA", true)
        startActivity(intent)
    }

    /**
     * Opens SummaryActivity with HISTORY_TAB_SELECTED set to false. The success dialog finishes
     * this activity right after.
     */
    private fun navigateToSummary() {
        baseAction.navigateToWithExtras(
            SummaryActivity::class.java,
            Bundle().run {
                putBoolean("HISTORY_TAB_SELECTED", false)
                this
            })
    }

    override fun setupViews() {
        // The binding gets the shared model and the buy flag, and onEnabledChanged passes the same
        // flag to the model, so both agree before any input arrives.
        binding.setOpenTradeModel(tradeViewModel)
        binding.setEnabled(buyMode)

        tradeViewModel.onEnabledChanged(buyMode)
        // The price buttons pass a step of 0.0001 and the quantity buttons pass a step of 1 to the
        // view model methods they call.
        view!!.findViewById<TextView>(ResourceIds.btn_add_price_per_egt).setOnClickListener {
            tradeViewModel.multiplyPrice(0.0001)
        }
        view!!.findViewById<TextView>(ResourceIds.btn_minus_price_per_egt).setOnClickListener {
            tradeViewModel.dividePrice(0.0001)
        }
        view!!.findViewById<TextView>(ResourceIds.btn_add_egt).setOnClickListener {
            tradeViewModel.multiplyQuantity(1)
        }
        view!!.findViewById<TextView>(ResourceIds.btn_minus_egt).setOnClickListener {
            tradeViewModel.divideQuantity(1)
        }
        var isKeyboardOpen = false
        // Input type is chosen once, here, from coinPrecision: 0 allows digits only, and any other
        // value also allows a decimal point. A later change to coinPrecision does not update the
        // field.
        if (PublicInfoCache.coinPrecision == 0) view!!.findViewById<AppCompatEditText>(ResourceIds.edt_unit_egt_limit)
            .apply {
                inputType = InputType.TYPE_CLASS_NUMBER
            }
        else view!!.findViewById<AppCompatEditText>(ResourceIds.edt_unit_egt_limit).apply {
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        }

        view?.findViewById<AppCompatEditText>(ResourceIds.edt_unit_egt_limit)?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun onTextChanged(
                    text1: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                    Log.d("onTextChanged", "text1 = $text1")
                    Log.d("onTextChanged", "p1 = $p1")
                    Log.d("onTextChanged", "p2 = $p2")
                    Log.d("onTextChanged", "p3 = $p3")

                    // Text that the unit check accepts is stored as typed. Anything else, whole
                    // numbers without a dot included, is scaled to coinPrecision and formatted,
                    // and a parse failure stores "0".
                    if (text1.toString().isNotEmpty() && isValidUnit(text1.toString())) {
                        tradeViewModel.quantity.value = text1.toString()
                    } else {
                        tradeViewModel.quantity.value =
                            try {
                                NumberUtil.formatFourDigits(
                                    NumberUtil.parseScaled(text1.toString(),PublicInfoCache.coinPrecision).toPlainString()
                                )
                            } catch (e: Exception) {
                                "0"
                            }
                    }

                    // isKeyboardOpen is only ever assigned false in this method, so this recompute
                    // runs on every change. Amount is quantity times limit price, formatted and
                    // then scaled to pricePrecision; with quantity 2 and price 1.5 the product is
                    // 3 before formatting. A null price skips the update, a null quantity gives
                    // "0", and a parse failure gives "0.00".
                    if (!isKeyboardOpen) {
                        tradeViewModel.egtLimitPrice.value?.let {
                            val price = tradeViewModel.quantity.value?.let { quantity ->
                                NumberUtil.formatFourDigits(NumberUtil.multiply2(quantity, it).toPlainString())
                            } ?: "0"

                            tradeViewModel.amount.value =
                                try {
                                    NumberUtil.formatMoney(
                                        NumberUtil.parseScaled(
                                            price,
                                            PublicInfoCache.pricePrecision
                                        ).toPlainString()
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    "0.00"
                                }
                        }
                    }
                    
                    // Moves the cursor to the end of the field after each change, so the next
                    // typed character is appended.
                    view?.findViewById<AppCompatEditText>(ResourceIds.edt_unit_egt_limit)?.apply {
                        setSelection(text?.length?:0)
                    }

                    isKeyboardOpen = false

                }

                override fun afterTextChanged(p0: Editable?) {
                }

            })
        view?.findViewById<AppCompatEditText>(ResourceIds.edt_price_per_egt)?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                    // Under the TextWatcher contract, p2 characters are about to be replaced by p3
                    // new ones, so p3 < p2 marks a deletion.
                    setBackspaceClicked(p3 < p2)
                }

                override fun onTextChanged(
                    text1: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                    Log.d("onTextChanged", "text2 = $text1 isBackspaceClicked = ${isBackspaceClicked()}")
                    Log.d("onTextChanged", "p1 = $p1")
                    Log.d("onTextChanged", "p2 = $p2")
                    Log.d("onTextChanged", "p3 = $p3")
                    // A deletion stores the text as it stands and skips validation and formatting.
                    // The flag is cleared so the next edit is judged on its own.
                    if (isBackspaceClicked()) {
                        setBackspaceClicked(false)
                        tradeViewModel.egtLimitPrice.value = text1.toString()
                    }
                    else if (text1.toString().isNotEmpty() && isValidPrice(text1.toString())) {
                        tradeViewModel.egtLimitPrice.value = text1.toString()
                    } else {
                        // Text rejected by isValidPrice is scaled to pricePrecision and formatted.
                        // Unlike the quantity watcher there is no fallback here, so a parse
                        // exception propagates out of onTextChanged.
                        tradeViewModel.egtLimitPrice.value =
                            NumberUtil.formatAmount(
                                NumberUtil.parseScaled(
                                    text1.toString(),
                                    PublicInfoCache.pricePrecision
                                ).toPlainString()
                            )
                    }

                    view?.findViewById<AppCompatEditText>(ResourceIds.edt_price_per_egt)?.apply {
                        setSelection(text?.length?:0)
                    }
                }

                override fun afterTextChanged(p0: Editable?) {
                }

            })

        view!!.findViewById<Button>(ResourceIds.btn_open_trade).setOnClickListener {
            // Both fields are re-read here rather than taken from the view model. Commas are
            // removed so the arithmetic and the order receive plain numbers.
            unitLimit =
                view!!.findViewById<AppCompatEditText>(ResourceIds.edt_unit_egt_limit)!!.text.toString()
                    .replace(",", "");
            pricePerEgt = view!!.findViewById<AppCompatEditText>(ResourceIds.edt_price_per_egt)!!.text.toString()
                .replace(",", "")
            val total = NumberUtil.multiply2(unitLimit, pricePerEgtText())
            val error = getString(R.string.the_quantity_is_less_than_the_minimum)
            // Only the exact strings "", "0" and "0.0" count as zero, so "0.00" or "00" pass this
            // check. The same minimum-quantity message appears whether the quantity or the price
            // is missing.
            if (unitLimit == "" || unitLimit == null || unitLimit == "0" || unitLimit == "0.0" ||
                pricePerEgtText() == "" || pricePerEgtText() == null || pricePerEgtText() == "0" || pricePerEgtText() == "0.0"
            ) return@setOnClickListener baseAction.showErrorDialog(error)
            Log.d("BuyLimitTrade", "total $total")

            Log.d("BuyLimitTrade", "balanceFundsFormated ${tradeViewModel.orderResult.value?.getCountCoinBalance()}")
            Log.d("BuyLimitTrade", "amountLimit ${tradeViewModel.amount.value}")
            // The balance check uses the local total of quantity × price. A missing
            // balance counts as "0", so any positive amount opens the insufficient-funds dialog.
            if (NumberUtil.compareNumbers(tradeViewModel.orderResult.value?.getCountCoinBalance()?:"0", total.toPlainString()) < 0 ) {
                val title = getString(R.string.insuffucient_cash_balance_available)
                val mainButtonName = getString(R.string.deposit_more_funds)
                val subButtonName = getString(R.string.ok)
                // The first button opens the funds screen and finishes this activity; the second
                // has an empty listener. Returning here means no order is placed.
                val dialog = OpenTradeNoticeDialog(requireContext(), false, title, mainButtonName, subButtonName, false)
                dialog.setFirstClickListener {
                    navigateToFunds()
                    requireActivity().finish()
                }
                dialog.setSecondClickListener {  }
                dialog.build().show()
                return@setOnClickListener
            }
            // Reached only after both checks pass. The order uses the comma-free strings captured
            // above, and the final argument is passed as 1.
            tradeViewModel.placeOrder(
                buyMode,
                unitLimit,
                pricePerEgtText(),
                1
            )
        }

        tradeViewModel.actionResult.observe(viewLifecycleOwner, Observer {
            if (unitLimit == "" || unitLimit == null) unitLimit = "0"

            if (buyMode) {
                AnalyticsTracker.trackScreen(requireActivity(), ScreenName.LIMIT_BUY_SUCCESS.value)
                AnalyticsTracker.logEvent(requireActivity(), Tracker.BUY_EGT.value, Bundle().apply {
                    putDouble(AnalyticsParam.TRADE_VOLUME.value, unitLimit.toDouble())
                    putString(AnalyticsParam.CURRENCY.value, PublicInfoCache.currencyCode)
                    putInt(AnalyticsParam.COUNT.value, 1)
                })
            } else {
                AnalyticsTracker.trackScreen(requireActivity(), ScreenName.LIMIT_SELL_SUCCESS.value)
                AnalyticsTracker.logEvent(requireActivity(), Tracker.SELL_EGT.value, Bundle().apply {
                    putDouble(AnalyticsParam.TRADE_VOLUME.value, unitLimit.toDouble())
                    putString(AnalyticsParam.CURRENCY.value, PublicInfoCache.currencyCode)
                    putInt(AnalyticsParam.COUNT.value, 1)
                })
            }
            // Volume is formatted to four fraction digits, with "0" on failure. The price is
            // scaled to pricePrecision, formatted and prefixed with the currency symbol.
            val tradeSuccessVolumeD = try { "" + NumberUtil.formatFraction(unitLimit, 4) } catch (e: Exception) { "0" }
            val tradeSuccessAmountD = pricePerEgtText().removeCommas() ?: "0"
            val dialogData  = TradeSuccessData(isBuy = true, isMarket = false,
                totalCoin = tradeSuccessVolumeD,
                placeOrder = PublicInfoCache.currencySymbol + NumberUtil.formatAmount(
                    NumberUtil.parseScaled(
                        tradeSuccessAmountD,
                        PublicInfoCache.pricePrecision
                    ).toPlainString()
                ),
                context = this@TradeLimitFragment)
            val msg= dialogData.buildTradeMessage()
            val mainButtonName = getString(R.string.view_order)
            val subButtonName = getString(R.string.back_to_dashboard)
            val dialog = OpenTradeNoticeDialog(requireContext(), true, msg, mainButtonName, subButtonName, false)
            // View order opens the summary and finishes this activity; back to dashboard only
            // finishes it.
            dialog.setFirstClickListener {
                navigateToSummary()
                requireActivity().finish()
            }
            dialog.setSecondClickListener { requireActivity().finish() }
            dialog.build().show()
        })

        // Each value emitted on quoteJson logs one earn-points event of type BUY, and each value
        // on responseJson logs one of type SELL.
        tradeViewModel.quoteJson.observe(viewLifecycleOwner, Observer {
            AnalyticsTracker.logEvent(requireActivity(), Tracker.EARN_POINTS.value, Bundle().apply {
                putString(AnalyticsParam.TYPE_OF_EARNING.value, EarningType.BUY.value)
            })
        })

        tradeViewModel.responseJson.observe(viewLifecycleOwner, Observer {
            AnalyticsTracker.logEvent(requireActivity(), Tracker.EARN_POINTS.value, Bundle().apply {
                putString(AnalyticsParam.TYPE_OF_EARNING.value, EarningType.SELL.value)
            })
        })

        tradeViewModel.fetchOrderDetails()
    }

}
