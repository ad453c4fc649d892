/*
 * Shows a fixed screen with no view model and no toolbar, whose only behaviour is a back button
 * that closes it.
 */
package gold.everest.android.ui.realtrade

import android.widget.Button
import androidx.databinding.ViewDataBinding
import gold.everest.android.R
import gold.everest.android.base.BaseActivity
import gold.everest.android.base.BaseViewModel

class UpComingRealTradeActivity : BaseActivity<ViewDataBinding>() {
    override fun getBaseViewModel(): BaseViewModel? = null

    override fun getLayoutId(): Int = R.layout.activity_up_comming_real_trade

    override fun hasToolbar(): Boolean = false

    override fun setupViews() {
        // The button only finishes the activity, so the user returns to whatever screen lies
        // beneath it on the back stack.
        findViewById<Button>(R.id.btn_back_virtual).setOnClickListener {
            finish()
        }
    }

    override fun releaseResources() {
    }
}
