/*
 * Shows one detail page in a WebView, taking its content from one of three sources: an inline HTML
 * string, contentId loaded directly as a URL, or a page URL built from the base URL in the view
 * model's key-value response. launch writes the intent extras. setupViews reads them once to pick
 * the source. When the key-value data is needed, fetchData starts the request and the commonKvData
 * observer builds the final address. loadUrl2 and loadHtml share the loadFailed flag and the
 * loading image, which they hide when loading finishes.
 */
package gold.everest.android.ui.common.item_detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import gold.everest.android.R
import gold.everest.android.base.BaseActivity
import gold.everest.android.base.BaseViewModel
import gold.everest.android.util.AnalyticsTracker
import gold.everest.android.util.LanguageManager
import kotlinx.android.synthetic.main.activity_item_detail.*

class ItemDetailActivity : BaseActivity<ViewDataBinding>() {

    companion object {
        /**
         * Sets every extra that setupViews reads. The id is stored under "html_url" and becomes
         * contentId. Both flags are always true here, so a launch with empty HTML ends in
         * fetchData rather than a direct URL load.
         */
        fun launch(
            context: Context,
            id: String,
            title: String,
            isNotice: Boolean,
            content_HTML: String
        ) {
            val intent = Intent(context, ItemDetailActivity::class.java)
            intent.putExtra("html_url", id)
            intent.putExtra("title", title)
            intent.putExtra("is_notice", isNotice)
            intent.putExtra("HTML_Content", content_HTML)
            intent.putExtra("is_homepageBar", true)
            intent.putExtra("is_announcement", true)
            context.startActivity(intent)
        }
    }

    //region Properties

    val viewModel: ItemDetailViewModel by lazy {
        ViewModelInitializer(this).createViewModel()
    }
    // Defaults to true, and setupViews also falls back to true when the extra is missing. The
    // observer uses it to choose which query string to build.
    var isNotice: Boolean = true
        private set
    private var isHomepageBar: Boolean = false
    private var isAnnouncement: Boolean = false
    var h5Url: String = ""
    var contentId: String = ""
        private set
    // Only onReceivedError sets this, and nothing resets it. After one failure, onPageFinished
    // stops touching the loading image for any later load in this instance.
    private var loadFailed = false
    private var htmlContent: String = ""

    // Creates the view model through the activity's own factory, so ViewModelProviders hands this
    // activity the same instance after a configuration change.
    private class ViewModelInitializer(
        private val activity: BaseActivity<*>
    ) {
        fun createViewModel(): ItemDetailViewModel {
            return ViewModelProviders.of(activity, activity.getViewModelFactory())
                .get(ItemDetailViewModel::class.java)
        }
    }

    //endregion

    //region Lifecycle Methods

    override fun getBaseViewModel(): BaseViewModel? {
        return viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_item_detail
    }

