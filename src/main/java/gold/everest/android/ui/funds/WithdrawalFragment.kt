/*
 * Shows the withdrawal limits and diligence state, and routes to the direct-bank, history and
 * diligence screens. It uses the FundMainViewModel2 scoped to the host activity. setupViews first
 * paints from the fund limit saved in preferences and the cached user, then attaches observers and
 * listeners and starts fresh summary and account loads. onResume reloads balances, account and
 * summary, and the results come back through the account and summary observers, which recompute
 * the auto-refresh flag, the diligence button and the limit texts.
 */
package gold.everest.android.ui.funds

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import gold.everest.android.R
import gold.everest.android.bank.model.FundLimit
import gold.everest.android.base.BaseFragment
import gold.everest.android.base.BaseViewModel
import gold.everest.android.binding.BaseEddLimitBinding
import gold.everest.android.cache.PublicInfoCache
import gold.everest.android.callback.InjectableFragment
import gold.everest.android.ui.home.HomeActivity
import gold.everest.android.ui.kyc.DueDiligenceFragment
import gold.everest.android.ui.kyc.KYCMainActivity
import gold.everest.android.util.format.prefixDollar
import gold.everest.android.util.NumberUtil

class WithdrawalFragment: BaseFragment<BaseEddLimitBinding>(), InjectableFragment {

    private val viewModelLazy =  lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(FundMainViewModel2::class.java)
    }


    override fun getViewModel(): BaseViewModel? {
        return fundViewModel()
    }

    override fun setupViews() {
        // The limit hint starts hidden here, which also gives toggleLimitInfo a non-null value to
        // flip.
        binding.showHint = false
        val cached = fundViewModel().repository().preferencesHelper.getFundLimit()
        // A limit saved by an earlier loadFundSummary, if any, fills the texts before the network
        // answers.
        cached?.let { showSummary(it) }
        binding.autoRefresh = fundViewModel().isDiligenceRequired()
        updateDiligenceButton()
        observeViewModel()
        setupClickListeners()
        fundViewModel().loadFundSummary()
        fundViewModel().loadAccount()
    }

    fun updateDiligenceButton() {
        val isRequired = fundViewModel().isDiligenceRequired()
        // Cases: not required gives VISIBLE, required and completed gives GONE, and required but
        // not completed gives VISIBLE, so the button hides only when both checks are true.
        view!!.findViewById<AppCompatImageButton>(R.id.btnOpenDiligence).visibility =
            when {
                !isRequired -> View.VISIBLE
                fundViewModel().isDiligenceCompleted() -> View.GONE
                else -> View.VISIBLE
            }
    }

    private fun observeViewModel() {
        // Each account update recomputes autoRefresh from the fetched user's EDD level, then
        // re-runs updateDiligenceButton, which reads the user through getUserInfo rather than this
        // value.
        fundViewModel().getAccount().observe(this, androidx.lifecycle.Observer { account ->
            binding.autoRefresh = account.currentEddLevel == 1
            updateDiligenceButton()
        })

        fundViewModel().getFundSummary().observe(this, androidx.lifecycle.Observer { summary ->
            summary?.let { showSummary(it) }
        })
    }

    private fun setupClickListeners() {
        (view!!.findViewById<LinearLayout>(R.id.btn_direct_bank)).setOnClickListener {
            // In beta the user only gets a message, and no navigation happens.
            if (fundViewModel().repository().publicInfoManager.isBeta()) {
                getBaseAction().showMessage(getString(R.string.feature_not_available_in_beta))
                return@setOnClickListener
            }
            getBaseAction().navigateTo(WithDrawDirectBankActivity::class.java)
        }

        (view!!.findViewById<CardView>(R.id.btn_history)).setOnClickListener {
            getBaseAction().navigateTo(WithdrawalHistoryListActivity::class.java)
        }

        view!!.findViewById<AppCompatImageButton>(R.id.btnOpenDiligence).setOnClickListener {
            // When diligence is required, DueDiligenceFragment opens inside the host, which must
            // be a HomeActivity for the cast to succeed; otherwise the KYC activity opens.
            if (fundViewModel().isDiligenceRequired()) {
                (requireActivity() as HomeActivity)
                    .showFragment(null, DueDiligenceFragment())
            } else {
                getBaseAction().navigateTo(KYCMainActivity::class.java)
            }
        }

        (view!!.findViewById<TextView>(R.id.label_limit)).setOnClickListener { toggleLimitInfo() }
        (view!!.findViewById<ImageView>(R.id.imgInfo)).setOnClickListener { toggleLimitInfo() }
    }

    private fun toggleLimitInfo() {
        if (fundViewModel().repository().publicInfoManager.isBeta()) {
            getBaseAction().showMessage(getString(R.string.feature_not_available_in_beta))
            return
        }
        // showHint is a nullable Boolean on the binding; null leaves it unchanged.
        val hasLimit = binding.showHint
        if (hasLimit != null) {
            binding.showHint = !hasLimit
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the account and summary results re-run the observers registered
        // in setupViews.
        fundViewModel().loadBalances()
        fundViewModel().loadAccount()
        fundViewModel().loadFundSummary()
    }

    fun showSummary(data: FundLimit) {
        // Daily maximum, with currency symbol
        val totalMax = try {
            // Both limits are formatted from toString at pricePrecision; on an exception, either
            // text becomes "0.00" without the currency symbol.
            val bd = NumberUtil.parseScaled(data.withdrawMaxDay.toString(),
                PublicInfoCache.pricePrecision)
            PublicInfoCache.currencySymbol + NumberUtil.formatMoney(bd.toPlainString())
        } catch (e: Exception) {
            e.printStackTrace()
            "0.00"
        }

        val currentWithdraw = try {
            val bd = NumberUtil.parseScaled(data.withDrawAmount.toString(),
                PublicInfoCache.pricePrecision)
            PublicInfoCache.currencySymbol + NumberUtil.formatMoney(bd.toPlainString())
        } catch (e: Exception) {
            e.printStackTrace()
            "0.00"
        }

        // The format arguments are the current withdrawal amount first, then the daily maximum.
        binding.depositText = getString(R.string.daily_deposit_withdrawal_format, currentWithdraw, totalMax)

        binding.noticeMessage = totalMax.prefixDollar()

        // Compare the current withdrawal amount against the raw daily maximum
        val currentRaw = data.withDrawAmount.toString()
        // True when compareNumbers ranks the current amount at or above the daily maximum.
        binding.buttonEnabled =
            NumberUtil.compareNumbers(currentRaw, data.withdrawMaxDay.toString()) >= 0

        // Because && binds tighter than ||, this reads as (buttonEnabled and required) or
        // completed, so completed diligence alone makes the limit visible, while required
        // diligence alone does not.
        binding.limitVisible = binding.buttonEnabled == true &&
            fundViewModel().isDiligenceRequired() || fundViewModel().isDiligenceCompleted()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_withdrawal
    }

    override fun isDataBound(): Boolean {
        return true
    }

    fun fundViewModel(): FundMainViewModel2
    {
        return viewModelLazy.value
    }

}
