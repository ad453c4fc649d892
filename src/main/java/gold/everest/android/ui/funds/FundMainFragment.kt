/*
 * Hosts the funds screen: a tab pager filled by TabsPagerAdapter with linked tabs, and four title
 * fields bound to balance strings from a FundMainViewModel2 kept for this fragment. setupViews
 * reads the deposit flag from the arguments, builds the pager, subscribes the titles to the view
 * model's LiveData and then starts the balance and fund-summary loads. onResume uses the same flag
 * to log either the deposit or the withdraw screen view.
 */
package gold.everest.android.ui.funds

import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import gold.everest.android.R
import gold.everest.android.base.BaseFragment
import gold.everest.android.base.BaseViewModel
import gold.everest.android.binding.ViewPagerTabBinding
import gold.everest.android.callback.InjectableFragment
import gold.everest.android.components.view_pager.WrapContentViewPager
import gold.everest.android.ui.funds.tabs.TabsPagerAdapter
import gold.everest.android.util.AnalyticsTracker

class FundMainFragment: BaseFragment<ViewPagerTabBinding>(), InjectableFragment
{
    // Created on first use and scoped to this fragment rather than its activity, so it is a
    // different instance from the one WithdrawalFragment gets from the activity.
    private val viewModelLazy =  lazy {
        ViewModelProvider(this, viewModelFactory).get(FundMainViewModel2::class.java)
    }


    companion object {}

    // Set from EXTRA_IS_DEPOSIT in setupViews; onResume logs the deposit or the withdraw screen by it.
    private var isDepositMode = false

    override fun onResume() {
        super.onResume()
        run {
            if (isDepositMode) {
                AnalyticsTracker.logScreen(
                    requireActivity(), AnalyticsTracker.ScreenName.DEPOSIT_FUNDS.eventName
                );
            } else {
                AnalyticsTracker.logScreen(
                    requireActivity(), AnalyticsTracker.ScreenName.WITHDRAW_FUNDS.eventName
                );
            }
        }
    }

    override fun getViewModel(): BaseViewModel? {
        return fundViewModel()
    }

    override fun setupViews() {
        // The menu opens this screen with EXTRA_IS_DEPOSIT; without it the withdraw screen is logged.
        isDepositMode = arguments?.getBoolean("EXTRA_IS_DEPOSIT") ?: false

        // The adapter must be set before setupWithViewPager, because the TabLayout builds its tabs
        // from the pager's adapter; each step looks the pager up again by R.id.view_pager.
        view!!.findViewById<WrapContentViewPager>(R.id.view_pager).adapter = TabsPagerAdapter(requireContext(), childFragmentManager)
        view!!.findViewById<TabLayout>(R.id.tabs).setupWithViewPager(view!!.findViewById<WrapContentViewPager>(R.id.view_pager))
        view!!.findViewById<WrapContentViewPager>(R.id.view_pager).currentItem = 0
        view!!.findViewById<WrapContentViewPager>(R.id.view_pager).setScrollable(false)

        // Titles map in order: the first is the daily limit, the second the available balance, the
        // third the total balance with currency symbol and the fourth the EGT balance.
        fundViewModel().getDailyLimit().observe(this, androidx.lifecycle.Observer {
            binding.titleFirst = it
        })
        fundViewModel().getAvailableBalance().observe(this, androidx.lifecycle.Observer {
            binding.titleSecond = it
        })
        fundViewModel().getTotalBalance().observe(this, androidx.lifecycle.Observer {
            binding.titleThird = it
        })
        fundViewModel().getEgtBalance().observe(this, androidx.lifecycle.Observer {
            binding.titleFourth = it
        })
        // The loads start after the observers are attached, and their results reach the titles
        // only through those observers; the summary load passes false for showNetworkError.
        fundViewModel().loadBalances()

        fundViewModel().loadFundSummary(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_fund_main
    }

    override fun isDataBound(): Boolean {
        return true
    }

    // Every use goes through here, so the lazy view model is created by whichever of setupViews or
    // getViewModel calls first.
    fun fundViewModel(): FundMainViewModel2
    {
        return viewModelLazy.value
    }



}