    // Picks the source in priority order. Non-empty inline HTML wins. Otherwise, with the
    // homepage-bar flag set, an announcement fetches the key-value data and anything else loads
    // contentId directly as a URL. Without the flag, the key-value data is always fetched.
    override fun setupViews() {
        web_view.setBackgroundColor(0x00000000)
        web_view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        isNotice = intent.getBooleanExtra("is_notice", true)
        isHomepageBar = intent.getBooleanExtra("is_homepageBar", false)
        isAnnouncement = intent.getBooleanExtra("is_announcement", false)
        htmlContent = intent.getStringExtra("HTML_Content")
        contentId = intent.getStringExtra("html_url")

        if (htmlContent != "") {
            setToolbarTitle(intent.getStringExtra("title"))
            loadHtml(htmlContent)
        } else {
            if (isHomepageBar) {
                setToolbarTitle(intent.getStringExtra("title"))
                if (isAnnouncement) {
                    fetchData()
                } else {
                    loadUrl2(contentId)
                }
            } else {
                fetchData()
            }
        }

        // fetchData only starts the request; the page address is built here when the response
        // arrives. A null response, or one without "h5_url", leaves the WebView unloaded.
        viewModel.commonKvData.observe(this, androidx.lifecycle.Observer {
            if (it != null) {
                Log.d("", "commonKVDataObserve" + it)
                if (it.has("h5_url")) {
                    var partUrl = it.get("h5_url").asString
                    h5Url = partUrl
                    // For example, with h5_url "B", contentId "42" and language "L", a notice
                    // loads "B/noticeDetail?id=42&isapp=1&lan=L". The other branch inserts
                    // "&type=cms" after the id.
                    if (isNotice) {
                        val ivValue = intent.getStringExtra("title")
                        // Only notices fall back to a fixed title when the extra is null or empty.
                        // The non-notice branch passes the extra through unchanged.
                        if (TextUtils.isEmpty(ivValue)) {
                            setToolbarTitle("Notice Details")
                        } else {
                            setToolbarTitle(ivValue)
                        }
                        Log.d(
                            "isNoticeT",
                            "commonKVDataObserve partUrl" + partUrl + "/noticeDetail?id=" + contentId + "&isapp=1&lan=" +LanguageManager.currentLanguage
                        )
                        loadUrl2(partUrl + "/noticeDetail?id=" + contentId + "&isapp=1&lan=" +LanguageManager.currentLanguage)
                    } else {
                        val ivValue = intent.getStringExtra("title")
                        setToolbarTitle(ivValue)
                        Log.d(
                            "isNoticeF",
                            "commonKVDataObserve partUrl" + partUrl + "/noticeDetail?id=" + contentId + "&type=cms&isapp=1&lan=" + LanguageManager.currentLanguage
                        )
                        loadUrl2(partUrl + "/noticeDetail?id=" + contentId + "&type=cms&isapp=1&lan=" + LanguageManager.currentLanguage)
                    }
                }
            }
        })
    }

    override fun hasToolbar(): Boolean {
        return false
    }

    // Runs on every resume, so coming back to the screen logs the screen view and the read event
    // again, both tagged with contentId.
    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreen(this,AnalyticsTracker.ScreenName.NEW_FEED_DETAILS.value)
        var mFirebaseAnalytics = AnalyticsTracker
        mFirebaseAnalytics.logEvent(this,AnalyticsTracker.Tracker.READ_NEWFEEDS.value,
            Bundle().apply {
                putString(AnalyticsTracker.AnalyticsParam.NEWFEED_ID.value, contentId)
            })
    }
    //endregion

    //region Click Listeners

    override fun onSetupComplete() {
    }

    //endregion

    //region Data and UI Methods

    fun fetchData() {
        viewModel.requestCommonKv()
    }
    // Turns on JavaScript, wide viewport, overview mode and zoom, then installs a client whose two
    // callbacks both hide the loading image. onReceivedError also sets loadFailed, which stops
    // onPageFinished from hiding the image again.
    fun loadUrl2(url: String) {
        web_view.apply {
            settings.javaScriptEnabled = true
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.builtInZoomControls = true
        }

        web_view.requestFocusFromTouch()
        val webClientX = WebViewClient()

        web_view.apply {
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    if (loadFailed == false) {
                        runOnUiThread {
                            activity_new_video_loading_image.visibility = View.GONE
                        }
                    }
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)
                    loadFailed = true
                    runOnUiThread {
                        activity_new_video_loading_image.visibility = View.GONE
                    }
                }
            }
        }

        web_view.loadUrl(url)
    }
    // Uses the same settings and client as loadUrl2, but renders the string itself with a null
    // base URL, so the HTML's relative links have no site to resolve against.
    fun loadHtml(contentHtML: String) {
        web_view.apply {
            settings.javaScriptEnabled = true
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.builtInZoomControls = true
        }

        web_view.requestFocusFromTouch()
        val webClientX = WebViewClient()

        web_view.apply {
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    if (loadFailed == false) {
                        runOnUiThread {
                            activity_new_video_loading_image.visibility = View.GONE
                        }
                    }
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)
                    loadFailed = true
                    runOnUiThread {
                        activity_new_video_loading_image.visibility = View.GONE
                    }
                }
            }
        }
        web_view.loadDataWithBaseURL(null, contentHtML, "text/html", "UTF-8", null)
    }
    //endregion
}
