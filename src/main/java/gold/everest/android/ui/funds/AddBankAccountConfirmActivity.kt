/*
 * Shows the bank account details passed in through the intent for a final check. Confirm opens an
 * SMS or authenticator check and submits the card through AddBankAccountViewModel. Back and Edit
 * just close the screen. When the view model's submit result emits, a success dialog appears, its
 * Done button returns RESULT_OK to the caller, and analytics are logged.
 */
package gold.everest.android.ui.funds

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider
import gold.everest.android.R
import gold.everest.android.base.BaseActivity
import gold.everest.android.base.BaseViewModel
import gold.everest.android.binding.TitleBinding
import gold.everest.android.bank.model.BankInfo
import gold.everest.android.dialog.OpenTradeNoticeDialog
import gold.everest.android.dialog.SecurityConfirmDialog
import gold.everest.android.util.AnalyticsTracker
import gold.everest.android.util.SnackbarUtils

class AddBankAccountConfirmActivity : BaseActivity<TitleBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_add_bank_account_confirm
    /**
     * Built on first access. ViewModelProvider scopes it to this activity, so the same instance
     * survives configuration changes and is shared with getBaseViewModel.
     */
    val viewModel: AddBankAccountViewModel by lazy {
        ViewModelInitializer(this).create()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.track(this, AnalyticsTracker.ScreenName.ADD_BANK_CONFIRM.value())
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
        /**
         * Uses the activity's default factory, so the view model class needs a constructor that
         * factory can build.
         */
        fun create(): AddBankAccountViewModel {
            val factory: ViewModelProvider.Factory = base.defaultViewModelFactory
            return ViewModelProvider(base, factory)[AddBankAccountViewModel::class.java]
        }
    }

    override fun setupViews() {
        // These extra keys must match the ones the launching screen puts into the intent. Any
        // missing string extra comes back null.
        val bankInfo = intent.getParcelableExtra<BankInfo>("BANK_INFO_EXTRA")
        val accountNo = intent.getStringExtra("ACCOUNT_NO_EXTRA")
        val firstCardImg = intent.getStringExtra("FIRST_CARD_IMG")
        val imagePath = intent.getStringExtra("IMAGE_PATH")
        val bankStatementName = intent.getStringExtra("BANK_STATEMENT_NAME")

        binding.title = imagePath
        // finish() does not end this method, so the setup below still runs when bankInfo is null,
        // and later reads of it use safe calls.
        if (bankInfo == null) {
            finish()
        }

        findViewById<TextView>(R.id.tvAccountNo).text = accountNo
        findViewById<TextView>(R.id.tvBankName).text = bankInfo?.accountName
        findViewById<TextView>(R.id.tv_bank_statement_name).text = bankStatementName
        setToolbarTitle(R.string.add_bank_account)

        findViewById<LinearLayout>(R.id.btn_back).setOnClickListener { finish() }
        findViewById<AppCompatButton>(R.id.btn_edit).setOnClickListener { finish() }
        // The listener captures the extras as read here, not as they might be re-read later.
        findViewById<Button>(R.id.btn_confirm).setOnClickListener(ConfirmClickListener(bankInfo, accountNo, firstCardImg, bankStatementName))

        // Every emission of the submit result opens a new success dialog and logs the success
        // events again.
        viewModel.submitResult().observe(this) {
            val title = getString(R.string.msg_add_bank_acc_success)
            val btn = getString(R.string.done_button)
            val dialog = OpenTradeNoticeDialog(this, true, title, "", btn, true)
            dialog.setSecondClickListener {
                setResult(RESULT_OK)
                finish()
            }
            dialog.build().show()

            AnalyticsTracker.track(this, AnalyticsTracker.ScreenName.ADD_BANK_SUCCESS.value())
            val tracker = AnalyticsTracker.Tracker.ADD_BANK.value()
            val params = Bundle()
            // A missing bank id is logged as an empty string rather than omitted.
            params.putString(AnalyticsTracker.AnalyticsParam.BANK_ID.value(), bankInfo?.id?.toString() ?: "")
            params.putString(AnalyticsTracker.AnalyticsParam.ACCOUNT_NO.value(), accountNo)
            AnalyticsTracker.logEvent(this, tracker, params)
        }
    }

    override fun onSetupComplete() {

    }

    private inner class ConfirmClickListener(
        private val bankInfo: BankInfo?,
        private val accountNo: String?,
        private val firstCardImg: String?,
        private val bankStatementName: String?
    ) : View.OnClickListener {
        /**
         * Only users whose mobile status is 1 can go on. Null user info fails the check and falls
         * through to the bind-phone snackbar.
         */
        override fun onClick(view: View) {
            val verificationStatus = viewModel.getUserInfo()
            if (verificationStatus?.mobileStatus == 1) {
                // The third and fourth arguments carry the mobile and authenticator states, so the
                // dialog can ask for the matching codes.
                val dialog = SecurityConfirmDialog(
                    this@AddBankAccountConfirmActivity,
                    false, verificationStatus.mobileStatus == 1, verificationStatus.googleStatus == 1,
                    false, false, false
                )
                dialog.setOnConfirm {
                    // Null values become empty strings, and the seventh argument is always sent
                    // empty. The codes come from what the user typed into the dialog.
                    viewModel.submitBankCard(
                        bankInfo?.id?.toString() ?: "",
                        bankInfo?.accountName ?: "",
                        accountNo ?: "", it.smsCode, it.glCode, firstCardImg ?: "", "", bankStatementName ?: "")
                }

                dialog.setOnSmsCodeClick {
                    // A new code is requested on each tap, before the countdown restarts.
                    viewModel.sendSmsCode()
                    dialog.startSmsCountdown()
                }
                dialog.showDialog()
            } else {
                SnackbarUtils.showSnackbar(window.decorView, getString(R.string.msg_please_bind_phone))
            }
        }
    }
}
