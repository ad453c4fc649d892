// Stands in for kotlinx.android.synthetic.main.fragment_gold (kotlin-android-extensions): the views of layout fragment_gold read by factory/app/GoldHomeFragment.kt.
package kotlinx.android.synthetic.main.fragment_gold

import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jaychang.srv.SimpleRecyclerView
import gold.everest.android.R
import gold.everest.android.components.kline.view.KLineChartView
import kotlinx.android.synthetic.SyntheticViews

// Each property finds its view on a Fragment (its view; null before onCreateView and after onDestroyView); like the plugin's, the type is a platform type.
val Fragment.progress_chart get() = SyntheticViews.find<ProgressBar>(this, R.id.progress_chart)
val Fragment.v_kline get() = SyntheticViews.find<KLineChartView>(this, R.id.v_kline)
val Fragment.layout_btn_buy get() = SyntheticViews.find<LinearLayout>(this, R.id.layout_btn_buy)
val Fragment.layout_btn_sell get() = SyntheticViews.find<LinearLayout>(this, R.id.layout_btn_sell)
val Fragment.layout_gold_stats get() = SyntheticViews.find<FrameLayout>(this, R.id.layout_gold_stats)
val Fragment.live_gold_view_chart get() = SyntheticViews.find<RelativeLayout>(this, R.id.live_gold_view_chart)
val Fragment.tradeHistoryBtn get() = SyntheticViews.find<LinearLayout>(this, R.id.tradeHistoryBtn)
val Fragment.list_banner get() = SyntheticViews.find<SimpleRecyclerView>(this, R.id.list_banner)
val Fragment.tv_gold_value get() = SyntheticViews.find<TextView>(this, R.id.tv_gold_value)
