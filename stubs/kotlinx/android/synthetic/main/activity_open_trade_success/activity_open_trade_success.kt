// Stands in for kotlinx.android.synthetic.main.activity_open_trade_success (kotlin-android-extensions): the views of layout activity_open_trade_success read by ui/opentrade/OpenTradeSuccessActivity.kt.
package kotlinx.android.synthetic.main.activity_open_trade_success

import android.app.Activity
import android.widget.Button
import gold.everest.android.R
import kotlinx.android.synthetic.SyntheticViews

// Each property finds its view on an Activity; like the plugin's, the type is a platform type.
val Activity.btn_done get() = SyntheticViews.find<Button>(this, R.id.btn_done)
val Activity.btn_view_summary get() = SyntheticViews.find<Button>(this, R.id.btn_view_summary)
