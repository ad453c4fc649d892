/*
 * Collects a deposit amount and a bank transaction number for a direct bank transfer, then opens
 * DepositDirectBankConfirmActivity for a result. If that screen returns RESULT_OK, this screen
 * closes too. onResume asks FundWithdrawViewModel to reload its data, and LiveData observers push
 * the bank list, user info and balance limits into the binding. A text watcher on the amount field
 * adds the settled amount to the typed amount, compares the sum with the deposit limit for the
 * user's KYC and EDD state, and updates the enabled flag and the hint. A notice under the form
 * explains the daily limit and what would raise it.
 */
package gold.everest.android.ui.funds

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import gold.everest.android.R
import gold.everest.android.base.BaseActivity
import gold.everest.android.base.BaseViewModel
import gold.everest.android.binding.EditAmountBinding
import gold.everest.android.bank.model.FundLimit
import gold.everest.android.cache.PublicInfoCache
import gold.everest.android.components.RightButtonEditText
import gold.everest.android.ui.kyc.DueDiligenceActivity
import gold.everest.android.ui.kyc.KYCMainActivity
import gold.everest.android.util.AnalyticsTracker
import gold.everest.android.util.ClipboardUtil
import gold.everest.android.util.NumberUtil
import gold.everest.android.util.SnackbarUtils
import gold.everest.android.util.format.prefixDollar

