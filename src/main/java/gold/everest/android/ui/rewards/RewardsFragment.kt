/*
 * Shows the reward-points home screen: a row of points earned per task type, a redemption
 * catalogue card, the latest points entry and the total and frozen point figures. setupViews
 * registers the list and refresh listeners, then the LiveData observers, then binds a fresh
 * PointsViewModel, and only then starts the view model's loads. Each observer rebuilds or updates
 * one part of the screen when its data arrives. The shared PointsViewModel in the binding is the
 * single holder that the points observers write into, while the earn and catalogue lists are
 * cleared and refilled on every emission.
 */
package gold.everest.android.ui.rewards

import android.content.res.Resources
import android.os.Bundle
import android.util.Log

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.jaychang.srv.OnLoadMoreListener
import com.jaychang.srv.SimpleCell

import gold.everest.android.R
import gold.everest.android.base.BaseFragment
import gold.everest.android.base.BaseViewModel
import gold.everest.android.binding.RecyclerBinding
import gold.everest.android.ieo.IeoDetail
import gold.everest.android.ieo.RewardType
import gold.everest.android.ieo.RewardedPoint
import gold.everest.android.points.PointsViewModel
import gold.everest.android.callback.InjectableFragment
import gold.everest.android.ui.home.HomeActivity
import gold.everest.android.ui.rewards.earn.RedemptionCatalogueCell
import gold.everest.android.ui.rewards.earn.RewardEarnItem
import gold.everest.android.ui.setting.WebviewActivity
import gold.everest.android.util.AnalyticsTracker
import gold.everest.android.util.NumberUtil as BigDecimalUtils
import gold.everest.android.util.LanguageManager

import kotlinx.android.synthetic.main.fragment_rewards.*

class RewardsFragment : BaseFragment<RecyclerBinding>(), InjectableFragment {
    // Built on first access from viewModelFactory, so the factory must be available before
    // setupViews or getViewModel first reads this property; the instance is scoped to this
    // fragment.
    val viewModel: RewardsViewModel by lazy { ViewModelProviders.of(this, viewModelFactory).get(RewardsViewModel::class.java) }

    override fun getLayoutId() = R.layout.fragment_rewards

    override fun isDataBound() = true

    override fun getViewModel(): BaseViewModel = viewModel

    override fun setupViews() {

        setupListeners()

        observeViewModel()

        // Observers below write totalPoints, frozenPoints and latestPointReward into this object;
        // pull-to-refresh keeps the same instance rather than replacing it.
        binding.listItem = PointsViewModel()

        pointsHistory.setOnClickListener {
            baseAction.navigateTo(PointRewardHistoryActivity::class.java)
        }

        icon_unit_guide.setOnClickListener {
            val data = Bundle()
            // The help page is only localized for Chinese; every other language gets the English page
            data.putString("URL_EXTRA", when (LanguageManager.currentLanguage) {
                LanguageManager.fallbackLanguage -> "https://help.sample-app.example/en/introduction-to-reward-points"
                LanguageManager.defaultLanguage -> "https://help.sample-app.example/zh/introduction-to-reward-points-cn/"
                else -> "https://help.sample-app.example/en/introduction-to-reward-points"
            })
            data.putString("SCREEN_TITLE_EXTRA", getString(R.string.menu_help_title))
            baseAction.navigateToWithExtras(WebviewActivity::class.java, data)
        }

        // Uses the system display width rather than this view's parent width, e.g. a 1080 px
        // screen caps the gold value at 648 px.
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        tv_gold_value.maxWidth = (screenWidth * 0.6).toInt()

        // These loads start only after the observers above are registered.
        viewModel.loadPrimaryAccount()
        viewModel.loadRewardData()
        viewModel.loadSummary()
        viewModel.loadPoints()
    }

