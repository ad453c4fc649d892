/*
 * Shows the user's point history as a paged list in a SimpleRecyclerView with pull-to-refresh,
 * driven by RewardsViewModel. setupViews registers the observers first, then wires the load-more
 * and refresh listeners, and only then asks for the first page, so no result arrives before
 * something is listening. The pointsPage observer fills the list, and the pointsLoading observer
 * drives the spinner, the load-more footer and a single end-of-list cell. Both read the shared
 * paging state in viewModel.pointsPaging (isFirstLoad, canLoadMore), which a pull-to-refresh
 * resets through resetPointsPaging.
 */
package gold.everest.android.ui.rewards

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jaychang.srv.OnLoadMoreListener
import com.jaychang.srv.SimpleRecyclerView
import gold.everest.android.R
import gold.everest.android.ResourceIds
import gold.everest.android.base.BaseFragment
import gold.everest.android.callback.InjectableFragment
import gold.everest.android.ui.common.endoflist.EndOfListCell
import gold.everest.android.ui.rewards.earn.PointHistoryItem

class RewardHistoryFragment : BaseFragment<ViewDataBinding>(), InjectableFragment {

  override fun getLayoutId() = R.layout.fragment_points_rewards_history
  override fun getViewModel() = viewModel
  /**
   * Created lazily and scoped to this fragment, so viewModelFactory must be set before the first
   * access. The JvmName keeps the property's generated getter from clashing with the
   * getViewModel() override.
   */
  @get:JvmName("rewardsViewModel") val viewModel by lazy {
    ViewModelProviders
        .of(this, viewModelFactory)
        .get(RewardsViewModel::class.java)
  }

  /**
   * Views here are looked up with findViewById rather than through the binding.
   */
  override fun isDataBound() = false

  override fun setupViews() {
    observeViewModel()
    setupViews3()

    viewModel.loadPoints()
  }

  private fun observeViewModel() {
    viewModel.pointsPage.observe(this, Observer { response ->
      val rv = requireView().findViewById<SimpleRecyclerView>(ResourceIds.rvRewardPointHistory)
      // The load-more footer goes; a first page replaces the list, later pages are added to it.
      rv.hideLoadMoreView()

      if (viewModel.pointsPaging.isFirstLoad) {
        rv.removeAllCells(false)
      }

      // A null response or record adds no cells.
      response?.record?.forEach { rv.addCell(PointHistoryItem(it)) }
    })

    viewModel.pointsLoading.observe(this, Observer { loading ->
      requireView().findViewById<SwipeRefreshLayout>(ResourceIds.refresh_layout).isRefreshing =
          loading && viewModel.pointsPaging.isFirstLoad
      // A later page's load ending also hides the footer, so it goes even when no new page is
      // emitted.
      if (!viewModel.pointsPaging.isFirstLoad && !loading!!) {
        requireView().findViewById<SimpleRecyclerView>(ResourceIds.rvRewardPointHistory).hideLoadMoreView()
      }

      // More pages remain, so no end marker is added yet.
      if (viewModel.pointsPaging.canLoadMore) {
        return@Observer
      }

      requireView().findViewById<SimpleRecyclerView>(ResourceIds.rvRewardPointHistory).apply {
        // pointsLoading can fire again after the last page, and checking the last cell keeps the
        // marker to a single copy.
        val lastCell = allCells?.lastOrNull()
        if (lastCell is EndOfListCell) {
          return@Observer
        }
        addCell(EndOfListCell(getString(R.string.end_of_history)))
      }
    })
  }

  private fun setupViews3() {
    requireView().findViewById<SimpleRecyclerView>(ResourceIds.rvRewardPointHistory).apply {
      // Passed to the library as the load-more threshold, in cells from the end.
      autoLoadMoreThreshold = 10
      setOnLoadMoreListener(LoadMoreListener())
    }
    requireView().findViewById<SwipeRefreshLayout>(ResourceIds.refresh_layout).apply {
      setOnRefreshListener {
        viewModel.resetPointsPaging()
      }
    }
  }

  private inner class LoadMoreListener : OnLoadMoreListener {
    override fun shouldLoadMore(): Boolean {
      // A pointsLoading value of null, before any emission, counts as not idle and blocks
      // load-more.
      return viewModel.pointsPaging.canLoadMore && viewModel.pointsLoading.value == false
    }

    override fun onLoadMore() {
      val rv = requireView().findViewById<SimpleRecyclerView>(ResourceIds.rvRewardPointHistory)
      // Posting defers the footer and the load, because RecyclerView rejects adapter changes made
      // while it is scrolling or computing a layout.
      rv.post {
        rv.showLoadMoreView()
        viewModel.loadPoints()
      }
    }
  }
}
