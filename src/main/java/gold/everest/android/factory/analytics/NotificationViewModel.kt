/*
 * Loads notification pages from apiService into notificationsLiveData and keeps the Pagination
 * that the fragment reads for page state. Every request passes loadingStatus to execute, and the
 * fragment observes that flag for spinners and to gate load-more. A refresh swaps in a new
 * Pagination before it loads.
 */
package gold.everest.android.factory.analytics

import android.util.Log
import androidx.lifecycle.MutableLiveData
import gold.everest.android.base.BaseViewModel
import gold.everest.android.data.model.notification.NotificationData
import gold.everest.android.bank.model.Pagination
import gold.everest.android.util.DecimalUtil

open class NotificationViewModel : BaseViewModel() {
    val notificationsLiveData = MutableLiveData<NotificationData>()

    val loadingStatus = MutableLiveData<Boolean>()

    private var paging = Pagination()

    fun loadNotifications(filter: Int) {
        execute(
            apiService.getPagedMessagesByType(
                filter,
                paging
            ),
            object : BaseViewModel.Callback<NotificationData> {
                override fun onSuccess(data: NotificationData?) {
                    // Published before updatePagination runs, so active observers still see the
                    // old pagination, which the fragment uses to replace the list on a first page.
                    notificationsLiveData.setValue(data)
                    // after I get the data, update the paging data
                    if (data != null){
                        updatePagination(data)
                    }
                    Log.d(DecimalUtil.TAG, "==NotificationViewModel Data From Server=====data:${data}=====")
                }
            }, loadingStatus
        )
    }

    fun refreshNotifications(filter: Int) {
        paging = Pagination()
        loadNotifications(filter)
    }

    fun markAllRead() {
        execute(
            apiService.markAllMessagesRead(),
            object : BaseViewModel.Callback<Any> {
                override fun onSuccess(data: Any?) {
                    Log.d(DecimalUtil.TAG, "==MessageStatus StatusUpdated =====data:${data}=====")
                }
            },
            loadingStatus
        )
        // Resets paging and loads again from the start.
        refreshNotifications(0)
    }

    fun updatePagination(data: NotificationData) {

        // For example, with page 1 and count 45, 20 < 45, so page becomes 2. It then becomes 3
        // after 40 < 45. At page 3, 60 < 45 fails, canLoadMore turns false and page stays.
        paging.canLoadMore = paging.page * 20 < data.count
        if (paging.canLoadMore) {
            paging.page++
        }

        // at this step I get the data and I don't need to process the first load here
        paging.isFirstLoad = false
    }

    fun getPagination(): Pagination {
        return paging
    }
}
