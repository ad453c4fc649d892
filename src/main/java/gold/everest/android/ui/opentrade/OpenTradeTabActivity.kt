/*
 * Hosts the trade screen: a buy/sell pager, an order-book pager in a bottom sheet, and a
 * market/limit spinner. Pages or other parts register themselves through setBuyListener and
 * setSellListener, and spinner changes are broadcast to both listeners. TradeViewModel is bound to
 * the layout and shared through the public viewModel property. Expanding or collapsing the bottom
 * sheet writes its precision value.
 */
package gold.everest.android.ui.opentrade

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.lifecycle.ViewModelProviders
import com.jaeger.library.StatusBarUtil
import gold.everest.android.R
import gold.everest.android.base.BaseActivity
import gold.everest.android.base.BaseViewModel
import gold.everest.android.binding.OpenTradeBinding4
import gold.everest.android.ui.opentrade.buylimit.TradeViewModel
import gold.everest.android.ui.opentrade.pager.BuySellPagerAdapter
import gold.everest.android.ui.opentrade.pager.TradePagerAdapter
import gold.everest.android.util.SnackbarUtils
import gold.everest.android.widget.BottomSheetBehavior
import kotlinx.android.synthetic.main.activity_open_trade_tab.*

class OpenTradeTabActivity : BaseActivity<OpenTradeBinding4>() {

    companion object {}

    // Both listeners are optional, and a listener that is not set is simply skipped when the
    // spinner fires.
    private var buyListener: MarketSelectionListener? = null
    private var sellListener: MarketSelectionListener? = null



    interface MarketSelectionListener {
        fun onBuySelected()
        fun onSellSelected()
    }

    fun getBuyListener(): MarketSelectionListener? = buyListener

    fun getSellListener(): MarketSelectionListener? = sellListener

    fun setBuyListener(listener: MarketSelectionListener) {
        this.buyListener = listener
    }

    fun setSellListener(listener: MarketSelectionListener) {
        this.sellListener = listener
    }

    val viewModel: TradeViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(TradeViewModel::class.java)
    }


    override fun onPreCreate() {

    }

    override fun initActivityHelper() {
        StatusBarUtil.setTranslucentForImageView(this, null)
    }

    override fun hasToolbar(): Boolean = true

    override fun getLayoutId(): Int = R.layout.activity_open_trade_tab

    override fun getBaseViewModel(): BaseViewModel = viewModel

    override fun setupViews() {
        binding.setOpenTradeItem(viewModel)
        setToolbarTitle(getString(R.string.new_trade_title))

        view_pager.adapter = BuySellPagerAdapter(this, supportFragmentManager)

        // The market price label is narrowed to 80 dp only when the screen density is exactly 1.5;
        // other densities keep the layout width.
        val mDensity = SnackbarUtils.getDensity(this)
        if(mDensity == 1.5f) {
            lb_market_price.maxWidth = SnackbarUtils.dpToPx(this, 80.0f)
        }

        // The user cannot change the spinner, so its selection comes only from the setSelection
        // call below.
        spinnerSelectMarket.isEnabled =false
        spinnerSelectMarket.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Position 0, the market entry, calls onBuySelected on both listeners. Position 1,
                // the limit entry, calls onSellSelected on both. Each listener therefore receives
                // the same call.
                when (position) {
                    0 -> {
                        buyListener?.onBuySelected()
                        sellListener?.onBuySelected()
                    }
                    1 -> {
                        buyListener?.onSellSelected()
                        sellListener?.onSellSelected()
                    }
                }

            }
        }

        val defMarket = arrayListOf(getString(R.string.market), getString(R.string.limit))
        val spinnerAdapter = ArrayAdapter(this,R.layout.item_spinner_market,defMarket)
        spinnerAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown_text)
        spinnerSelectMarket.adapter =spinnerAdapter
        // Selects the limit entry, which reaches onItemSelected as position 1 for any listeners
        // already registered.
        spinnerSelectMarket.setSelection(1)



        tabs.setupWithViewPager(view_pager)
        view_pager.offscreenPageLimit = 2
        // IS_BUY_EXTRA defaults to true, so without the extra the pager opens on page 0; an
        // explicit false opens page 1.
        view_pager.currentItem = if (intent.getBooleanExtra(OpenTradeSuccessActivity.IS_BUY_EXTRA, true)) 0 else 1
        view_pager.setScrollable(false)
        setupOrderBook()
    }

    private fun setupOrderBook() {
        vpOrderBook.adapter = TradePagerAdapter(this, supportFragmentManager)
        tabOrderBook.setViewPager(vpOrderBook)
        vpOrderBook.offscreenPageLimit = 2
        vpOrderBook.currentItem = 0

        vpOrderBook.setScrollable(false)



        // State 3 sets precision to 10 and state 4 sets it to 3. Any other state leaves the
        // precision unchanged.
        BottomSheetBehavior.from(bottom_sheet).setCallback(object : BottomSheetBehavior.BottomSheetCallback {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when(newState) {
                    3 -> {
                        viewModel.precision.value = 10
                    }

                    4 -> {
                        viewModel.precision.value = 3
                    }
                }

            }
        })
    }
}