    private fun setupListeners() {
        // Asks for more once the list is within 10 items of its end, but shouldLoadMore allows it
        // only while more pages remain and progress is exactly false; a null progress value also
        // blocks it.
        list_redemption.setAutoLoadMoreThreshold(10)
        list_redemption.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun shouldLoadMore(): Boolean {
                return viewModel.pagingState.hasMore() && viewModel.progress.value == false
            }

            override fun onLoadMore() {
                val view = list_redemption
                // Posting defers showing the load-more footer to the next main-thread message,
                // outside the scroll callback that triggered it.
                view.post {
                    view.showLoadMoreView()
                }
            }

        })
        // Repeats the initial loads, except that points are reloaded through resetPointsPaging
        // instead of loadPoints.
        refresh_layout
            .setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    viewModel.loadPrimaryAccount()
                    viewModel.loadRewardData()
                    viewModel.loadSummary()
                    viewModel.resetPointsPaging()
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from a pushed screen records the view again.
        AnalyticsTracker.trackScreen(requireActivity(), AnalyticsTracker.ScreenName.REWARDS_HOME.value)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun observeViewModel() {
        // Does nothing when the record list is null or empty, leaving the previous rows in place.
        // Otherwise each of the five task types is matched by its lowercased enum name, taking the
        // first match; a missing type gets a 0.0 placeholder. So a record holding only a login
        // entry still yields five rows, four of them at zero.
        viewModel.summary.observe(this, { dataRewardedPointList ->

            Log.d("dataRewardedPointList", "" + dataRewardedPointList)
            if (dataRewardedPointList?.record?.isNotEmpty() == true) {
                val rewardTypeLogin =
                    dataRewardedPointList?.record?.find { s -> s.getTaskType() == RewardType.LOGIN.name.toLowerCase() }
                        ?: RewardedPoint(amount = 0.0, taskType = RewardType.LOGIN.name.toLowerCase())
                val rewardTypeInvite =
                    dataRewardedPointList?.record?.find { s -> s.getTaskType() == RewardType.INVITE.name.toLowerCase() }
                        ?: RewardedPoint(amount = 0.0, taskType = RewardType.INVITE.name.toLowerCase())
                val rewardTypeTrade =
                    dataRewardedPointList?.record?.find { s -> s.getTaskType() == RewardType.TRADE.name.toLowerCase() }
                        ?: RewardedPoint(amount = 0.0, taskType = RewardType.TRADE.name.toLowerCase())
                val rewardTypeKYC =
                    dataRewardedPointList?.record?.find { s -> s.getTaskType() == RewardType.KYC.name.toLowerCase() }
                        ?: RewardedPoint(amount = 0.0, taskType = RewardType.KYC.name.toLowerCase())
                val rewardTypeOther =
                    dataRewardedPointList?.record?.find { s -> s.getTaskType() == RewardType.Other.name.toLowerCase() }
                        ?: RewardedPoint(amount = 0.0, taskType = RewardType.Other.name.toLowerCase())

                // Clearing first keeps repeated summary emissions from stacking duplicate rows.
                list_reward_earn.removeAllCells(false)

                // Rows are added in the order login, invite, KYC, other, trade, which differs from
                // the order the values are looked up above.
                list_reward_earn
                    .addCell(RewardEarnItem(rewardTypeLogin).apply {
                        // Every row opens the history filtered by its own task type, including
                        // placeholder rows.
                        this.setOnCellClickListener(object : SimpleCell.OnCellClickListener<RewardedPoint> {
                            override fun onCellClicked(item: RewardedPoint) {
                                openHistoryByType(item.getTaskType())
                            }
                        })
                    })
                list_reward_earn
                    .addCell(RewardEarnItem(rewardTypeInvite).apply {
                        this.setOnCellClickListener(object : SimpleCell.OnCellClickListener<RewardedPoint> {
                            override fun onCellClicked(item: RewardedPoint) {
                                openHistoryByType(item.getTaskType())
                            }
                        })
                    })

                list_reward_earn
                    .addCell(RewardEarnItem(rewardTypeKYC).apply {
                        this.setOnCellClickListener(object : SimpleCell.OnCellClickListener<RewardedPoint> {
                            override fun onCellClicked(item: RewardedPoint) {
                                openHistoryByType(item.getTaskType())
                            }
                        })
                    })

                list_reward_earn
                    .addCell(RewardEarnItem(rewardTypeOther).apply {
                        this.setOnCellClickListener(object : SimpleCell.OnCellClickListener<RewardedPoint> {
                            override fun onCellClicked(item: RewardedPoint) {
                                openHistoryByType(item.getTaskType())
                            }
                        })
                    })

                list_reward_earn
                    .addCell(RewardEarnItem(rewardTypeTrade).apply {
                        this.setOnCellClickListener(object : SimpleCell.OnCellClickListener<RewardedPoint> {
                            override fun onCellClicked(item: RewardedPoint) {
                                openHistoryByType(item.getTaskType())
                            }
                        })
                    })
            }
        })

        viewModel.balance.observe(this, { b ->
            if (b != null) {
                // The catalogue always holds exactly one cell, for the latest non-null balance; a
                // null emission leaves the old cell.
                list_redemption.removeAllCells(false)
                list_redemption
                    .addCell(RedemptionCatalogueCell(b).apply {
                        // The click decision reads the captured b, not the clicked item, so both
                        // refer to the same project only because this list holds one cell.
                        this.setOnCellClickListener(object : SimpleCell.OnCellClickListener<IeoDetail> {
                            override fun onCellClicked(item: IeoDetail) {
                                // Projects already invested in open the subscription view
                                if (b.myInvestAmount != null && b.myInvestAmount!! > 0.0) {
                                    openRewardFragment(b.id)
                                } else {
                                    openProjectFragment(b.id)
                                }
                            }
                        })
                    })
            }
        })

        // The first record is taken as the latest entry; an empty or null page leaves the previous
        // text. The result reads "- <amount> points (<description>)", with the amount parsed at
        // scale 2 and then formatted, falling back to "0" if parsing or formatting throws.
        viewModel.pointsPage.observe(this, { history ->
            if (history?.record?.isNotEmpty() == true) {
                val deposit = history.record!![0]
                binding.listItem?.latestPointReward = ("- " + try {
                    BigDecimalUtils.formatFourDigits(
                        BigDecimalUtils.parseScaled(deposit.getAmount().toString(), 2)
                            .toPlainString()
                    )
                } catch (e: Exception) {
                    "0"
                } + " ${getString(R.string.points).toLowerCase()} (${deposit.getLocalizedDesc(this.requireActivity())})")
            }
        })

        // The value named gpsLatitude is written straight into totalPoints.
        viewModel.gpsLatitude.observe(this, { total ->
            binding.listItem?.totalPoints = total
        })

        // The value named gpsLongitude is written straight into frozenPoints.
        viewModel.gpsLongitude.observe(this, { frozen ->
            binding.listItem?.frozenPoints = frozen
        })

        // The refresh spinner shows only while loading the first history page, so later pages do
        // not trigger the pull-to-refresh indicator; this uses historyPaging, while load-more uses
        // pagingState.
        viewModel.pointsLoading.observe(this, { loading ->
            refresh_layout.isRefreshing =
                loading && viewModel.historyPaging.isFirstPage()
        })
    }


    // Requires the host activity to be HomeActivity, since the cast throws otherwise; the project
    // id travels under PROJECT_ID_EXTRA, the same key openRewardFragment uses.
    private fun openProjectFragment(id: Int) {
        var f = requireActivity() as HomeActivity
        var frag: Fragment = InitialDetailFragment()
        val data = Bundle()
        data.putInt("PROJECT_ID_EXTRA", id)
        frag.setArguments(data)
        f.addFragment(null, frag)
    }

    // Same hand-off as openProjectFragment, but pushes the subscription screen for projects the
    // user has already invested in.
    private fun openRewardFragment(id: Int) {
        var f = requireActivity() as HomeActivity
        var frag: Fragment = IeoSubscribedFragment()
        val data = Bundle()
        data.putInt("PROJECT_ID_EXTRA", id)
        frag.setArguments(data)
        f.addFragment(null, frag)
    }

    // rType is passed through unchanged under REWARD_TYPE, so a null task type reaches the history
    // screen as a missing value.
    private fun openHistoryByType(rType: String?) {
        baseAction.navigateToWithExtras(RewardsHistoryListByTypeActivity::class.java, Bundle().apply {
            putString("REWARD_TYPE", rType)
        })
    }

}
