/*
 * Shows a confirmation after a trade is placed. Values from the caller's intent extras are bound
 * to the layout through TradeSuccessData. Done simply closes the screen. View summary closes it
 * and opens HomeActivity with extras asking for the summary. The companion keys are shared with
 * other screens, for example OpenTradeTabActivity reads IS_BUY_EXTRA.
 */
package gold.everest.android.ui.opentrade

import android.content.Intent
import gold.everest.android.R
import gold.everest.android.base.BaseActivity
import gold.everest.android.base.BaseViewModel
import gold.everest.android.binding.OpenTradeResultBinding
import gold.everest.android.ui.home.HomeActivity
import gold.everest.android.util.AnalyticsTracker
import kotlinx.android.synthetic.main.activity_open_trade_success.*

class OpenTradeSuccessActivity : BaseActivity<OpenTradeResultBinding>() {

    companion object {
        const val IS_BUY_EXTRA = "IS_BUY_EXTRA"
        const val VIEW_SUMMARY_EXTRA = "VIEW_SUMMARY_EXTRA"
        const val HISTORY_TAB_SELECTED = "HISTORY_TAB_SELECTED"
        const val TOTAL_COIN_EXTRA = "TOTAL_COIN_EXTRA"
        const val IS_MARKET_EXTRA = "IS_MARKET_EXTRA"
        const val PLACE_ORDER_EXTRA = "PLACE_ORDER_EXTRA"
    }


    override fun onPreCreate() {
    }

    override fun hasToolbar(): Boolean = true

    // This screen has no view model for the base class to manage.
    override fun getBaseViewModel(): BaseViewModel? = null

    override fun getLayoutId(): Int = R.layout.activity_open_trade_success

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreen(this,AnalyticsTracker.ScreenName.TRADE_SUCCESS.value)
    }

    override fun setupViews() {
        setToolbarTitle(getString(R.string.new_trade_title))
        // Missing extras fall back to false for the flags and to empty strings for the text
        // values.
        val isBuy = intent.getBooleanExtra(IS_BUY_EXTRA, false)
        val isMarketOrder = intent.getBooleanExtra(IS_MARKET_EXTRA, false)
        val totalCoin = intent.getStringExtra(TOTAL_COIN_EXTRA) ?: ""
        val placeOrder = intent.getStringExtra(PLACE_ORDER_EXTRA) ?: ""
        val viewModel = TradeSuccessData(isBuy, isMarketOrder, totalCoin,placeOrder)
        binding.setViewModel(viewModel)




        btn_done.setOnClickListener { finish() }
        // The screen is finished before home starts. The market-order flag is passed on as the
        // history-tab choice.
        btn_view_summary.setOnClickListener {
            finish()
            startHomeActivity(isMarketOrder)
        }
    }


    private fun startHomeActivity(historySelected: Boolean) {
        Intent(this, HomeActivity::class.java).apply {
            // With SINGLE_TOP, a HomeActivity already at the top of the task receives this intent
            // through onNewIntent instead of a new instance being created.
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            putExtra(VIEW_SUMMARY_EXTRA, true)
            putExtra(HISTORY_TAB_SELECTED, historySelected)
            startActivity(this)
        }
    }

}
