/*
 * Confirms a redemption on a static screen with no view model. The toolbar title comes from a
 * string resource and the back control just closes the screen. The confirm button closes the
 * screen and then opens ActivityRedeemSuccess through errorHandler.
 */
package gold.everest.android.ui.rewards

import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import gold.everest.android.R
import gold.everest.android.base.BaseActivity
import gold.everest.android.base.BaseViewModel

class ActivityConfirmRedemption : BaseActivity<ViewDataBinding>() {
    override fun getBaseViewModel(): BaseViewModel? = null

    override fun getLayoutId(): Int = R.layout.activity_confirm_redemption

    override fun hasToolbar(): Boolean = true

    override fun setupViews() {
        findViewById<TextView>(R.id.tv_title).text = getString(R.string.confirm_redemption)
        findViewById<LinearLayout>(R.id.btn_back).setOnClickListener {
            finish()
        }

        findViewById<Button>(R.id.btn_confirm).setOnClickListener {
            // Finishing before navigating keeps this screen off the back stack, so going back from
            // the success screen does not return to this confirmation.
            finish()
            errorHandler.navigateTo(ActivityRedeemSuccess::class.java)
        }
    }

    override fun releaseResources() {
    }
}
