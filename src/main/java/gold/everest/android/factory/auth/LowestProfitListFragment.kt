/*
 * Shows one page-by-page ranking list from a LeaderboardFragmentViewModel that is scoped to this
 * fragment. The list's own data comes in through secondRankLive and is drawn as cells. infoLive
 * and summaryLive are passed on to the parent's view model. Loading starts in onResume and
 * continues through a load-more listener. That listener checks pageState and loadingLive, then
 * posts a runnable that shows the footer and calls loadTradeRank again. Each emission hides the
 * footer, clears the list when pageState reports the first page, and then appends cells.
 */
package gold.everest.android.factory.auth

import android.util.Log
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jaychang.srv.OnLoadMoreListener
import com.jaychang.srv.SimpleRecyclerView
import gold.everest.android.R
import gold.everest.android.base.BaseFragment
import gold.everest.android.base.BaseViewModel
import gold.everest.android.binding.RecyclerListBinding
import gold.everest.android.callback.InjectableFragment
import gold.everest.android.ui.leaderboard.TopLowestItem
import gold.everest.android.ui.leaderboard.WinnersItem

/**
 * Shows the lowest-profit ranking. Info and summary updates are copied into the parent
 * LeaderboardFragment, so the parent view shows the same data.
 */
class LowestProfitListFragment : BaseFragment<RecyclerListBinding>(), InjectableFragment {
    /**
     * The cast throws if the parent fragment is null or is not a LeaderboardFragment, so this page
     * only works when nested inside one.
     */
    private val parentHandler: LeaderboardFragment get() = parentFragment as LeaderboardFragment

    /**
     * Because it is keyed to this fragment, this is a separate instance from the parent's view
     * model, which is why values are copied across in observeViewModel.
     */
    val viewModel: LeaderboardFragmentViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(LeaderboardFragmentViewModel::class.java)
    }

    override fun getLayoutId() = R.layout.fragment_lowest_profit_list

    override fun getViewModel(): BaseViewModel = viewModel

    override fun setupViews() {
        observeViewModel()
        setupListeners()
        viewModel.attachFragment(parentHandler)
        // With the layout disabled, the swipe gesture cannot start the refresh listener set in
        // setupListeners.
        view!!.findViewById<SwipeRefreshLayout>(R.id.refresh_leaderboard_low_layout).apply {
            isEnabled = false
        }
        Log.d("", "LowestProfitListFragment initView")
    }

    fun leaderboardParent() = parentHandler
    override fun onDestroyView() {
        super.onDestroyView()
        onViewDestroyed()
    }

    override fun onViewDestroyed() {
    }

    override fun isDataBound(): Boolean = true

    override fun onResume() {
        super.onResume()
        Log.d("", "LowestProfitListFragment OnResume")
        // Every resume requests the ranking again, and pageState decides which page is fetched.
        viewModel.loadTradeRank()
    }

    private fun setupListeners() {
        // Sets how near the end of the list the scroll must come before the library asks the
        // listener whether to load more.
        view!!.findViewById<SimpleRecyclerView>(R.id.rvLowestProfitList)
            .setAutoLoadMoreThreshold(10)

        view!!.findViewById<SimpleRecyclerView>(R.id.rvLowestProfitList)
            .setOnLoadMoreListener(LowestProfitLoadMoreListener(this))
        view!!.findViewById<SwipeRefreshLayout>(R.id.refresh_leaderboard_low_layout).setOnRefreshListener {
            Log.d("", "refresh_leaderboard_top_layout called")
            // This only resets paging; the next loadTradeRank call then counts as the first page,
            // which clears the list.
            viewModel.resetPageState()
        }
    }

    private fun observeViewModel() {
        viewModel.infoLive.observe(this, Observer {
            leaderboardParent().viewModel.infoLive.value = it
        })

        viewModel.summaryLive.observe(this, Observer{
            leaderboardParent().viewModel.summaryLive.value = it
        })

        viewModel.secondRankLive.observe(this, Observer{
            // Any emission, even null, ends the footer shown by the load-more runnable.
            view!!.findViewById<SimpleRecyclerView>(R.id.rvLowestProfitList).hideLoadMoreView()

            if (viewModel.pageState.isFirstPage())
                view!!.findViewById<SimpleRecyclerView>(R.id.rvLowestProfitList).removeAllCells(false)

            // A null or empty list adds nothing, so a first-page emission with no rows leaves the
            // list empty.
            if (it?.isNotEmpty() == true) {
                // the first five entries use the winners layout
                it.forEachIndexed { index, profitRankItem ->
                    when (index + 1) {
                        1 -> view!!.findViewById<SimpleRecyclerView>(R.id.rvLowestProfitList).addCell(WinnersItem(profitRankItem))
                        2 -> view!!.findViewById<SimpleRecyclerView>(R.id.rvLowestProfitList).addCell(WinnersItem(profitRankItem))
                        3 -> view!!.findViewById<SimpleRecyclerView>(R.id.rvLowestProfitList).addCell(WinnersItem(profitRankItem))
                        4 -> view!!.findViewById<SimpleRecyclerView>(R.id.rvLowestProfitList).addCell(WinnersItem(profitRankItem))
                        5 -> view!!.findViewById<SimpleRecyclerView>(R.id.rvLowestProfitList).addCell(WinnersItem(profitRankItem))
                        else -> view!!.findViewById<SimpleRecyclerView>(R.id.rvLowestProfitList).addCell(TopLowestItem(profitRankItem))
                    }
                }
            }
        })
    }

    class LowestProfitLoadMoreListener(private val fragment: LowestProfitListFragment): OnLoadMoreListener {
        override fun shouldLoadMore(): Boolean {
            // Comparing with false means a loadingLive that has never been set (null) also blocks
            // loading more.
            return fragment.viewModel.pageState.hasMore() && fragment.viewModel.loadingLive.value == false
        }

        override fun onLoadMore() {
            val listView = fragment.view!!.findViewById<SimpleRecyclerView>(R.id.rvLowestProfitList)
            // Posting runs the work on a later turn of the main thread instead of inside the
            // scroll callback that triggered it.
            listView.post(
                LowestProfitLoadMoreRunnable(
                    listView,
                    this
                )
            )
        }

        class LowestProfitLoadMoreRunnable(private val view: SimpleRecyclerView, private val listener: LowestProfitLoadMoreListener): Runnable {
            override fun run() {
                view.showLoadMoreView()
                listener.fragment.viewModel.loadTradeRank()
            }
        }
    }

}