class DepositDirectBankActivity : BaseActivity<EditAmountBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_deposit_bank_transfer
    val viewModel: FundWithdrawViewModel by lazy {
        ViewModelInitializer(this).create()
    }

    companion object {}

    /**
     * Checks run in order and stop at the first failure, which shows its own snackbar.
     */
    private fun isInputValid(): Boolean {
        if (binding.edtAmount.text.isEmpty()) {
            SnackbarUtils.showSnackbar(window.decorView, getString(R.string.please_enter_the_amount), false)
            return false
        }

        // Text that does not parse counts as 0.0, so "abc" gets the minimum-amount message, not a
        // format error.
        if ((binding.edtAmount.text.toDoubleOrNull() ?: 0.0) < 50) {
            SnackbarUtils.showSnackbar(window.decorView, getString(R.string.msg_deposit_minimum_50), false)
            return false
        }

        if (binding.edtTransactionNo.text.isEmpty()) {
            SnackbarUtils.showSnackbar(
                window.decorView,
                getString(R.string.msg_please_enter_transaction_no),
                false
            )
            return false
        }

        if (binding.enabled == true) {
            return false
        }

        return true
    }

    /**
     * Any RESULT_OK from a launched screen closes this screen, whatever the request code.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // These loads run on every return to the foreground, so the observers below refresh with
        // current data.
        viewModel.loadBalance()
        viewModel.loadBanks()
        viewModel.loadUserInfo()
        viewModel.loadBalanceInfo()

        AnalyticsTracker.track(this, AnalyticsTracker.ScreenName.DIRECT_BANK_TRANSFER.name)
    }

    override fun getBaseViewModel(): BaseViewModel {
        return viewModel
    }

    override fun hasToolbar(): Boolean {
        return true
    }

    private inner class ViewModelInitializer(
        private val base: BaseActivity<*>
    ) {
        fun create(): FundWithdrawViewModel {
            val factory: ViewModelProvider.Factory = base.defaultViewModelFactory
            return ViewModelProvider(base, factory)[FundWithdrawViewModel::class.java]
        }
    }

    override fun setupViews() {
        val title = getString(R.string.direct_bank_transfer)
        setToolbarTitle(title)

        // Shows the notice at once from the fund limit stored in preferences, if there is one. The
        // balanceInfo observer replaces it when fresh data arrives.
        viewModel.repository().preferencesHelper.getFundLimit()?.let { showDailyLimitNotice(it) }
        // Disable button if there is no bank account.
        var userInfo = viewModel.getUserInfo()
        // Only the first bank in the list is checked. A null user, a null list or an empty list
        // all give null and set the flag to false.
        val userBankAcc = userInfo?.bankList?.getOrNull(0)
        binding.setEnabled(userBankAcc != null)

        findViewById<Button>(R.id.btn_continue).setOnClickListener {
            if (isInputValid()) {
                // The Editable field contents go into the bundle as character sequences, not
                // Strings, so the confirm screen must read them that way.
                val bankTransferInfo = bundleOf(
                    "TRANSFER_AMOUNT_EXTRA" to binding.edtAmount.text,
                    "TRANSACTION_NO_EXTRA" to binding.edtTransactionNo.text,
                )
                // Request code 0 is what onActivityResult receives when the confirm screen
                // returns.
                navigateForResult(DepositDirectBankConfirmActivity::class.java, bankTransferInfo, 0)
            }
        }

        findViewById<AppCompatImageButton>(R.id.btn_add_bank).setOnClickListener {
            navigateTo(AddBankAccountActivity::class.java)
        }

        findViewById<AppCompatImageButton>(R.id.btnOpenDiligence).setOnClickListener {
            if (viewModel.isKycVerified()) {
                navigateTo(DueDiligenceActivity::class.java)
            } else {
                navigateTo(KYCMainActivity::class.java)
            }
        }

        findViewById<ImageButton>(R.id.btn_copy).setOnClickListener {
            ClipboardUtil.copyText(findViewById<TextView>(R.id.tvCardNo))
            SnackbarUtils.showSnackbar(window.decorView, getString(R.string.common_tip_copySuccess), true)
        }

        findViewById<RightButtonEditText>(R.id.edt_amount).addTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                // Nothing updates until balance info has loaded, so early typing leaves the hint
                // unchanged.
                val balance = viewModel.balanceInfo.value
                if (balance != null) {
                    // An empty or unparsable entry counts as 0.0.
                    val money = if (sequence == null || sequence.isEmpty()) 0.0 else sequence.toString().toDoubleOrNull() ?: 0.0
                    // For example, a settled amount of 15000 plus a typed 6000 gives 21000. That
                    // sum is compared with the limit for the current KYC and EDD state, and the
                    // flag is set when the sum reaches or passes it.
                    val sumMoney = balance.settleAmount + money
                    val enabled = sumMoney >= balance.getDepositLimit(viewModel.isKycVerified(), viewModel.isEDDApproved)
                        .toDouble()
                    binding.setEnabledFlag(enabled)
                    // If formatting fails, the text falls back to "0.00" with no currency symbol.
                    val depositLimit: String = try {
                        PublicInfoCache.currencySymbol + NumberUtil.formatMoney(
                            NumberUtil.parseScaled(sumMoney.toString(), PublicInfoCache.pricePrecision).toPlainString()
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        "0.00"
                    }
                    // Here the limit itself is formatted, the same way as the running total above.
                    val hint = balance.getDepositLimit(viewModel.isKycVerified(), viewModel.isEDDApproved)
                        .let { limit ->
                            try {
                                PublicInfoCache.currencySymbol + NumberUtil.formatMoney(
                                    NumberUtil.parseScaled(limit, PublicInfoCache.pricePrecision).toPlainString()
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                "0.00"
                            }
                        }
                    // The format string gets the running total first and the limit second.
                    binding.setHint(getString(R.string.daily_deposit_withdrawal_format, depositLimit, hint))
                }
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })

        // Each bank list update is handed whole to the binding.
        viewModel.bankList.observe(this) {
            binding.setEditModel(it)
        }

        // This repeats the first-bank check from setup whenever user info reloads.
        viewModel.userInfo.observe(this) {

            // Disable button if there is no bank account.
            var userInfo = it
            var userBankAcc = userInfo?.bankList?.getOrNull(0)
            binding.setEnabled(userBankAcc != null)
        }

        viewModel.balanceInfo.observe(this) {
            if (it != null) {
                showDailyLimitNotice(it)
            }
        }
    }

    /**
     * Formats the limit for the user's KYC and EDD state, then picks one of three messages. A user
     * without KYC is told to complete KYC. A KYC-verified user without EDD is told to complete
     * EDD. A user with both sees the message for a reached daily limit.
     */
    fun showDailyLimitNotice(data: FundLimit) {
        val limitValue = data.getDepositLimit(viewModel.isKycVerified(), viewModel.isEDDApproved)
        val limitFormatted: String = try {
            PublicInfoCache.currencySymbol + NumberUtil.formatMoney(
                NumberUtil.parseScaled(limitValue, PublicInfoCache.pricePrecision).toPlainString()
            )
        } catch (e: Exception) {
            e.printStackTrace()
            "0.00"
        }
        val notice = if (!viewModel.isKycVerified()) {
            // The formatted limit is passed through prefixDollar before it is put into the
            // message.
            getString(R.string.exceeds_daily_deposit_limit_of_20_000_increase_limit_by_completing_your_kyc, limitFormatted.prefixDollar())
        } else {
            if (viewModel.isEDDApproved) {
                getString(R.string.msg_reached_daily_deposit, limitFormatted.prefixDollar())
            } else {
                getString(R.string.msg_exceeds_daily_limit_completing_edd, limitFormatted.prefixDollar())
            }
        }
        findViewById<AppCompatTextView>(R.id.tvEddNotice2).text = notice
    }

    override fun onSetupComplete() {

    }
}
