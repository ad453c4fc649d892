// Stands in for kotlinx.android.synthetic.main.activity_cancel_remaining_order (kotlin-android-extensions): the views of layout activity_cancel_remaining_order read by ui/summary/CancelRemainingOrderActivity.kt.
package kotlinx.android.synthetic.main.activity_cancel_remaining_order

import android.app.Activity
import android.widget.Button
import android.widget.LinearLayout
import gold.everest.android.R
import kotlinx.android.synthetic.SyntheticViews

// Each property finds its view on an Activity; like the plugin's, the type is a platform type.
val Activity.layout_back_btn get() = SyntheticViews.find<LinearLayout>(this, R.id.layout_back_btn)
val Activity.btn_keep get() = SyntheticViews.find<Button>(this, R.id.btn_keep)
val Activity.btn_cancel get() = SyntheticViews.find<Button>(this, R.id.btn_cancel)
