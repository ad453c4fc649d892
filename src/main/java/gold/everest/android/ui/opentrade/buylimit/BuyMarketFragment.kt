/*
 * Builds the market-buy order form on a `TradeViewModel` that it shares with its parent fragment.
 * The amount field, the plus and minus buttons and the open-trade button all read or write the
 * same `viewModel.price` LiveData. Submitting checks for a zero amount, then compares the cash
 * balance from `orderResult` with `price` before calling `placeOrder`. When `actionResult` emits,
 * the fragment logs analytics and shows a success dialog built from the `amount` saved at submit
 * time, and both dialog buttons finish the activity.
 */
package gold.everest.android.ui.opentrade.buylimit

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import gold.everest.android.R
import gold.everest.android.cache.PublicInfoCache
import gold.everest.android.base.BaseFragment
import gold.everest.android.base.BaseViewModel
import gold.everest.android.binding.OpenTradeFormBinding
import gold.everest.android.callback.InjectableFragment
import gold.everest.android.ui.home.HomeActivity
import gold.everest.android.ui.opentrade.TradeSuccessData
import gold.everest.android.ui.summary.SummaryActivity
import gold.everest.android.util.AnalyticsTracker
import gold.everest.android.util.NumberUtil
import gold.everest.android.dialog.OpenTradeNoticeDialog
import kotlinx.android.synthetic.main.fragment_buy_market.*

class BuyMarketFragment : BaseFragment<OpenTradeFormBinding>(), InjectableFragment {

    // Scoped to the parent fragment rather than to this fragment, so it shares state with anything
    // else that scopes `TradeViewModel` to that parent; `parentFragment!!` throws if this fragment
    // is not hosted inside another fragment.
    val viewModel by lazy {
        ViewModelProviders.of(parentFragment!!, viewModelFactory).get(TradeViewModel::class.java)
    }

    private fun openHomeWithFunds() {
        Intent(requireContext(), HomeActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            putExtra("VIEW_FUNDS_EXTRA", true)
            startActivity(this)
        }
    }

    private fun openHistoryTab() {
        baseAction.navigateToWithExtras(
            SummaryActivity::class.java,
            Bundle().apply {
                putBoolean("HISTORY_TAB_SELECTED", true)
            }
        )
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreen(
            requireActivity(),
            AnalyticsTracker.ScreenName.TRADING_BUY_MARKET.value
        )
    }

    // Set on every open-trade click and read later by the `actionResult` observer, so it holds the
    // most recently submitted values.
    var unit: String = ""
    var amount: String = ""

