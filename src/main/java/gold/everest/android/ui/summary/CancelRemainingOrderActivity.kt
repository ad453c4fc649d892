/*
 * Shows the order passed in the launching intent and lets the user cancel it or leave. setupViews
 * reads the order, binds it to the layout and wires the buttons. The cancel button asks
 * SummaryViewModel to cancel, and the observer on orderCancelResult records analytics and then
 * closes the screen.
 */
package gold.everest.android.ui.summary

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import gold.everest.android.R
import gold.everest.android.base.BaseActivity
import gold.everest.android.base.BaseViewModel
import gold.everest.android.binding.SummaryBinding
import gold.everest.android.order.detail.OrderItem
import gold.everest.android.util.AnalyticsTracker
import kotlinx.android.synthetic.main.activity_cancel_remaining_order.*

class CancelRemainingOrderActivity : BaseActivity<SummaryBinding>() {

    // Set only in setupViews from the ORDER_EXTRA parcelable, and null if that extra is missing.
    var order: OrderItem? = null
        private set


    // Built on first access with viewModelFactory, so getBaseViewModel and setupViews share one
    // instance.
    val viewModel: SummaryViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(SummaryViewModel::class.java)
    }

    companion object {
        const val ORDER_EXTRA = "ORDER_EXTRA"
    }

    override fun getLayoutId() = R.layout.activity_cancel_remaining_order

    override fun initActivityHelper() {
        com.jaeger.library.StatusBarUtil.setTranslucentForImageView(this, null)
    }

    override fun onSetupComplete() {
    }

    // Runs on every resume, so returning to this screen logs the view again.
    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreen(
            this,
            AnalyticsTracker.ScreenName.CANCEL_ORDER.value()
        )
    }

    override fun getBaseViewModel(): BaseViewModel? = viewModel

    override fun hasToolbar(): Boolean = true

    override fun setupViews() {
        order = intent.getParcelableExtra(ORDER_EXTRA)

        binding.summaryModel = order
        layout_back_btn.setOnClickListener { finish() }
        btn_keep.setOnClickListener { finish() }
        btn_cancel.setOnClickListener {
            // Does nothing when the order or its id is null; otherwise sends the id converted to
            // Int and back to text.
            order?.orderId?.let {
                viewModel.cancelOrder(it.toInt().toString())
            }
        }

        // Cancellation finished: report it to analytics and close the screen
        viewModel.orderCancelResult.observe(this, Observer {

            // The emitted value is never inspected, so any emission counts as done. A null order
            // makes order!! throw, which is only logged, so the event below still fires.
            try {
                if (order!!.isSell) {
                    AnalyticsTracker.trackScreen(
                        this,
                        AnalyticsTracker.ScreenName.CANCEL_LIMIT_SELL.value()
                    )
                } else {
                    AnalyticsTracker.trackScreen(
                        this,
                        AnalyticsTracker.ScreenName.CANCEL_LIMIT_BUY.value()
                    )
                }
            } catch (e: Exception) {
                Log.e("","${e.message}")
            }

            val name = AnalyticsTracker.Tracker.CANCEL_ORDER.value()
            val bundle = Bundle()
            // Uses the literal noId when the order or its id is null, so the parameter is always
            // present.
            bundle.putString(
                AnalyticsTracker.AnalyticsParam.ORDER_ID.value(),
                order?.orderId?.toString() ?: "noId"
            )
            AnalyticsTracker.trackEvent(this, name, bundle)

            finish()
        })
    }


}
