// Stands in for kotlinx.android.synthetic.main.activity_submit_official_id_success (kotlin-android-extensions): the views of layout activity_submit_official_id_success read by ui/kyc/SubmitOfficialIDSuccessActivity.kt.
package kotlinx.android.synthetic.main.activity_submit_official_id_success

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import gold.everest.android.R
import kotlinx.android.synthetic.SyntheticViews

// Each property finds its view on an Activity; like the plugin's, the type is a platform type.
val Activity.tv_content get() = SyntheticViews.find<TextView>(this, R.id.tv_content)
val Activity.btn_done get() = SyntheticViews.find<Button>(this, R.id.btn_done)
