// Stands in for kotlinx.android.synthetic.main.fragment_initial_detail (kotlin-android-extensions): the views of layout fragment_initial_detail read by ui/rewards/InitialDetailFragment.kt.
package kotlinx.android.synthetic.main.fragment_initial_detail

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import gold.everest.android.R
import kotlinx.android.synthetic.SyntheticViews

// Each property finds its view on a Fragment (its view; null before onCreateView and after onDestroyView); like the plugin's, the type is a platform type.
val Fragment.tv_title get() = SyntheticViews.find<TextView>(this, R.id.tv_title)
val Fragment.mToolbar get() = SyntheticViews.find<View>(this, R.id.mToolbar)
val Fragment.edt_egt get() = SyntheticViews.find<AppCompatEditText>(this, R.id.edt_egt)
val Fragment.btn_subscribe get() = SyntheticViews.find<AppCompatButton>(this, R.id.btn_subscribe)
val Fragment.btn_back get() = SyntheticViews.find<LinearLayout>(this, R.id.btn_back)
val Fragment.btn_add_egt get() = SyntheticViews.find<AppCompatTextView>(this, R.id.btn_add_egt)
val Fragment.btn_minus_egt get() = SyntheticViews.find<AppCompatTextView>(this, R.id.btn_minus_egt)
