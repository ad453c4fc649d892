// Stands in for kotlinx.android.synthetic.main.fragment_summary (kotlin-android-extensions): the views of layout fragment_summary read by ui/summary/SummaryFragment.kt.
package kotlinx.android.synthetic.main.fragment_summary

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jaychang.srv.SimpleRecyclerView
import gold.everest.android.R
import kotlinx.android.synthetic.SyntheticViews

// Each property finds its view on a Fragment (its view; null before onCreateView and after onDestroyView); like the plugin's, the type is a platform type.
val Fragment.list_summary_order get() = SyntheticViews.find<SimpleRecyclerView>(this, R.id.list_summary_order)
val Fragment.refresh_list_order get() = SyntheticViews.find<SwipeRefreshLayout>(this, R.id.refresh_list_order)
val Fragment.layout_btn_buy get() = SyntheticViews.find<LinearLayout>(this, R.id.layout_btn_buy)
val Fragment.layout_btn_sell get() = SyntheticViews.find<LinearLayout>(this, R.id.layout_btn_sell)
val Fragment.btn_open_order get() = SyntheticViews.find<RadioButton>(this, R.id.btn_open_order)
val Fragment.btn_history get() = SyntheticViews.find<RadioButton>(this, R.id.btn_history)
val Fragment.scroll_view get() = SyntheticViews.find<NestedScrollView>(this, R.id.scroll_view)
val Fragment.tv_back_pro get() = SyntheticViews.find<TextView>(this, R.id.tv_back_pro)
val Fragment.icon_back_pro get() = SyntheticViews.find<ImageView>(this, R.id.icon_back_pro)
val Fragment.title_summary_pro get() = SyntheticViews.find<TextView>(this, R.id.title_summary_pro)
val Fragment.layout_back_btn_pro get() = SyntheticViews.find<LinearLayout>(this, R.id.layout_back_btn_pro)
