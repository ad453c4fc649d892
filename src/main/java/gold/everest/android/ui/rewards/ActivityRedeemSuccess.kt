/*
 * Shows the result of a redemption. It copies the "QUANTITY" string extra into the binding and the
 * message text, binds two RewardsViewModel LiveData values, and then asks the view model to load
 * reward data. Its two buttons close the screen with different result codes, and
 * ConfirmSubscriptionActivity tells these apart in onActivityResult.
 */
package gold.everest.android.ui.rewards

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import gold.everest.android.R
import gold.everest.android.base.BaseActivity
import gold.everest.android.base.BaseViewModel
import gold.everest.android.binding.RedeemSuccessBinding

class ActivityRedeemSuccess : BaseActivity<RedeemSuccessBinding>() {
    val viewModel: RewardsViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(RewardsViewModel::class.java)
    }

    override fun getBaseViewModel(): BaseViewModel? = viewModel

    override fun getLayoutId(): Int = R.layout.activity_reward_redeem_success

    override fun hasToolbar(): Boolean = true

    override fun setupViews() {
        findViewById<TextView>(R.id.tv_title).text = getString(R.string.redeem_reward)
        val quantity = intent.getStringExtra("QUANTITY")
        binding.setQuantity(quantity)
        // When the extra is missing, the message shows "0", but the binding still receives the
        // null value.
        findViewById<TextView>(R.id.tv_content).text = getString(R.string.msg_ioe_subscribed_successfully, quantity ?: "0")
        findViewById<Button>(R.id.btn_done).setOnClickListener {
            // Result code 1 marks the "done" path, and the caller forwards it upward with
            // setResult(1, Intent()).
            setResult(1)
            finish()
        }
        findViewById<Button>(R.id.btn_view_summary).setOnClickListener {
            // RESULT_OK marks the summary path, and the caller also passes it on before finishing.
            setResult(Activity.RESULT_OK)
            finish()
        }

        viewModel?.gpsLatitude?.observe(this, Observer {
            binding.setGpsLatitude(it)
        })

        viewModel?.rewardLabel?.observe(this, Observer {
            binding.setRewardLabel(it)
        })

        viewModel?.loadRewardData()
    }

    override fun releaseResources() {
    }

    // The given action is ignored; the screen always closes with RESULT_OK
    override fun execute(action: () -> Unit) {
        super.execute {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    companion object
}
