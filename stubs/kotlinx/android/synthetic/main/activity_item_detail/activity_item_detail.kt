// Stands in for kotlinx.android.synthetic.main.activity_item_detail (kotlin-android-extensions): the views of layout activity_item_detail read by ui/common/item_detail/ItemDetailActivity.kt.
package kotlinx.android.synthetic.main.activity_item_detail

import android.app.Activity
import android.webkit.WebView
import android.widget.ImageView
import gold.everest.android.R
import kotlinx.android.synthetic.SyntheticViews

// Each property finds its view on an Activity; like the plugin's, the type is a platform type.
val Activity.web_view get() = SyntheticViews.find<WebView>(this, R.id.web_view)
val Activity.activity_new_video_loading_image get() = SyntheticViews.find<ImageView>(this, R.id.activity_new_video_loading_image)
