/*
 * Lists the user's deposits page by page, using FundMainViewModel's paging state to decide when to
 * fetch more and when the list is complete. Scrolling near the end and pull-to-refresh both call
 * into the view model, and results come back through two observers. The depositList observer adds
 * cells, clearing them first for a first page. The loadingState observer drives the refresh
 * spinner, the load-more footer and a single end-of-list marker. setupViews attaches listeners and
 * observers before starting the first load.
 */
package gold.everest.android.ui.funds

import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jaychang.srv.OnLoadMoreListener
import com.jaychang.srv.SimpleRecyclerView
import gold.everest.android.R
import gold.everest.android.ResourceIds
import gold.everest.android.base.BaseActivity
import gold.everest.android.base.BaseViewModel
import gold.everest.android.ui.common.endoflist.EndOfListCell
import gold.everest.android.ui.funds.tabs.DepositHistoryAdapter
import gold.everest.android.util.AnalyticsTracker

class DepositHistoryListActivity : BaseActivity<ViewDataBinding>() {

    val viewModel: FundMainViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(FundMainViewModel::class.java)
    }

    private fun setupListViews() {
        findViewById<SimpleRecyclerView>(ResourceIds.list_history).setAutoLoadMoreThreshold(10)
        findViewById<SimpleRecyclerView>(ResourceIds.list_history).setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun shouldLoadMore(): Boolean {
                // Loads more only when another page exists and loadingState is exactly false. A
                // null value, before any load has reported, also blocks loading, as does true
                // while a request is running.
                return viewModel.paging.hasMore() && viewModel.loadingState.value == false
            }
            override fun onLoadMore() {
                // Posted to the list, so the footer is shown and the load is started on a later
                // pass of the main thread rather than inside the listener callback.
                findViewById<SimpleRecyclerView>(ResourceIds.list_history).post {
                    findViewById<SimpleRecyclerView>(ResourceIds.list_history).showLoadMoreView()
                    viewModel.loadDeposits()
                }
            }
        })

        findViewById<SwipeRefreshLayout>(ResourceIds.refresh_layout).setOnRefreshListener {
            viewModel.resetAndLoadDeposits()
        }
    }


    private fun observeViewModel() {
        viewModel.depositList.observe(this, Observer {
            findViewById<SimpleRecyclerView>(ResourceIds.list_history).hideLoadMoreView()

            // A first-page result, from the initial load or a pull-to-refresh, replaces the cells
            // instead of appending to them, which also drops any earlier end-of-list marker.
            if (viewModel.paging.isFirstPage()) {
                findViewById<SimpleRecyclerView>(ResourceIds.list_history).removeAllCells(false)
            }

            if (!it.isNullOrEmpty()) {
                it.forEach { deposit ->
                    findViewById<SimpleRecyclerView>(ResourceIds.list_history).addOrUpdateCell(DepositHistoryAdapter(deposit))
                }
            }
        })


        viewModel.loadingState.observe(this, Observer { loading ->
            findViewById<SwipeRefreshLayout>(ResourceIds.refresh_layout).isRefreshing = loading && viewModel.paging.isFirstPage()

            if (!viewModel.paging.isFirstPage() && !loading) {
                findViewById<SimpleRecyclerView>(ResourceIds.list_history).hideLoadMoreView()
            }

            if (!viewModel.paging.hasMore()) {
                // Checking the last cell keeps the marker from being added twice. For example,
                // after the final page the list ends with a deposit, so the marker is added; a
                // later false value from loadingState finds the marker last and adds nothing.
                if (findViewById<SimpleRecyclerView>(ResourceIds.list_history).allCells.isNullOrEmpty() ||
                        findViewById<SimpleRecyclerView>(ResourceIds.list_history).allCells.last() !is EndOfListCell) {
                    findViewById<SimpleRecyclerView>(ResourceIds.list_history).addCell(EndOfListCell(getString(R.string.end_of_history)))
                }
            }

        })
    }

    override fun onResume() {
        super.onResume()

        AnalyticsTracker.trackScreen(this, AnalyticsTracker.ScreenName.DEPOSIT_HISTORY.name)
    }

    override fun getBaseViewModel(): BaseViewModel {
        return viewModel
    }

    override fun setupViews() {
        findViewById<LinearLayout>(ResourceIds.btn_back).setOnClickListener {
            finish()
        }

        setupListViews()
        observeViewModel()

        viewModel.loadDeposits()
    }

    override fun hasToolbar(): Boolean {
        return false
    }

    override fun onSetupComplete() {
        // Nothing
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_deposit_history
    }
}
