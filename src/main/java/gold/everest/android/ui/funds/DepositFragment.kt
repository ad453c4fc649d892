/*
 * Shows the deposit screen: the daily deposit limit, the settled amount, a limit notice and
 * buttons for bank deposit, history and due diligence. setupViews first fills the screen from the
 * FundLimit cached in preferences, then registers observers on an activity-scoped view model and
 * asks it to load account and fund summary; onResume asks again and also loads balances. Each fund
 * summary that arrives reruns updateBalance, and each account update reruns
 * updateDiligenceVisibility. The view model's two diligence checks choose which of three limits
 * and notices appear and whether the diligence button shows, while beta mode answers the bank
 * button and the limit controls with a message instead.
 */
package gold.everest.android.ui.funds

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import gold.everest.android.R
import gold.everest.android.ResourceIds
import gold.everest.android.base.BaseFragment
import gold.everest.android.base.BaseViewModel
import gold.everest.android.bank.model.FundLimit
import gold.everest.android.binding.OpenTradeDetailBinding
import gold.everest.android.cache.PublicInfoCache
import gold.everest.android.callback.InjectableFragment
import gold.everest.android.ui.home.HomeActivity
import gold.everest.android.ui.kyc.DueDiligenceFragment
import gold.everest.android.ui.kyc.KYCMainActivity
import gold.everest.android.util.NumberUtil
import gold.everest.android.util.format.prefixDollar

class DepositFragment : BaseFragment<OpenTradeDetailBinding>(), InjectableFragment {


    /**
     * Scoped to the host activity, so fragments of the same activity that ask for
     * FundMainViewModel2 share one instance; first access must come after the fragment is
     * attached, since requireActivity throws otherwise.
     */
    val viewModel by lazy {
        ViewModelProviders.of(requireActivity(), viewModelFactory)
                .get(FundMainViewModel2::class.java)
    }

    private fun observeViewModel() {
        // Null summaries are skipped, so the values last shown stay on screen.
        viewModel.getFundSummary().observe(this, Observer {
            if (it != null) {
                updateBalance(it)
            }
        })

        // Any account emission, null included, only refreshes the diligence button; the limit text
        // waits for the next fund summary.
        viewModel.getAccount().observe(this, Observer {
            updateDiligenceVisibility()
        })
    }

    private fun setClickListeners() {
        // deposit
        requireView().findViewById<LinearLayout>(ResourceIds.btn_direct_bank).setOnClickListener {
            // The beta check runs on each click, so it follows the current public info rather than
            // the state at setup.
            if(viewModel.api.publicInfoManager.isBeta()){
                baseAction.showMessage(
                    getString(R.string.feature_not_available_in_beta)
                )
            }else {
                baseAction.navigateTo(DepositDirectBankActivity::class.java)


            }
        }
        requireView().findViewById<CardView>(ResourceIds.btn_history).setOnClickListener {
            baseAction.navigateTo(DepositHistoryListActivity::class.java)
        }
        requireView().findViewById<AppCompatImageButton>(ResourceIds.btnOpenDiligence).setOnClickListener {
            // Both diligence buttons share this rule: when diligence is required,
            // DueDiligenceFragment is shown through the host, which is cast to HomeActivity and so
            // must be one; otherwise the KYC activity opens.
            if (viewModel.isDiligenceRequired())
                (activity as HomeActivity).showFragment(null, DueDiligenceFragment())
            else
                baseAction.navigateTo(KYCMainActivity::class.java)
        }
        requireView().findViewById<AppCompatImageButton>(ResourceIds.btnOpenDiligence2).setOnClickListener {
            if (viewModel.isDiligenceRequired())
                (activity as HomeActivity).showFragment(null, DueDiligenceFragment())
            else
                baseAction.navigateTo(KYCMainActivity::class.java)
        }
        requireView().findViewById<TextView>(ResourceIds.label_limit).setOnClickListener {
            if(viewModel.api.publicInfoManager.isBeta()){
                baseAction.showMessage(
                    getString(R.string.feature_not_available_in_beta)
                )
            }else {
                binding.apply {
                    // Sets buy to the opposite of buySell and does nothing while buySell is null;
                    // the info image below does the same.
                    buySell?.let { buy = !it }

                }
            }
        }
        requireView().findViewById<ImageView>(ResourceIds.imgInfo).setOnClickListener {
            if(viewModel.api.publicInfoManager.isBeta()){
                baseAction.showMessage(
                    getString(R.string.feature_not_available_in_beta)
                )
            }else {

                binding.apply {

                    buySell?.let { buy = !it }
                }

            }
        }
    }

