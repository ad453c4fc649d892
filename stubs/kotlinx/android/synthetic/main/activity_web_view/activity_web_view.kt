// Stands in for kotlinx.android.synthetic.main.activity_web_view (kotlin-android-extensions): the views of layout activity_web_view read by ui/setting/WebviewActivity.kt.
package kotlinx.android.synthetic.main.activity_web_view

import android.app.Activity
import android.webkit.WebView
import android.widget.ProgressBar
import gold.everest.android.R
import kotlinx.android.synthetic.SyntheticViews

// Each property finds its view on an Activity; like the plugin's, the type is a platform type.
val Activity.web_view get() = SyntheticViews.find<WebView>(this, R.id.web_view)
val Activity.progress_bar get() = SyntheticViews.find<ProgressBar>(this, R.id.progress_bar)
