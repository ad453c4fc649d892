// Stands in for kotlinx.android.synthetic.main.activity_setting (kotlin-android-extensions): the views of layout activity_setting read by ui/setting/SettingsActivity.kt.
package kotlinx.android.synthetic.main.activity_setting

import android.app.Activity
import android.widget.LinearLayout
import gold.everest.android.R
import kotlinx.android.synthetic.SyntheticViews

// Each property finds its view on an Activity; like the plugin's, the type is a platform type.
val Activity.btn_back get() = SyntheticViews.find<LinearLayout>(this, R.id.btn_back)
