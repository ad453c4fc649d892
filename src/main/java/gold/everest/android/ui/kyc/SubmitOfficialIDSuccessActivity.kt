/*
 * Shows a success message passed in by the caller. On Done it returns RESULT_OK and closes, so a
 * caller waiting for a result can continue its flow.
 */
package gold.everest.android.ui.kyc

import android.app.Activity
import androidx.databinding.ViewDataBinding
import gold.everest.android.R
import gold.everest.android.base.BaseActivity
import gold.everest.android.base.BaseViewModel
import kotlinx.android.synthetic.main.activity_submit_official_id_success.*

class SubmitOfficialIDSuccessActivity : BaseActivity<ViewDataBinding>() {
    private var content: String = ""

    override fun getLayoutId(): Int = R.layout.activity_submit_official_id_success

    override fun getBaseViewModel(): BaseViewModel? = null

    override fun setupViews() {
        // A missing extra leaves the message blank rather than failing.
        content = intent.getStringExtra("EXTRA_CONTENT_SUCCESS") ?: ""

        tv_content.text = content
        btn_done.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onSetupComplete() {}

    override fun isFullScreen(): Boolean = true

    companion object
}
