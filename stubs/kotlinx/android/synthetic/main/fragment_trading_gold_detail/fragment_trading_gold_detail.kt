// Stands in for kotlinx.android.synthetic.main.fragment_trading_gold_detail (kotlin-android-extensions): the views of layout fragment_trading_gold_detail read by factory/app/GoldDetailFragment.kt.
package kotlinx.android.synthetic.main.fragment_trading_gold_detail

import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ogaclejapan.smarttablayout.SmartTabLayout
import gold.everest.android.R
import gold.everest.android.components.kline.view.KLineChartView
import gold.everest.android.components.view_pager.WrapContentViewPager
import kotlinx.android.synthetic.SyntheticViews

// Each property finds its view on a Fragment (its view; null before onCreateView and after onDestroyView); like the plugin's, the type is a platform type.
val Fragment.view_kline get() = SyntheticViews.find<KLineChartView>(this, R.id.v_kline) // the layout (and TradeChartBinding) name this chart v_kline
val Fragment.recycler_chart_filter get() = SyntheticViews.find<RecyclerView>(this, R.id.recycler_chart_filter)
val Fragment.layout_back_btn get() = SyntheticViews.find<LinearLayout>(this, R.id.layout_back_btn)
val Fragment.layout_btn_buy get() = SyntheticViews.find<LinearLayout>(this, R.id.layout_btn_buy)
val Fragment.layout_btn_sell get() = SyntheticViews.find<LinearLayout>(this, R.id.layout_btn_sell)
val Fragment.image_charts_btn get() = SyntheticViews.find<ImageButton>(this, R.id.image_charts_btn)
val Fragment.vpOrderBook get() = SyntheticViews.find<WrapContentViewPager>(this, R.id.vpOrderBook)
val Fragment.tabOrderBook get() = SyntheticViews.find<SmartTabLayout>(this, R.id.tabOrderBook)