    /**
     * Reloads balances, account and summary on each return to the screen, so results from the
     * observers replace what was shown before.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadBalances()
        viewModel.loadAccount()
        viewModel.loadFundSummary()
    }

    /**
     * Builds subtitle, title, notice and flags from one FundLimit; available and limit start as
     * "0.00" and keep it when their field is null or formatting throws, the exception only being
     * printed.
     */
    fun updateBalance(balance: FundLimit) {

        var available = "0.00"
        var limit = "0.00"

        // Limit choice: diligence not required uses noKycDepositLimt, required and completed uses
        // eddDepositLimit, required but not completed uses kycDepositLimt; each is parsed at
        // PublicInfoCache.pricePrecision, formatted as money and prefixed with the cached currency
        // symbol.
        if (!viewModel.isDiligenceRequired()) {
            // No EDD
            if (balance.noKycDepositLimt != null) {
                try {
                    limit = PublicInfoCache.currencySymbol + (balance.noKycDepositLimt?.let {
                        NumberUtil.formatMoney(
                                NumberUtil.parseScaled(it, PublicInfoCache.pricePrecision).toPlainString()
                        )
                    })
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            if (viewModel.isDiligenceCompleted()) {
                // User completed EDD
                if (balance.eddDepositLimit != null) {
                    try {
                        limit = PublicInfoCache.currencySymbol + (balance.eddDepositLimit?.let {
                            NumberUtil.formatMoney(
                                    NumberUtil.parseScaled(it, PublicInfoCache.pricePrecision).toPlainString()
                            )
                        })
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                // User did not complete EDD
                if (balance.kycDepositLimt != null) {
                    try {
                        limit = PublicInfoCache.currencySymbol + (balance.kycDepositLimt?.let {
                            NumberUtil.formatMoney(
                                    NumberUtil.parseScaled(it, PublicInfoCache.pricePrecision).toPlainString()
                            )
                        })
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

        }

        // Formatted the same way as the limit, so both values in the subtitle share symbol and
        // precision.
        try {
            available = PublicInfoCache.currencySymbol + NumberUtil.formatMoney(
                    NumberUtil.parseScaled(balance.settleAmount.toString(), PublicInfoCache.pricePrecision).toPlainString()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding.subtitle = getString(R.string.daily_deposit_withdrawal_format, available, limit)

        binding.title = limit.prefixDollar()
        // selected is true when the settled amount compares as at least the limit string built
        // above.
        binding.selected = NumberUtil.compareNumbers(balance.settleAmount.toString(), limit) >= 0


        // Picks the notice with the same three-way split as the limit, each text embedding the
        // limit through prefixDollar.
        val inner =
                if (!viewModel.isDiligenceRequired())
                    getString(
                            R.string.exceeds_daily_deposit_limit_of_20_000_increase_limit_by_completing_your_kyc,
                            limit.prefixDollar()
                    )
                else if (viewModel.isDiligenceCompleted())
                    getString(
                            R.string.msg_reached_daily_deposit,
                            limit.prefixDollar()
                    )
                else
                    getString(
                            R.string.msg_exceeds_daily_limit_completing_edd,
                            limit.prefixDollar()
                    )

        val textView = requireView().findViewById<AppCompatTextView>(ResourceIds.tvEddNotice2)

        textView.text = inner

        // Can only clear enabled: it stays true only when it already was true and diligence is
        // completed, and nothing in this class sets it back to true.
        binding.enabled = binding.enabled == true && viewModel.isDiligenceCompleted()


    }

    override fun getViewModel(): BaseViewModel = viewModel

    override fun getLayoutId(): Int = R.layout.fragment_deposit

    override fun isDataBound(): Boolean = true

    /**
     * Order matters: the cached limit shows before any network reply, and observers are in place
     * before loads are requested; updateBalance, updateDiligenceVisibility and setClickListeners
     * all use requireView, so the view must already exist.
     */
    override fun setupViews() {
        binding.buy = false
        val balance = viewModel.api.preferencesHelper.getFundLimit()
        balance?.let {
            updateBalance(it)
        }

        updateDiligenceVisibility()
        observeViewModel()
        setClickListeners()
        viewModel.loadAccount()
        viewModel.loadFundSummary()
    }

    /**
     * Only the first diligence button is toggled: hidden when diligence is required and already
     * completed, visible in every other case.
     */
    fun updateDiligenceVisibility() {
        if (viewModel.isDiligenceRequired()) {
            val btnOpenDiligence = requireView().findViewById<AppCompatImageButton>(ResourceIds.btnOpenDiligence)
            btnOpenDiligence.visibility = if (viewModel.isDiligenceCompleted()) View.GONE else View.VISIBLE
        } else{
            val btnOpenDiligence = requireView().findViewById<AppCompatImageButton>(ResourceIds.btnOpenDiligence)
            btnOpenDiligence.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
