/*
 * Shows a paged coupon history in a pull-to-refresh list, fed by RewardsViewModel's couponsPage
 * and couponsLoading streams. setupViews attaches the observers before the first loadCoupons call.
 * After that, each load-more request goes back through the view model and returns as a new page
 * and loading change. A first page replaces all rows and later pages append to them. An
 * end-of-list cell is added once, when paging reports no more pages.
 */
package gold.everest.android.ui.rewards

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.jaychang.srv.OnLoadMoreListener
import gold.everest.android.R
import gold.everest.android.base.BaseFragment
import gold.everest.android.base.BaseViewModel
import gold.everest.android.binding.RefreshRecyclerBinding
import gold.everest.android.callback.InjectableFragment
import gold.everest.android.ui.common.endoflist.EndOfListCell
import gold.everest.android.ui.rewards.earn.IeoHistoryCell
import kotlinx.android.synthetic.main.fragment_ieo_history.*

class IeoHistoryFragment : BaseFragment<RefreshRecyclerBinding>(), InjectableFragment {
    override fun getLayoutId() = R.layout.fragment_ieo_history
    override fun isDataBound() = true
    override fun getViewModel(): BaseViewModel = viewModel
    val viewModel: RewardsViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
                .get(RewardsViewModel::class.java)
    }

    private fun observeViewModel() {
        // Each page hides the load-more footer before rows are drawn. A null response or an empty
        // record list adds no rows, so an empty first page leaves the list cleared.
        viewModel.couponsPage.observe(this, Observer { response ->
            list_history.hideLoadMoreView()

            // Only the first coupon page calls list_history.removeAllCells(false) before adding rows; later
            // pages skip it.
            if (viewModel.couponPaging.isFirstPage()) {
                list_history.removeAllCells(false)
            }
            response?.record?.let {
                if (it.isNotEmpty()) {
                    it.forEach { rewardHist ->
                        list_history.addCell(IeoHistoryCell(rewardHist))
                    }
                }
            }
        })
        viewModel.couponsLoading.observe(this, Observer {
            // The refresh spinner shows only while a first page is loading. Later pages use the
            // list's load-more footer instead.
            refresh_layout.isRefreshing =
                    it && viewModel.couponPaging.isFirstPage()

            if (!viewModel.couponPaging.isFirstPage() && it == false) {
                list_history.hideLoadMoreView()
            }

            // This runs on every loading change, so without the last-cell check below each
            // emission would append another end cell.
            if (!viewModel.couponPaging.hasMore()) {
                // add the end-of-history cell unless it is already the last one
                if (!list_history.allCells.isNullOrEmpty() && list_history.allCells.last() is EndOfListCell) {
                    return@Observer
                }
                list_history.addCell(EndOfListCell(getString(R.string.end_of_history)))
            }
        })
    }

    private fun setupRecyclerView() {
        list_history.setAutoLoadMoreThreshold(10)
        list_history.setOnLoadMoreListener(LoadMoreListener(this))

        refresh_layout.setOnRefreshListener {
            // Pull-to-refresh only calls resetCouponPaging here. This listener makes no
            // loadCoupons call itself.
            viewModel.resetCouponPaging()
        }
    }

    override fun setupViews() {
        // Observers are attached before loadCoupons so that the first page and its loading state
        // reach the list.
        observeViewModel()
        setupRecyclerView()
        viewModel.loadCoupons()
    }

    class LoadMoreListener(private val fragment: IeoHistoryFragment) : OnLoadMoreListener {
        override fun shouldLoadMore(): Boolean {
            // Blocks another page while one is loading or when paging has no more. It also returns
            // false if couponsLoading has not emitted yet and its value is null.
            return fragment.viewModel.couponPaging.hasMore() && fragment.viewModel.couponsLoading.value == false
        }

        override fun onLoadMore() {
            val listHistory = fragment.list_history
            // Posted to the list's queue, so the footer and the next load run after the current
            // scroll callback rather than inside it.
            listHistory.post {
                listHistory.showLoadMoreView()
                fragment.viewModel.loadCoupons()
            }
        }
    }
}
