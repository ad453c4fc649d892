/*
 * Shows a web page in a WebView. setupViews reads the URL and toolbar title from the launching
 * intent's URL_EXTRA and SCREEN_TITLE_EXTRA extras, enables JavaScript and DOM storage, and
 * toggles the progress bar as each page starts and finishes. The activity supplies no view model,
 * and initData does nothing.
 */
package gold.everest.android.ui.setting

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.ViewDataBinding
import gold.everest.android.R
import gold.everest.android.base.BaseActivity
import gold.everest.android.base.BaseViewModel
import kotlinx.android.synthetic.main.activity_web_view.*

class WebviewActivity : BaseActivity<ViewDataBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_web_view

    override fun getBaseViewModel(): BaseViewModel? = null

    override fun isFullScreen(): Boolean = false

    override fun initData() {}

    @SuppressLint("SetJavaScriptEnabled")
    override fun setupViews() {
        val url = intent.getStringExtra("URL_EXTRA")
        val screenTitle = intent.getStringExtra("SCREEN_TITLE_EXTRA")
        setToolbarTitle(screenTitle)

        web_view.settings.javaScriptEnabled = true
        // Overview mode together with a wide viewport fits the page to the screen width, and file
        // access is switched off.
        web_view.settings.loadWithOverviewMode = true
        web_view.settings.useWideViewPort = true
        web_view.settings.domStorageEnabled = true
        web_view.settings.allowFileAccess = false

        web_view.webViewClient = object : WebViewClient() {
            // The bar is hidden on every finish and shown on every start, so redirects or followed
            // links show it again.
            override fun onPageFinished(view: WebView?, url: String?) {
                progress_bar.visibility = View.GONE
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                progress_bar.visibility = View.VISIBLE
                super.onPageStarted(view, url, favicon)
            }
        }

        web_view.loadUrl(url)
    }


    companion object
}