    override fun setupViews() {

        binding.setOpenTradeModel(viewModel)

        // The plus and minus buttons change the same `price` LiveData that the text watcher
        // writes.
        btn_add_amount_market.apply {
            setOnClickListener {
                viewModel.multiplyLiveData(viewModel.price, 1)
            }
        }

        btn_minus_amount_market.apply {
            setOnClickListener {
                viewModel.divideLiveData(viewModel.price, 1)
            }
        }

        edt_amount_buy_market.apply {
            addTextChangedListener(object : TextWatcher {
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

                    val textValue = s.toString()

                    // Partial input such as "12." or "0.5" is stored as typed; anything else, such
                    // as "1.5", is reparsed at `pricePrecision` and reformatted as money, and
                    // unparsable text becomes "0.00".
                    if (textValue.isNotEmpty() && isValidAmount(textValue))
                        viewModel.price.value = textValue
                    else
                        viewModel.price.value = try {
                            NumberUtil.formatMoney(
                                NumberUtil.parseScaled(textValue, PublicInfoCache.pricePrecision).toPlainString()
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            "0.00"
                        }
                    // Moves the cursor to the end, since reformatting can change the text length
                    // under the cursor.
                    this@BuyMarketFragment.edt_amount_buy_market
                        .setSelection(this@BuyMarketFragment.edt_amount_buy_market.text?.length ?: 0)
                }
            })
        }

        btn_open_trade.apply {
            setOnClickListener {
                amount = edt_amount_buy_market.text.toString().replace(",", "")
                unit = ""

                val message = getString(R.string.the_quantity_is_less_than_the_minimum)

                // Only these exact strings count as zero; input such as "0.00" passes this check
                // and goes on to the balance comparison.
                if (amount.isEmpty() || amount == "0" || amount == "0.0") {
                    baseAction.showErrorDialog(message)
                } else {
                    Log.d(
                        "BuyMarketTrade",
                        "balanceFundsFormated ${viewModel.orderResult.value?.getCountCoinBalance()}"
                    )
                    Log.d(
                        "BuyMarketTrade",
                        "amountLimit ${viewModel.price.value}"
                    )

                    val balance = viewModel.orderResult.value?.getCountCoinBalance()
                        ?: "0"
                    val amountSubmit: String = viewModel.price.value ?: "0"
                    // The balance is compared with `price.value`, not with `amount`; a missing
                    // balance or price is treated as "0", so a null balance blocks any positive
                    // price.
                    if (NumberUtil.compareNumbers(balance, amountSubmit) < 0) {
                        val noticeDialog = OpenTradeNoticeDialog(
                            requireContext(),
                            false,
                            getString(R.string.insuffucient_cash_balance_available),
                            getString(R.string.deposit_more_funds),
                            getString(R.string.ok),
                            false
                        )
                        // The first button leads to the funds view on a single-top `HomeActivity`
                        // and closes this screen; the second button only dismisses the dialog.
                        noticeDialog.setFirstClickListener {
                            openHomeWithFunds()
                            requireActivity().finish()
                        }
                        noticeDialog.setSecondClickListener({})
                        noticeDialog.build().show()
                        // Returns before `placeOrder`, so no order is sent when the balance is
                        // short.
                        return@setOnClickListener
                    }
                    viewModel.placeOrder(true, amount, unit, 2)
                }
            }
        }

        // Runs after a completed order and uses the `amount` captured by the last open-trade click
        // for both the analytics volume and the dialog text.
        viewModel.actionResult.observe(this, Observer {
            AnalyticsTracker.trackScreen(
                requireActivity(),
                AnalyticsTracker.ScreenName.TRADING_BUY_MARKET.value
            )
            AnalyticsTracker.trackEvent(
                requireActivity(),
                AnalyticsTracker.Tracker.BUY_EGT.value,
                Bundle().apply {
                    putDouble(AnalyticsTracker.AnalyticsParam.TRADE_VOLUME.value, amount.toDouble())
                    putString(AnalyticsTracker.AnalyticsParam.CURRENCY.value, PublicInfoCache.currencyCode)
                    putInt(AnalyticsTracker.AnalyticsParam.COUNT.value, 1)
                }
            )
            // `amount` is formatted to 4 fraction digits with the currency symbol in front; if
            // formatting fails, the text becomes the symbol followed by "0".
            val tickerPrice = PublicInfoCache.currencySymbol + (amount?.let {
                try {
                    "${NumberUtil.formatFraction(it, 4)}"
                } catch (e: Exception) {
                    "0"
                }
            } ?: "0")
            val message = TradeSuccessData(
                true,
                true,
                tickerPrice,
                viewModel.totalAmount.value!!,
                this
            ).buildMarketMessage()
            val noticeDialog = OpenTradeNoticeDialog(
                requireContext(),
                true,
                message,
                getString(R.string.view_order),
                getString(R.string.back_to_dashboard),
                false
            )
            noticeDialog.setFirstClickListener {
                openHistoryTab()
                requireActivity().finish()
            }
            noticeDialog.setSecondClickListener {
                requireActivity().finish()
            }
            noticeDialog.build().show()


        })

        viewModel.quoteJson.observe(this, Observer {
            AnalyticsTracker.trackEvent(
                requireActivity(),
                AnalyticsTracker.Tracker.EARN_POINTS.value,
                Bundle().apply {
                    putString(
                        AnalyticsTracker.AnalyticsParam.TYPE_OF_EARNING.value,
                        AnalyticsTracker.EarningType.BUY.value
                    )
                }
            )
        })

        // Called last, after both observers are registered.
        viewModel.fetchOrderDetails()
    }

    // Whether the typed amount is kept as typed instead of being reformatted
    fun isValidAmount(textValue: String): Boolean {
        if (textValue.contains(".")) {
            if (textValue.last().toString().equals(".")) {
                return true
            } else {
                val withoutDec = textValue.substringBefore(".")
                if (withoutDec.isNotEmpty() && withoutDec.length < 5 && withoutDec.first().toString().equals("0")) {
                    return true
                } else if (withoutDec.length == 2 && withoutDec[1].toString().equals("0")) {
                    return true
                } else if (withoutDec.length == 3 && withoutDec[2].toString().equals("0")) {
                    return true
                }
                return false
            }
        } else {
            return false
        }
    }

    override fun getViewModel(): BaseViewModel? = null

    override fun isDataBound() = true

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId() = R.layout.fragment_buy_market
}
