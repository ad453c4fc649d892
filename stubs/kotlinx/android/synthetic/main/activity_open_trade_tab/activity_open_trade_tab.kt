// Stands in for kotlinx.android.synthetic.main.activity_open_trade_tab (kotlin-android-extensions): the views of layout activity_open_trade_tab read by ui/opentrade/OpenTradeTabActivity.kt.
package kotlinx.android.synthetic.main.activity_open_trade_tab

import android.app.Activity
import android.view.View
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.tabs.TabLayout
import com.ogaclejapan.smarttablayout.SmartTabLayout
import gold.everest.android.R
import gold.everest.android.components.view_pager.WrapContentViewPager
import kotlinx.android.synthetic.SyntheticViews

// Each property finds its view on an Activity; like the plugin's, the type is a platform type.
val Activity.view_pager get() = SyntheticViews.find<WrapContentViewPager>(this, R.id.view_pager)
val Activity.lb_market_price get() = SyntheticViews.find<AppCompatTextView>(this, R.id.lb_market_price)
val Activity.spinnerSelectMarket get() = SyntheticViews.find<Spinner>(this, R.id.spinnerSelectMarket)
val Activity.tabs get() = SyntheticViews.find<TabLayout>(this, R.id.tabs)
val Activity.vpOrderBook get() = SyntheticViews.find<WrapContentViewPager>(this, R.id.vpOrderBook)
val Activity.tabOrderBook get() = SyntheticViews.find<SmartTabLayout>(this, R.id.tabOrderBook)
val Activity.bottom_sheet get() = SyntheticViews.find<View>(this, R.id.bottom_sheet)
