/*
 * Holds the news-feed and banner LiveData together with the paging state that the fragment reads.
 * loadNewsfeed asks for the page described by paging, publishes the result and then advances
 * paging. resetPaging starts over with a new Pagination. isLoading is handed to execute as its
 * loading flag.
 */
package gold.everest.android.factory.storage

import androidx.lifecycle.MutableLiveData
import gold.everest.android.base.BaseViewModel
import gold.everest.android.homepage.HomepageIndexBean
import gold.everest.android.homepage.HomepageIndexBean.CmsAdvert
import gold.everest.android.market.bean.NoticeBean
import gold.everest.android.bank.model.Pagination

open class NewsFeedViewModel : BaseViewModel() {

  val isLoading = MutableLiveData<Boolean>()
  var paging = Pagination()
  val newsfeedLiveData: MutableLiveData<NoticeBean> = MutableLiveData()
  val bannerLiveData: MutableLiveData<List<CmsAdvert>> = MutableLiveData()

  fun loadBanners() {
    execute(
      api.getHomepageIndex(),
      object : Callback<HomepageIndexBean> {
        override fun onSuccess(response: HomepageIndexBean?) {
          // A null response or a null advert list publishes null, and the fragment then clears the
          // banners.
          bannerLiveData.setValue(response?.cmsAppAdvertList)
        }
      }
    )
  }

  fun loadNewsfeed() {
    execute(
      api.getNotices(paging),
      object : Callback<NoticeBean> {
        override fun onSuccess(response: NoticeBean?) {
          // The page is published before updatePaging runs, so observers still see the old
          // isFirstLoad.
          newsfeedLiveData.setValue(response)
          response?.let { updatePaging(it) }
        }
      },
      isLoading = isLoading
    )
  }

  fun updatePaging(data: NoticeBean) {
    // Assumes 20 items per page. With count 45: page 1 gives 20 < 45, so page becomes 2. Page 2
    // gives 40 < 45, so page becomes 3. Page 3 gives 60 < 45, which is false, so loading stops and
    // page stays 3.
    paging.canLoadMore = paging.page * 20 < data.count

    if (paging.canLoadMore) paging.page++
    paging.isFirstLoad = false
  }

  fun resetPaging() {
    // A new Pagination object drops the old page number and flags before the reload.
    paging = Pagination()
    loadNewsfeed()
  }
}
