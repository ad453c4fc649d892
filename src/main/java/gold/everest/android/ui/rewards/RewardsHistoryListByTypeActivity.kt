/*
 * Shows a paged earning history for one reward type, read from the REWARD_TYPE intent extra with
 * login as the default. setupViews builds the list and its listeners, attaches observers to
 * historyPage and pointsLoading, then asks for the first page. Later pages come from the load-more
 * listener, and refresh reloads the same type. A first page replaces all rows, later pages append,
 * and an end-of-list cell is added once paging has no more pages.
 */
package gold.everest.android.ui.rewards

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.jaychang.srv.OnLoadMoreListener
import gold.everest.android.R
import gold.everest.android.base.BaseActivity
import gold.everest.android.base.BaseViewModel
import gold.everest.android.ieo.RewardType
import gold.everest.android.ui.common.endoflist.EndOfListCell
import gold.everest.android.ui.rewards.earn.RewardEarnByTypeItem
import kotlinx.android.synthetic.main.activity_point_reward_list.*

class RewardsHistoryListByTypeActivity : BaseActivity<ViewDataBinding>() {
    override fun getLayoutId() = R.layout.activity_point_reward_list

    override fun isFullScreen() = false
    override fun getBaseViewModel(): BaseViewModel = viewModel
    val viewModel: RewardsViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
                .get(RewardsViewModel::class.java)
    }
    // Holds the lowercased enum name, so LOGIN becomes "login". It is passed to every load and
    // reload call, and only this activity can change it.
    var rewardType = RewardType.LOGIN.name.toLowerCase()
        private set

    override fun onPreCreate() {}

    override fun setupViews() {
        // Read before any load call, so every request uses the intent's type. If the extra is
        // missing or the intent is null, the type falls back to "login".
        rewardType = intent?.getStringExtra("REWARD_TYPE") ?: RewardType.LOGIN.name.toLowerCase()
        btn_back.setOnClickListener {
            finish()
        }

        setupRecyclerView()
        observeViewModel()
        viewModel.loadHistory(rewardType)
    }

    private fun setupRecyclerView() {
        list_history.setAutoLoadMoreThreshold(10)
        list_history.setOnLoadMoreListener(LoadMoreListener(this))

        refresh_layout.setOnRefreshListener {
            // Refresh passes the same rewardType, so the list stays on one type.
            viewModel.reloadHistory(rewardType)
        }
    }

    private fun observeViewModel() {
        // A null response or an empty record list adds no rows. On a first page, that leaves the
        // list empty after it was cleared.
        viewModel.historyPage.observe(this, Observer { response ->
            list_history.hideLoadMoreView()

            // Only the first page calls list_history.removeAllCells(false) before its rows are added; later
            // pages skip that call.
            if (viewModel.historyPaging.isFirstPage()) {
                list_history.removeAllCells(false)
            }
            response?.record?.let {
                if (it.isNotEmpty()) {
                    it.forEach { rewardHist ->
                        list_history.addCell(RewardEarnByTypeItem(rewardHist))
                    }
                }
            }
        })
        viewModel.pointsLoading.observe(this, Observer {
            // The spinner is tied to first-page loads only. Later pages rely on the load-more
            // footer, which is hidden below once their load finishes.
            refresh_layout.isRefreshing = it && viewModel.historyPaging.isFirstPage()

            if (!viewModel.historyPaging.isFirstPage() && it == false) {
                list_history.hideLoadMoreView()
            }

            // Checked on every loading change, so the last-cell test below is what stops duplicate
            // end cells.
            if (!viewModel.historyPaging.hasMore()) {
                // add the end-of-history cell unless it is already the last one
                if (!list_history.allCells.isNullOrEmpty() && list_history.allCells.last() is EndOfListCell) {
                    return@Observer
                }
                list_history.addCell(EndOfListCell(getString(R.string.end_of_history)))
            }
        })
    }

    class LoadMoreListener(private val activity: RewardsHistoryListByTypeActivity) : OnLoadMoreListener {
        override fun shouldLoadMore(): Boolean {
            // Returns false while a page is loading, when paging has no more, and when
            // pointsLoading has not emitted yet.
            return activity.viewModel.historyPaging.hasMore() && activity.viewModel.pointsLoading.value == false
        }

        override fun onLoadMore() {
            val listHistory = activity.list_history
            // Posted, so the footer appears and the next page for the current rewardType is
            // requested after the list's callback returns.
            listHistory.post {
                listHistory.showLoadMoreView()
                activity.viewModel.loadHistory(activity.rewardType)
            }
        }
    }

    companion object
}
