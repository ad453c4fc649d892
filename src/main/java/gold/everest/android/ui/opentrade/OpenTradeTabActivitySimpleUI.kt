/*
 * Hosts the buy and sell trade pages in a pager that cannot be swiped, opens the one chosen by the
 * IS_BUY_EXTRA intent flag, and shows the user's two balances. setupViews binds the lazily created
 * TradeViewModel to the layout, sets up the pager and the hidden tabs, starts fetchEgtLimits, and
 * observes egtValue and secondaryValue into the balance labels. A hidden spinner with two entries
 * passes its selection to up to two registered TabSelectionListener objects: position 0 calls
 * onBuySelected and position 1 calls onSellSelected.
 */
package gold.everest.android.ui.opentrade

import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.tabs.TabLayout
import com.jaeger.library.StatusBarUtil
import gold.everest.android.R
import gold.everest.android.ResourceIds
import gold.everest.android.base.BaseActivity
import gold.everest.android.base.BaseViewModel
import gold.everest.android.binding.OpenTradeBaseBinding
import gold.everest.android.cache.PublicInfoCache
import gold.everest.android.components.view_pager.WrapContentViewPager
import gold.everest.android.ui.opentrade.buylimit.TradeViewModel
import gold.everest.android.ui.opentrade.pager.BuySellTabsPagerAdapter
import gold.everest.android.util.SnackbarUtils

class OpenTradeTabActivitySimpleUI : BaseActivity<OpenTradeBaseBinding>() {
    interface TabSelectionListener {
        fun onBuySelected()
        fun onSellSelected()
    }

    /**
     * Each slot holds at most one listener, and a new call to its setter replaces the old one;
     * both slots are told about every spinner selection.
     */
    var listener: TabSelectionListener? = null
        private set
    var secondListener: TabSelectionListener? = null
        private set

    fun setTabSelectionListener(listener: TabSelectionListener) {
        this.listener = listener
    }

    fun setSecondTabSelectionListener(listener: TabSelectionListener) {
        secondListener = listener
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_open_trade_tab_simpleui
    }

    /**
     * Created on first access through viewModelFactory and scoped to this activity, so
     * getBaseViewModel and setupViews get the same instance.
     */
    val viewModel: TradeViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(TradeViewModel::class.java)
    }

    companion object {
    }

    override fun initActivityHelper() {
        StatusBarUtil.setTranslucentForImageView(this, null)
    }

    override fun hasBackButton(): Boolean {
        return true
    }

    override fun getBaseViewModel(): BaseViewModel? {
        return viewModel
    }

    override fun onSetupComplete() {
    }

    override fun setupViews() {
        binding.setOpenTradeModel(viewModel)
        val title = getString(R.string.new_trade_title)
        setToolbarTitle(title)

        val pager = findViewById<WrapContentViewPager>(ResourceIds.view_pager)
        pager.adapter = BuySellTabsPagerAdapter(this, supportFragmentManager)

        val density = SnackbarUtils.getDensity(this)

        // Exact float comparison: only a density of exactly 1.5 limits the market price label to
        // 80 dp in pixels, while densities such as 2.0 leave its width unchanged.
        if (density == 1.5f) {
            findViewById<TextView>(ResourceIds.lb_market_price).maxWidth =
                SnackbarUtils.dpToPx(this, 80f);
        }

        val spinner = findViewById<Spinner>(ResourceIds.spinnerSelectMarket)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Any position other than 0 or 1 is ignored; the adapter below only ever provides
                // those two.
                when (position) {
                    0 -> {
                        listener?.onBuySelected()
                        secondListener?.onBuySelected()
                    }

                    1 -> {
                        listener?.onSellSelected()
                        secondListener?.onSellSelected()
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // Entry order sets the mapping: market is position 0 (buy callbacks) and limit is position
        // 1 (sell callbacks).
        var arrayList = arrayListOf(getString(R.string.market), getString(R.string.limit));

        val adapter = ArrayAdapter(this, R.layout.item_spinner_market, arrayList)
        adapter.setDropDownViewResource(R.layout.item_spinner_dropdown_text)
        spinner.adapter = adapter

        // Starts on the first entry, so if the spinner reports this initial selection, the
        // listeners receive onBuySelected.
        spinner.setSelection(0)
        spinner.visibility = View.INVISIBLE // ẩn nhưng vẫn giữ chỗ

        val tabs = findViewById<TabLayout>(ResourceIds.tabs)
        tabs.setupWithViewPager(pager)

        // Keeps neighbouring pages alive so that a page change does not recreate their fragments.
        pager.offscreenPageLimit = 2
        // A missing extra defaults to true, which opens page 0; only an explicit false opens page
        // 1.
        val isBuy: Boolean = intent.getBooleanExtra("IS_BUY_EXTRA", true);
        pager.currentItem =
            if (isBuy) 0 else 1

// Tắt swipe page
        pager.setScrollable(false)
// Nhớ ẩn luôn tab layout
        tabs.visibility = View.INVISIBLE


        // Reads the same extra with the same default, so the toolbar title always matches the page
        // chosen above.
        val isBuyFromIntent = intent.getBooleanExtra("IS_BUY_EXTRA", true)
        if (isBuyFromIntent) {
            setToolbarTitle(getString(R.string.buy_title))
        } else {
            setToolbarTitle(getString(R.string.sell_title))
        }


        // LiveData passes its latest value to an observer once that observer becomes active, so a
        // result that arrives before the observers below are added is still shown.
        viewModel.fetchEgtLimits();

        viewModel.egtValue.observe(this, object : Observer<String?> {
            override fun onChanged(totalBalanceCoin: String?) {
                Log.d("totalBalanceCoin1", "totalBalanceCoin1 = $totalBalanceCoin")
                val coin = findViewById<TextView>(ResourceIds.textViewGoldBalance)
                coin.text = totalBalanceCoin
            }
        })

        viewModel.secondaryValue.observe(this, object : Observer<String?> {
            override fun onChanged(totalBalanceCash: String?) {
                Log.d("totalBalanceCash", "totalBalanceCash = $totalBalanceCash")
                val textBalanceCash = findViewById<TextView>(ResourceIds.textViewCashBalance)
                // The balance is prefixed with the cached currency symbol, e.g. "$" and "12.50"
                // give "$12.50".
                textBalanceCash.text = PublicInfoCache.currencySymbol + totalBalanceCash

            }
        })



    }

}
