/*
 * Shows the user's withdrawal history as a paged list with pull-to-refresh and load-more.
 * setupViews wires the back button, the refresh and load-more listeners and the observers, and
 * then requests the first page. Two observers turn the view model's state into the UI. The
 * withdrawList observer clears the list on the first page and adds each item as a cell. The
 * loadingState observer drives the refresh spinner, hides the load-more footer when a later page
 * finishes, and appends one end-of-history cell once paging reports no more pages.
 */
package gold.everest.android.ui.funds

import android.view.View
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
import gold.everest.android.bank.model.DepositHistory
import gold.everest.android.ui.common.endoflist.EndOfListCell
import gold.everest.android.ui.funds.tabs.WithdrawalHistoryAdapter
import gold.everest.android.util.AnalyticsTracker

class WithdrawalHistoryListActivity : BaseActivity<ViewDataBinding>() {

    /**
     * Scoped to this activity, so the view model and its paging state survive configuration
     * changes but are not shared with other activities.
     */
    val viewModel: FundMainViewModel by lazy {
        this.viewModelFactory.let {
            ViewModelProviders.of(this@WithdrawalHistoryListActivity, it).get(FundMainViewModel::class.java)
        }
    }

    inner class LoadMoreCallback : OnLoadMoreListener {
        override fun shouldLoadMore(): Boolean {
            // The check is written as == false, so a loading state that has never been set (null)
            // also blocks loading more, just as an active load does.
            return viewModel.paging.hasMore() && viewModel.loadingState.value == false
        }

        override fun onLoadMore() {
            findViewById<SimpleRecyclerView>(ResourceIds.list_history).let {
                // Posting to the list defers showing the footer and starting the request until
                // after the list's current layout or scroll pass.
                it.post {
                    it.showLoadMoreView()
                    viewModel.loadWithdrawals()
                }
            }
        }

    }


    override fun getLayoutId(): Int {
        return R.layout.activity_withdrawal_history
    }

    override fun hasToolbar(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.track(this, AnalyticsTracker.ScreenName.WITHDRAWAL_HISTORY.screenName)
    }

    override fun onSetupComplete() {

    }

    override fun getBaseViewModel(): BaseViewModel {
        return viewModel
    }

    override fun setupViews() {
        findViewById<LinearLayout>(ResourceIds.btn_back).run {
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    finish()
                }
            })
        }
        setupListeners()
        observeViewModel()
        viewModel.loadWithdrawals()
    }

    private fun setupListeners() {
        findViewById<SimpleRecyclerView>(ResourceIds.list_history).let {
            // The threshold of 10 is passed to the library's auto load-more, which decides how
            // close to the end of the list the load-more callback is asked.
            it.setAutoLoadMoreThreshold(10)
        }
        findViewById<SimpleRecyclerView>(ResourceIds.list_history).setOnLoadMoreListener(LoadMoreCallback())

        findViewById<SwipeRefreshLayout>(ResourceIds.refresh_layout).run {
            setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener {
                // A pull-to-refresh resets paging in the view model and loads again, so the next
                // withdrawList emission is a first page and clears the old cells.
                viewModel.resetAndLoadWithdrawals()
            })
        }
    }


    private fun observeViewModel() {
        viewModel.withdrawList.observe(this, Observer<ArrayList<DepositHistory>> {
            // Checking the first page here lets a refresh replace the list, while later pages are
            // appended to the existing cells.
            if(viewModel.paging.isFirstPage()) {
                findViewById<SimpleRecyclerView>(ResourceIds.list_history).let {
                    it.removeAllCells(false)
                }
            }
            it?.let {
                if(!it.isEmpty()){
                    it.forEach {
                        findViewById<SimpleRecyclerView>(ResourceIds.list_history)
                            .addOrUpdateCell(WithdrawalHistoryAdapter(it))
                    }
                }

            }
        })

        viewModel.loadingState.observe(this, Observer<Boolean> {
            findViewById<SwipeRefreshLayout>(ResourceIds.refresh_layout).run {
                // The spinner only shows while the first page loads; while page 2 loads,
                // isFirstPage is false, so isRefreshing stays false and only the load-more footer
                // indicates progress.
                this.isRefreshing = it && viewModel.paging.isFirstPage()
            }
            // Only a finished load of a later page hides the footer, because the footer is shown
            // only from onLoadMore.
            if(!viewModel.paging.isFirstPage() && it == false) {
                findViewById<SimpleRecyclerView>(ResourceIds.list_history).let {
                    it.hideLoadMoreView()
                }
            }
            // Once no more pages remain, append a single end-of-history cell
            if(!viewModel.paging.hasMore()) {
                // The empty branch runs when the last cell is already an EndOfListCell; repeated
                // loadingState emissions after the final page therefore add nothing more.
                if (!findViewById<SimpleRecyclerView>(ResourceIds.list_history).getAllCells().isNullOrEmpty() && findViewById<SimpleRecyclerView>(ResourceIds.list_history).getAllCells().last() is EndOfListCell) {
                } else {
                    findViewById<SimpleRecyclerView>(ResourceIds.list_history).let {
                        it.addCell(EndOfListCell(getString(R.string.end_of_history)))
                    }
                }
            }

        })
    }
}
