/*
 * Runs the bank-transfer withdrawal request form and hands a validated amount to the confirm
 * screen. onResume reloads balance, bank and user info. The LiveData observers here then fill the
 * binding's title (available balance), bank model, KYC flag and daily limit. Each keystroke in the
 * amount field recomputes today's total against the daily maximum. Continue starts
 * WithDrawDirectBankConfirmActivity with request code 0, and a RESULT_OK coming back closes this
 * screen as well.
 */
package gold.everest.android.ui.funds

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import gold.everest.android.R
import gold.everest.android.base.BaseActivity
import gold.everest.android.base.BaseViewModel
import gold.everest.android.binding.WithdrawalEddBinding
import gold.everest.android.cache.PublicInfoCache
import gold.everest.android.ui.kyc.DueDiligenceActivity
import gold.everest.android.ui.kyc.KYCMainActivity
import gold.everest.android.util.AnalyticsTracker
import gold.everest.android.util.NumberUtil
import gold.everest.android.util.SnackbarUtils
import kotlinx.android.synthetic.main.activity_withrawal_bank_transfer.*
import java.math.BigDecimal

/**
 * Suppresses the warning raised where an inner it?.let shadows the Observer's own it parameter.
 */
@Suppress("NAME_SHADOWING")
class WithDrawDirectBankActivity : BaseActivity<WithdrawalEddBinding>() {
    /**
     * ViewModelProviders.of(this) scopes the instance to this activity, so the confirm screen gets
     * its own FundWithdrawViewModel rather than sharing this one.
     */
    val viewModel: FundWithdrawViewModel by lazy {
        ViewModelProviders.of(this, getViewModelFactory()).get(FundWithdrawViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.activity_withrawal_bank_transfer

    override fun onSetupComplete() {
    }

    override fun hasBackButton(): Boolean = true

    override fun getBaseViewModel(): BaseViewModel = viewModel

    override fun setupViews() {
        this.setTitle(getString(R.string.bank_transfer_withdrawal_request))
        // Fills the binding from whatever user info is already held; the userInfo observer below
        // overwrites these once loadUserInfo delivers.
        binding.model = viewModel.getUserInfo()?.bankList?.firstOrNull()
        binding.limitReached = viewModel.getUserInfo()?.kycApproved

        btn_continue.setOnClickListener {
            if (checkAmountValid()) {
                val data = viewModel.getUserInfo()
                val bank = data?.bankList?.firstOrNull()
                // Passes the field's current text and the first bank under the companion keys,
                // which the confirm activity reads back.
                val extras = bundleOf(
                    AMOUNT_EXTRA to edt_amount.text,
                    BANK_ID_EXTRA to bank
                )
                // Request code 0 is the value onActivityResult checks for.
                this.navigateForResult(
                    WithDrawDirectBankConfirmActivity::class.java, extras, 0
                )

            }
        }
        // Shared by both diligence buttons: a KYC-verified user goes straight to due diligence,
        // and anyone else is sent to KYC first.
        fun openDueDiligence() {
            if (viewModel.isKycVerified()) {
                this.navigateTo(DueDiligenceActivity::class.java)
            } else {
                this.navigateTo(KYCMainActivity::class.java)
            }
        }
        btnOpenDiligence.setOnClickListener {
            openDueDiligence()
        }
        btn_open_edd.setOnClickListener {
            openDueDiligence()
        }

        viewModel.firstBank.observe(this, Observer {
            it?.let {
                // The balance is stringified, rescaled to coinPrecision and money-formatted; any
                // exception leaves "0.00" with no currency symbol.
                val value = "${it.normalBalance}"
                var totalBalance = "0.00"
                try {
                    val normalBalance = NumberUtil.parseScaled(
                        value, PublicInfoCache.coinPrecision
                    ).toPlainString()
                    totalBalance = PublicInfoCache.currencySymbol + NumberUtil.formatMoney(normalBalance)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                binding.title = "$totalBalance ${getString(R.string.available_for_withdrawal)}"
            }
        })
        edt_amount.addTextWatcher(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(
                p0: CharSequence?, p1: Int, p2: Int, p3: Int
            ) {
            }

            override fun onTextChanged(
                p0: CharSequence?, p1: Int, p2: Int, p3: Int
            ) {
                // Does nothing until balanceInfo has a value, so typing before the first load
                // leaves the subtitle unchanged.
                var data = viewModel.balanceInfo.value
                if (data != null) {
                    // Empty or non-numeric input counts as 0.0 (e.g. "12a"), so the total then
                    // equals what was already withdrawn today.
                    val requestAmount = if (p0 == null || p0.isEmpty()) 0.0
                    else p0.toString().toDoubleOrNull() ?: 0.0
                    // Example: 300 already withdrawn plus 250 typed gives 550.0; against a
                    // withdrawMaxDay of 500 the comparison is positive, so enabledState becomes
                    // true.
                    val totalWithdraw = data.withDrawAmount + requestAmount
                    // True once the running total reaches or passes the daily maximum, including
                    // exactly equal.
                    binding.enabledState =
                        NumberUtil.compareNumbers("$totalWithdraw", data.withdrawMaxDay.toString()) >= 0
                    val totalDailyWithdraw = "${totalWithdraw}"
                    var totalDailyWithdraw2 = "0.00"
                    try {
                        val normalBalance = NumberUtil.parseScaled(
                            totalDailyWithdraw, PublicInfoCache.coinPrecision
                        ).toPlainString()
                        totalDailyWithdraw2 = PublicInfoCache.currencySymbol + NumberUtil.formatMoney(normalBalance)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    var withdrawMaxDay = "0.00"
                    try {
                        val normalBalance = NumberUtil.parseScaled(
                            data.withdrawMaxDay.toString(), PublicInfoCache.coinPrecision
                        ).toPlainString()
                        withdrawMaxDay = PublicInfoCache.currencySymbol + NumberUtil.formatMoney(normalBalance)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // The total and the maximum each fall back to "0.00" on their own, so one
                    // failed format does not hide the other.
                    binding.subtitle = getString(
                        R.string.daily_deposit_withdrawal_format, totalDailyWithdraw2, withdrawMaxDay
                    )
                }
            }
        })
        // Keeps the bank card and KYC flag in step with every user-info reload triggered from
        // onResume.
        viewModel.userInfo.observe(this, Observer {
            binding.model = it?.bankList?.firstOrNull()
            binding.limitReached = it?.kycApproved
        })
        viewModel.balanceInfo.observe(this, Observer {
            it?.let {
                var amountLimit = "0.00"
                try {
                    val normalBalance = NumberUtil.parseScaled(
                        it.withdrawMaxDay.toString(), PublicInfoCache.coinPrecision
                    ).toPlainString()
                    amountLimit = PublicInfoCache.currencySymbol + NumberUtil.formatMoney(normalBalance)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                binding.amountLimit = amountLimit
            }

        })
        // Shows the limit stored in preferences straight away; a later balanceInfo value replaces
        // it through the observer above.
        val fundLimit = viewModel.repository().preferencesHelper.getFundLimit()
        fundLimit?.let()
        {
            var amountLimit = "0.00"
            try {
                val normalBalance = NumberUtil.parseScaled(
                    it.withdrawMaxDay.toString(), PublicInfoCache.coinPrecision
                ).toPlainString()
                amountLimit = PublicInfoCache.currencySymbol + NumberUtil.formatMoney(normalBalance)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            binding.amountLimit = amountLimit

        }
    }

    /**
     * Checks run in order and stop at the first failure: an empty field, then the binding's valid
     * flag, then the amount against the first bank's normal balance. A true valid flag blocks
     * without showing any message.
     */
    private fun checkAmountValid(): Boolean {
        if (edt_amount.text.length == 0) {
            SnackbarUtils.showSnackbar(
                window.decorView, getString(R.string.please_input_amount), false
            )
            return false
        }
        if (binding.valid == true) {
            return false
        }
        // Both sides are BigDecimal, so a value such as 100.10 is compared exactly rather than
        // through double rounding.
        val available = viewModel.firstBank.value?.normalBalance?.let { BigDecimal(it.toString()) }
        if (BigDecimal(edt_amount.text).compareTo(available) > 0) {
            SnackbarUtils.showSnackbar(
                window.decorView, getString(R.string.msg_error_amout_exceeds_available_assets), false
            )
            return false
        }
        return true
    }

    /**
     * Only RESULT_OK on request 0 closes this screen; the confirm activity sets it from either
     * success-dialog button, while back navigation leaves this form open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 0) {
            when (resultCode) {
                Activity.RESULT_OK -> finish()
            }
        }
    }

    /**
     * Reloading on every resume refreshes the balance, bank and user observers after returning
     * from the confirm, KYC or due-diligence screens.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadBalanceInfo()
        viewModel.loadBankInfo()
        viewModel.loadUserInfo()
        AnalyticsTracker.track(this, AnalyticsTracker.ScreenName.WITHDRAWAL_REQUEST.value)
    }

    /**
     * These keys are shared with WithDrawDirectBankConfirmActivity, which reads the extras under
     * the same names.
     */
    companion object {
        const val AMOUNT_EXTRA = "AMOUNT_EXTRA"
        const val BANK_ID_EXTRA = "BANK_ID_EXTRA"
    }
}
