/*
 * Displays a document image in a full-screen WebView. The URL comes from the intent extra under
 * IMAGE_URL, a progress bar follows the page load, and a close button finishes the activity in
 * place of a toolbar back button.
 */
package gold.everest.android.ui.assetlist

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.databinding.ViewDataBinding
import gold.everest.android.R
import gold.everest.android.base.BaseActivity
import gold.everest.android.base.BaseViewModel
import gold.everest.android.util.AnalyticsTracker

class ImageViewerActivity : BaseActivity<ViewDataBinding>() {

    override fun getBaseViewModel(): BaseViewModel? = null

    override fun getLayoutId() = R.layout.activity_image_viewer

    override fun initData() {

    }

    override fun setupViews() {
        findViewById<ImageButton>(R.id.btn_close).setOnClickListener {
            finish()
        }

        val imageUrl = intent.getStringExtra(IMAGE_URL)
        findViewById<WebView>(R.id.web_view).apply {
            // A wide viewport together with overview mode makes the page zoom out to fit the
            // screen width, so a large image is first shown whole.
            settings.javaScriptEnabled = true
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true

            webViewClient =  object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    // The progress bar is hidden when a page finishes and shown when one starts.
                    // Both lookups go through the activity because, inside this object, this
                    // refers to the WebViewClient.
                    this@ImageViewerActivity.findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
                    super.onPageFinished(view, url)
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    this@ImageViewerActivity.findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
                    super.onPageStarted(view, url, favicon)
                }
            }

            // A null or empty URL loads nothing, which leaves the progress bar as the layout
            // declares it.
            if (!imageUrl.isNullOrEmpty()){
                loadUrl(imageUrl)
            }
        }

    }
    override fun hasBackButton(): Boolean = false

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreen(this, AnalyticsTracker.ScreenName.ASSET_DOCUMENT.value)
    }

    companion object {
        private const val IMAGE_URL = "IMAGE_URL"
    }
}
