/*
 * Shows a paged notification list with pull-to-refresh and load-more, and switches the host
 * activity's alert icon. setupViews wires the buttons, the refresh and load-more listeners and the
 * observers, and then requests the first page. Two LiveData feeds drive the screen: loadingStatus
 * toggles the refresh spinner and the load-more footer, and notificationsLiveData clears or
 * appends NotificationCell rows. The view model's shared Pagination decides whether a result
 * replaces or extends the list and whether more can be fetched.
 */
package gold.everest.android.factory.analytics

import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jaychang.srv.SimpleRecyclerView
import com.jaychang.srv.OnLoadMoreListener
import gold.everest.android.R
import gold.everest.android.ResourceIds
import gold.everest.android.base.BaseFragment
import gold.everest.android.base.BaseViewModel
import gold.everest.android.data.model.notification.NotificationData
import gold.everest.android.callback.InjectableFragment
import gold.everest.android.ui.home.HomeActivity
import gold.everest.android.notification.adapter.NotificationCell
import gold.everest.android.util.AnalyticsTracker

class NotificationFragment : BaseFragment<ViewDataBinding>(),
    InjectableFragment {

    /**
     * Built on first access through ViewModelInitializer, so that access must happen while the
     * fragment is attached; every later access returns the same instance.
     */
    val viewModel: NotificationViewModel by lazy(ViewModelInitializer(this))

    override fun getLayoutId(): Int = R.layout.fragment_notification

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun isDataBound() = false

    /**
     * Gets the NotificationViewModel from ViewModelProviders, scoped to the fragment and created
     * through its viewModelFactory.
     */
    private class ViewModelInitializer(private val fragment: BaseFragment<*>) : () -> NotificationViewModel {
        override fun invoke(): NotificationViewModel {
            return ViewModelProviders.of(fragment, fragment.viewModelFactory)
                .get(NotificationViewModel::class.java)
        }
    }

    private fun observeViewModel() {
        viewModel.loadingStatus.observe(
            this@NotificationFragment,
            Observer<Boolean> { isLoading ->
                val swipeRefreshLayout =
                    requireView().findViewById<SwipeRefreshLayout>(ResourceIds.refresh_list)
                // The swipe spinner shows only for a first-page load; later pages use the list's
                // load-more footer instead.
                swipeRefreshLayout.setRefreshing(
                    isLoading && viewModel.getPagination().isFirstLoad
                )


                // handle the case when the data is loaded successfully
                if (!viewModel.getPagination().isFirstLoad && isLoading == false) {
                    // Reached once a later page stops loading; a null status does not count,
                    // because the check compares against false.
                    requireView().findViewById<SimpleRecyclerView>(ResourceIds.list_notification).hideLoadMoreView()

                }
            }
        )

        viewModel.notificationsLiveData.observe(
            this@NotificationFragment,
            Observer<NotificationData> { notifications ->
                requireView().findViewById<SimpleRecyclerView>(ResourceIds.list_notification).hideLoadMoreView()

                // isFirstLoad is still true when the first page arrives, because the view model
                // publishes data before it updates pagination, so a fresh or refreshed load
                // replaces the list while later pages append to it.
                if (viewModel.getPagination().isFirstLoad) {
                    requireView().findViewById<SimpleRecyclerView>(ResourceIds.list_notification).removeAllCells(
                        false
                    )
                }

                if (notifications != null) {
                    // render into the UI
                    notifications.items?.forEach { notification ->
                        val notificationCell = NotificationCell(notification)
                        requireView().findViewById<SimpleRecyclerView>(ResourceIds.list_notification)
                            .addCell(
                                notificationCell
                            )
                    }
                }

                /*Handle Alert Icon*/
                if (notifications?.hasAlert == true) {
                    // With hasAlert true the icon shows the available variant; false, null or a
                    // null result all fall back to the plain icon.
                    val homeActivity = activity as HomeActivity
                    homeActivity.findViewById<ImageButton>(ResourceIds.icon_alert_btn)
                        .setImageResource(R.drawable.ic_alert_available)
                } else {
                    val homeActivity = activity as HomeActivity
                    homeActivity.findViewById<ImageButton>(ResourceIds.icon_alert_btn)
                        .setImageResource(R.drawable.ic_alert)
                }
            }
        )

    }

    private fun setupListeners() {
        requireView().findViewById<SimpleRecyclerView>(ResourceIds.list_notification)
            .setAutoLoadMoreThreshold(10)
        requireView().findViewById<SimpleRecyclerView>(ResourceIds.list_notification)
            .setOnLoadMoreListener(
                LoadMoreListener(this@NotificationFragment)
            )

        requireView().findViewById<SwipeRefreshLayout>(ResourceIds.refresh_list)
            .setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    // Resets pagination before loading, so the result is treated as a first page
                    // and replaces the list.
                    viewModel.refreshNotifications(0)
                }
            })

    }

    private class LoadMoreListener(private val fragment: NotificationFragment) :
        OnLoadMoreListener {
        /**
         * More is loaded only when the last result reported further pages and no request is
         * running; a null loading status also blocks it.
         */
        override fun shouldLoadMore(): Boolean {
            // loadingStatus.value will be false when the loading transaction has finished
            return fragment.viewModel.getPagination().canLoadMore && fragment.viewModel.loadingStatus.value == false
        }

        override fun onLoadMore() {
            val recyclerView =
                fragment.requireView().findViewById<SimpleRecyclerView>(ResourceIds.list_notification)

            // Posting defers showing the footer and starting the request to a later pass of the
            // view's message queue, instead of running inside the list's own callback.
            recyclerView.post(ScrollToTopTask(recyclerView, this))
        }

        private class ScrollToTopTask(
            private val view: SimpleRecyclerView,
            private val listener: LoadMoreListener
        ) :
            Runnable {
            override fun run() {
                view.showLoadMoreView()
                // then load the more data
                listener.fragment.viewModel.loadNotifications(0)
            }
        }
    }

    override fun setupViews() {

        requireView().findViewById<ImageButton>(ResourceIds.btn_close).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {

                // The activity may be gone by the time the click is handled, so back is pressed
                // only while it is still attached.
                val activity: ComponentActivity? = this@NotificationFragment.activity
                if (activity != null) {
                    activity.onBackPressed()
                }
            }
        })

        requireView().findViewById<TextView>(ResourceIds.textViewMarkAllRead).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {

                Log.d("","MarkAllRead Clicked")
                viewModel.markAllRead()

            }
        })

        // Listeners and observers are in place before the first load is requested, so its loading
        // and data updates reach the list.
        setupListeners()
        observeViewModel()

        viewModel.loadNotifications(0)
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, so returning to this screen counts again.
        AnalyticsTracker.trackScreen(requireActivity(), AnalyticsTracker.ScreenName.NOTIFICATION_LIST.value)
    }

}
