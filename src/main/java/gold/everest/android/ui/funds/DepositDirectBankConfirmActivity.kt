/*
 * Shows the amount and transaction number from the intent extras for a direct bank transfer, and
 * submits them through FundWithdrawViewModel when the user confirms. setupViews reads the extras
 * into amount and transactionNo, then attaches observers for the submit result and for past
 * records. The records observer sets firstDeposit, and the result observer reads it to choose
 * which analytics events to log. The result observer then shows a success dialog that closes the
 * screen with RESULT_OK.
 */
package gold.everest.android.ui.funds

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import gold.everest.android.R
import gold.everest.android.ResourceIds
import gold.everest.android.base.BaseActivity
import gold.everest.android.base.BaseViewModel
import gold.everest.android.dialog.OpenTradeNoticeDialog
import gold.everest.android.util.AnalyticsTracker

class DepositDirectBankConfirmActivity : BaseActivity<ViewDataBinding>() {
    /**
     * Becomes true only once records arrive and are null or empty, and stays false until then, so
     * a result that comes before the records is logged as a repeat deposit.
     */
    var firstDeposit = false

    var amount: String? = null
        private set

    var transactionNo: String? = null
        private set

    val viewModel: FundWithdrawViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(FundWithdrawViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()

        AnalyticsTracker.trackScreen(this, AnalyticsTracker.ScreenName.DEPOSIT_CONFIRM.name)
    }

    override fun getBaseViewModel(): BaseViewModel {
        return viewModel
    }

    override fun setupViews() {
        setToolbarTitle(getString(R.string.direct_bank_transfer))

        amount = intent.getStringExtra("TRANSFER_AMOUNT_EXTRA")
        transactionNo = intent.getStringExtra("TRANSACTION_NO_EXTRA")


        findViewById<TextView>(ResourceIds.tv_amount).text = amount
        findViewById<TextView>(ResourceIds.tv_transaction_no).text = transactionNo

        findViewById<Button>(ResourceIds.btn_confirm).setOnClickListener {
            // A missing or empty amount makes the tap do nothing, so nothing is submitted without
            // a value.
            if (!amount.isNullOrEmpty()) {
                viewModel.submitTransfer(amount!!, transactionNo!!)
            }
        }

        findViewById<AppCompatButton>(ResourceIds.btn_back_to_detail).setOnClickListener {
            finish()
        }

        // Runs on every value of withdrawResult, whatever it holds; a first deposit logs
        // MAKE_FIRST_DEPOSIT in addition to MAKE_DEPOSITS.
        viewModel.withdrawResult.observe(this, Observer {
            AnalyticsTracker.trackScreen(this, AnalyticsTracker.ScreenName.DEPOSIT_SUCCESS.name)
            if (firstDeposit) {
                AnalyticsTracker.logEvent(this, AnalyticsTracker.Tracker.MAKE_FIRST_DEPOSIT.value(),
                    Bundle().apply {
                        // The amount text becomes the event value, for example "250.5" gives
                        // 250.5, while a null or empty amount is logged as 0.0.
                        putDouble(AnalyticsTracker.AnalyticsParam.DEPOSIT_AMOUNT.value(), if(amount.isNullOrEmpty()) 0.0 else amount!!.toDouble())
                    })
            }
            AnalyticsTracker.logEvent(this, AnalyticsTracker.Tracker.MAKE_DEPOSITS.value(),
                Bundle().apply {
                    putDouble(AnalyticsTracker.AnalyticsParam.DEPOSIT_AMOUNT.value(), if(amount.isNullOrEmpty()) 0.0 else amount!!.toDouble())
                    putInt(AnalyticsTracker.AnalyticsParam.COUNT.value(), 1)
                })

            val firstButton: String = getString(R.string.view_deposit_history)
            val secondButton: String = getString(R.string.done_button)

            val dialog = OpenTradeNoticeDialog(
                this, true,
                getString(R.string.msg_deposit_success), firstButton, secondButton, false
            )
            dialog.setFirstClickListener {

                // Take user to deposit history
                navigateTo(DepositHistoryListActivity::class.java)
                // Both dialog buttons set RESULT_OK, so the caller sees the deposit as done
                // whichever one is chosen.
                setResult(Activity.RESULT_OK)
                finish()
            }

            dialog.setSecondClickListener {
                setResult(Activity.RESULT_OK)
                finish()
            }

            dialog.build().show()
        })

        viewModel.records.observe(this, Observer{records ->
            firstDeposit = records == null || records.isEmpty()
        })
        viewModel.loadRecords()
    }

    override fun hasToolbar(): Boolean {
        return true
    }

    override fun onSetupComplete() {
        // Nothing
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_deposit_bank_transfer_comfirm
    }
}
