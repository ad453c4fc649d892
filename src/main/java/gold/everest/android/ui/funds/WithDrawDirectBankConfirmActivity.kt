/*
 * Confirms a bank withdrawal whose amount and bank arrive as intent extras from
 * WithDrawDirectBankActivity. It shows the formatted amount and bank name. Confirm opens a
 * security dialog that asks for SMS and Google codes according to the user's settings, and then
 * calls withdraw. Each transferResult emission shows a success dialog, and both of its buttons set
 * RESULT_OK and finish, which also closes the request screen.
 */
package gold.everest.android.ui.funds

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import gold.everest.android.R
import gold.everest.android.base.BaseActivity
import gold.everest.android.base.BaseViewModel
import gold.everest.android.binding.UnitLabelBinding
import gold.everest.android.cache.PublicInfoCache
import gold.everest.android.bank.model.UserBankInfo
import gold.everest.android.util.AnalyticsTracker
import gold.everest.android.util.NumberUtil
import gold.everest.android.dialog.OpenTradeNoticeDialog
import gold.everest.android.dialog.SecurityConfirmDialog
import kotlinx.android.synthetic.main.activity_withrawal_bank_transfer_comfirm.*

class WithDrawDirectBankConfirmActivity : BaseActivity<UnitLabelBinding>() {

    // Set only from the intent in setupViews; the private setters keep other classes from changing
    // them.
    var withdrawAmount: String? = null
        private set
    var selectedBank: UserBankInfo? = null
        private set

    override fun getLayoutId(): Int = R.layout.activity_withrawal_bank_transfer_comfirm

    override fun onSetupComplete() {
    }

    override fun getBaseViewModel(): BaseViewModel = viewModel

    val viewModel: FundWithdrawViewModel by lazy {
        ViewModelProviders.of(this, getViewModelFactory()).get(FundWithdrawViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.track(this, AnalyticsTracker.ScreenName.WITHDRAWAL_CONFIRM.value)
    }

    override fun hasBackButton(): Boolean = true

    override fun setupViews() {
        withdrawAmount = intent.getStringExtra(WithDrawDirectBankActivity.AMOUNT_EXTRA)
        selectedBank = intent.getParcelableExtra(WithDrawDirectBankActivity.BANK_ID_EXTRA)
        // Stays "0.00", without a currency symbol, when the amount is missing or fails to parse or
        // format.
        var totalWithdrawAmount = "0.00"
        try {
            val normalBalance = NumberUtil.parseScaled(
                withdrawAmount.toString(), PublicInfoCache.coinPrecision
            ).toPlainString()
            totalWithdrawAmount = PublicInfoCache.currencySymbol + NumberUtil.formatMoney(normalBalance)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.price = totalWithdrawAmount
        // Uses bankName when present and falls back to the bank's name.
        binding.unit = selectedBank?.bankName ?: selectedBank?.name
        this.setTitle(getString(R.string.bank_transfer_withdrawal_request))
        btn_confirm.setOnClickListener {
            val userInfo = this.viewModel.getUserInfo()
            // A flag equal to 1 enables the matching code field; password and email codes are
            // never requested on this screen.
            val hasSms = (userInfo?.securityEnabled == 1)
            val hasGoogle = (userInfo?.googleStatus == 1)
            val dialog = SecurityConfirmDialog(
                this,
                needPassword = false,
                needSmsCode = hasSms,
                needGoogleCode = hasGoogle,
                needEmailCode = false,
                needNewEmailCode = false,
                needNewSmsCode = false
            )
            dialog.setOnConfirm { emailSms ->
                if (!withdrawAmount.isNullOrEmpty() && selectedBank?.id != null) {
                    viewModel.withdraw(
                        withdrawAmount!!,
                        smsCode = emailSms.smsCode,
                        googleCode = emailSms.glCode,
                        userWithdrawBankId = "${selectedBank?.id}"
                    )
                }
            }
            // The SMS button calls loadSettings and then starts the dialog's resend countdown.
            dialog.setOnSmsCodeClick {
                viewModel.loadSettings()
                dialog.startSmsCountdown()
            }
            dialog.show()
        }
        btn_back_to_detail.setOnClickListener {
            finish()
        }

        // Every emission is treated as success; the tracked amount is the extra parsed to Double,
        // or 0.0 when it is empty.
        viewModel.transferResult.observe(this, Observer {
            AnalyticsTracker.track(this, AnalyticsTracker.ScreenName.WITHDRAWAL_SUCCESS.value)
            AnalyticsTracker.logEvent(
                this,
                AnalyticsTracker.Tracker.WITHDRAWAL.value,
                Bundle().apply { putDouble(AnalyticsTracker.AnalyticsParam.WITHDRAW_AMOUNT.value, if (withdrawAmount?.isNotEmpty() == true) withdrawAmount!!.toDouble() else 0.0) })


            val dialog = OpenTradeNoticeDialog(
                this,
                success = true,
                message = getString(R.string.msg_withdrawal_success),
                titleFirstButton = getString(R.string.view_withdrawal_history),
                titleSecondButton = getString(R.string.done_button),
                hideFirstButton = false
            )
            // Opens the history list, then finishes with RESULT_OK so the request screen closes
            // behind it.
            dialog.setFirstClickListener {
                this.navigateTo(WithdrawalHistoryListActivity::class.java)
                setResult(Activity.RESULT_OK)
                finish()
            }
            dialog.setSecondClickListener {
                setResult(Activity.RESULT_OK)
                finish()
            }
            dialog.builder.show()
        })
    }
}
