/*
 * Shows a pull-to-refresh news feed below an auto-scrolling banner strip, with all data coming
 * from NewsFeedViewModel. setupViews first installs the list and refresh listeners, then the
 * observers and the banner snapping and scrolling, and only then starts the first banner and feed
 * loads. The view model's paging state decides whether a feed result replaces the list or is
 * appended to it, and whether loading shows as the refresh spinner or as the load-more footer.
 * Load-more fires only when paging allows it and no request is running.
 */
package gold.everest.android.factory.storage

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jaychang.srv.SimpleRecyclerView
import com.jaychang.srv.OnLoadMoreListener
import com.jaychang.srv.SimpleCell
import gold.everest.android.R
import gold.everest.android.ResourceIds
import gold.everest.android.base.BaseFragment
import gold.everest.android.base.BaseViewModel
import gold.everest.android.components.AutoScrollHandler
import gold.everest.android.homepage.HomepageIndexBean.CmsAdvert
import gold.everest.android.market.bean.NoticeBean
import gold.everest.android.market.bean.NoticeBean.NoticeInfo
import gold.everest.android.callback.InjectableFragment
import gold.everest.android.ui.common.item_detail.ItemDetailActivity
import gold.everest.android.ui.home.widgets.BannerCell
import gold.everest.android.newsfeed.adapter.NewsFeedCell
import gold.everest.android.util.AnalyticsTracker

class NewsFeedFragment : BaseFragment<ViewDataBinding>(), InjectableFragment {
  /**
   * The view model is created on first access, scoped to this fragment, so later accesses return
   * the same instance.
   */
  val viewModel by lazy {
    ViewModelProviders.of(
      this,
      viewModelFactory
    )
      .get(NewsFeedViewModel::class.java)
  }

  private fun observeViewModel() {

    viewModel.isLoading.observe(this,
      object : Observer<Boolean> {
        // The spinner shows only while the first page loads. Later pages show the load-more footer
        // instead, and that footer is hidden here once their request finishes.
        override fun onChanged(loading: Boolean?) {
          val isLoading = loading!!
          view!!.findViewById<SwipeRefreshLayout>(ResourceIds.refresh_list)
            .setRefreshing(
              isLoading && viewModel.paging.isFirstLoad
            )

          if (!viewModel.paging.isFirstLoad && !isLoading) {
            view!!.findViewById<SimpleRecyclerView>(ResourceIds.list_newsfeed)
              .hideLoadMoreView()
          }
        }
      })

    viewModel.bannerLiveData.observe(
      this,
      object : Observer<List<CmsAdvert>> {
        // The banner list is rebuilt on each emission, and a null list leaves it empty.
        override fun onChanged(adverts: List<CmsAdvert>?) {
          view!!.findViewById<SimpleRecyclerView>(ResourceIds.list_banner)
            .removeAllCells(false)

          if (adverts != null) {
            for (cmsAdvert in adverts) {
              val cell = BannerCell(cmsAdvert)
              view!!.findViewById<SimpleRecyclerView>(ResourceIds.list_banner)
                .addCell(cell)
            }
          }
        }
      })

    viewModel.newsfeedLiveData.observe(this, object : Observer<NoticeBean> {
      // On the first page the list is cleared so a refresh replaces the old items. The view model
      // publishes the page before updating paging, so isFirstLoad still reads true here for that
      // first result. A null bean or null list adds nothing.
      override fun onChanged(noticeBean: NoticeBean?) {
        view!!.findViewById<SimpleRecyclerView>(ResourceIds.list_newsfeed)
          .hideLoadMoreView()

        if (viewModel.paging.isFirstLoad) {
          view!!.findViewById<SimpleRecyclerView>(ResourceIds.list_newsfeed)
            .removeAllCells(false)
        }

        if (noticeBean != null) {
          val newsFeedList = noticeBean.noticeInfoList
          newsFeedList?.let {
            for (item in it) {
              val cell = NewsFeedCell(item)
              cell.setOnCellClickListener(
                object : SimpleCell.OnCellClickListener<NoticeInfo> {
                  // Opens the detail screen with the notice id as a string, its title, the flag
                  // true and its content.
                  override fun onCellClicked(item: NoticeInfo) {
                    ItemDetailActivity.launch(
                      requireContext(),
                      item.id.toString(), item.title, true, item.content
                    )
                  }
                })
              view!!.findViewById<SimpleRecyclerView>(ResourceIds.list_newsfeed).addCell(cell)
            }
          }
        }
      }
    })
  }

  private fun setupNewsfeedList() {
    view!!.findViewById<SimpleRecyclerView>(ResourceIds.list_newsfeed)
      .setAutoLoadMoreThreshold(10)
    view!!.findViewById<SimpleRecyclerView>(ResourceIds.list_newsfeed)
      .setOnLoadMoreListener(object : OnLoadMoreListener {
        override fun shouldLoadMore(): Boolean {
          // isLoading.value == false is false while the value is still null, so no load-more
          // happens before the loading flag has been set once.
          return viewModel.paging.canLoadMore && viewModel.isLoading.value == false
        }

        override fun onLoadMore() {
          val list =
            view!!.findViewById<SimpleRecyclerView>(ResourceIds.list_newsfeed)
          // post runs the footer and the request on a later main-loop pass, after the current
          // scroll callback has returned.
          list.post {
            list.showLoadMoreView()
            viewModel.loadNewsfeed()
          }
        }
      })

    view!!.findViewById<SwipeRefreshLayout>(ResourceIds.refresh_list)
      .setOnRefreshListener(
        object : SwipeRefreshLayout.OnRefreshListener {
          override fun onRefresh() {
            // resetPaging already calls loadNewsfeed, so a refresh sends one feed request and one
            // banner request.
            viewModel.resetPaging()
            viewModel.loadBanners()
          }
        }
      )
  }

  private fun setupBannerList() {
    // Snapping makes the banner list settle on one banner at a time.
    PagerSnapHelper().attachToRecyclerView(view!!.findViewById<SimpleRecyclerView>(ResourceIds.list_banner))

    val autoScrollHandler = AutoScrollHandler()
    val bannerList = view!!.findViewById<SimpleRecyclerView>(ResourceIds.list_banner)
    autoScrollHandler.startAutoScroll(bannerList)
  }

  /**
   * Gives the base fragment this fragment's view model.
   */
  override fun getViewModel(): BaseViewModel {
    return viewModel
  }

  override fun onResume() {
    super.onResume()
    // The screen view is recorded on every resume, including when the user comes back from a
    // detail screen.
    AnalyticsTracker.trackScreen(
      requireActivity(),
      AnalyticsTracker.ScreenName.NEW_FEEDS.value
    )
  }

  override fun setupViews() {
    view!!.findViewById<SwipeRefreshLayout>(ResourceIds.refresh_list)
      .setOnRefreshListener(
        object : SwipeRefreshLayout.OnRefreshListener {
          override fun onRefresh() {
            viewModel.loadNewsfeed()
          }
        }
      )

    // setupNewsfeedList sets the refresh listener again. Its reset-and-reload listener replaces
    // the one set above and stays active.
    setupNewsfeedList()
    observeViewModel()

    setupBannerList()

    // Both first loads start only after the observers are attached, so their results reach the
    // lists.
    viewModel.loadBanners()
    viewModel.loadNewsfeed()
  }

  @LayoutRes
  override fun getLayoutId(): Int {
    return R.layout.fragment_newfeed
  }

  /**
   * The layout is not bound through data binding, and views are looked up by id each time.
   */
  override fun isDataBound(): Boolean = false
}
