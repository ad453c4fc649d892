/*
 * Shows a failure screen whose toolbar title, message title and message body come from intent
 * extras, and closes it from either the back control or the done button.
 */
package gold.everest.android.ui.common

import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import gold.everest.android.R
import gold.everest.android.base.BaseActivity
import gold.everest.android.base.BaseViewModel
import gold.everest.android.binding.TitleSubtitleBinding

class UnsuccessfulActivity : BaseActivity<TitleSubtitleBinding>() {

    companion object {
        const val TOOLBAR_TITLE_EXTRA = "TOOLBAR_TITLE_EXTRA"
        const val MSG_TITLE_EXTRA = "MSG_TITLE_EXTRA"
        const val MSG_CONTENT_EXTRA = "MSG_CONTENT_EXTRA"
    }

    override fun setupViews() {
        findViewById<TextView>(R.id.tv_title).text = intent.getStringExtra(TOOLBAR_TITLE_EXTRA)
        binding.secondValue = intent.getStringExtra(MSG_TITLE_EXTRA)
        // The message title goes to the binding's secondValue and the body goes to firstValue; a
        // missing extra leaves that value null.
        binding.firstValue = intent.getStringExtra(MSG_CONTENT_EXTRA)

        findViewById<LinearLayout>(R.id.btn_back).setOnClickListener {
            finish()
        }

        // Both buttons only finish the activity, so nothing is passed back to the caller.
        findViewById<Button>(R.id.btn_done).setOnClickListener {
            finish()
        }
    }

    override fun isDataBound(): Boolean = true

    override fun releaseResources() {}

    override fun getLayoutId(): Int = R.layout.activity_unsuccessful

    override fun getBaseViewModel(): BaseViewModel? = null
}
