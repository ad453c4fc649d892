/*
 * Confirms a subscription described by an IeoConfirmData extra and submits it through
 * RewardsViewModel. The confirm button stays disabled while the request is pending. On success,
 * actionResult opens ActivityRedeemSuccess for request code 111 and passes the formatted amount.
 * On failure, errorState closes this screen and opens UnsuccessfulActivity. Whatever result code
 * the success screen returns is forwarded to this activity's own caller before it closes.
 */
package gold.everest.android.ui.rewards

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import gold.everest.android.R
import gold.everest.android.base.BaseActivity
import gold.everest.android.base.BaseViewModel
import gold.everest.android.binding.AbstractOrderItemBinding
import gold.everest.android.cache.PublicInfoCache
import gold.everest.android.ieo.IeoConfirmData
import gold.everest.android.ui.common.UnsuccessfulActivity
import gold.everest.android.util.NumberUtil as BigDecimalUtils

class ConfirmSubscriptionActivity : BaseActivity<AbstractOrderItemBinding>() {

    val viewModel: RewardsViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(RewardsViewModel::class.java)
    }
    /**
     * Held as a field so the actionResult observer can format the amount after the request has
     * finished.
     */
    var selectedAmount: Double? = null

    override fun getBaseViewModel(): BaseViewModel? = viewModel

    override fun getLayoutId(): Int = R.layout.activity_confirm_subscription

    override fun hasToolbar(): Boolean = true

    override fun setupViews() {
        val data = intent.getParcelableExtra<IeoConfirmData>("DATA_SUBSCRIPTION")
        binding.setOrderData(data)
        selectedAmount = data?.amount
        if (data == null)
            finish()

        findViewById<TextView>(R.id.tv_title).text =
            getString(R.string.title_confirm_subscription)
        findViewById<Button>(R.id.btn_confirm).isClickable = true
        findViewById<Button>(R.id.btn_confirm).setOnClickListener {
            // Switching clickability off blocks repeat submits until showRedemptionFailure
            // switches it back on.
            findViewById<Button>(R.id.btn_confirm).isClickable = false
            // Missing fields fall back to zero. For example, a null data gives projectId 0, amount
            // 0.0 and price 0.0.
            val projectId = data?.projectId ?: 0
            val amount = data?.amount ?: 0.0
            val price = data?.price ?: 0.0
            viewModel.submitReward(projectId, amount, price)
        }

        viewModel.actionResult.observe(this, Observer {
            startActivityForResult(
                Intent(this, ActivityRedeemSuccess::class.java).apply {
                    // Falls back to "0" when the amount cannot be formatted
                    val quantity = selectedAmount?.toString()?.let { amount ->
                        try {
                            // The amount is parsed with PublicInfoCache.coinPrecision and printed
                            // as plain text before formatFourDigits runs, and an exception from
                            // any of these steps yields "0". A null selectedAmount leaves quantity
                            // null, so the extra is null and the success screen shows "0".
                            BigDecimalUtils.formatFourDigits(
                                BigDecimalUtils.parseScaled(
                                    amount,
                                    PublicInfoCache.coinPrecision
                                ).toPlainString()
                            )
                        } catch (e: Exception) {
                            "0"
                        }
                    }
                    putExtra("QUANTITY", quantity)
                }, 111
            )
        })

        viewModel.errorState.observe(this, Observer {
            // The screen closes first, and then the failure screen opens with a toolbar title, a
            // message title and content taken from string resources.
            finish()
            showRedemptionFailure()
        })
    }

    override fun releaseResources() {
    }

    // The given action is ignored; the screen always closes
    override fun execute(action: () -> Unit) {
        super.execute { finish() }
    }

    private fun showRedemptionFailure() {
        findViewById<Button>(R.id.btn_confirm).isClickable = true
        val bundle = Bundle().apply {
            putString("TOOLBAR_TITLE_EXTRA", getString(R.string.redeem_reward))
            putString("MSG_TITLE_EXTRA", getString(R.string.redemption_unsuccessful))
            putString(
                "MSG_CONTENT_EXTRA",
                getString(R.string.redemption_unsuccessful_content)
            )
        }
        errorHandler.navigateToWithExtras(UnsuccessfulActivity::class.java, bundle)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only request 111 is handled here. RESULT_OK and code 1 from ActivityRedeemSuccess
            // are passed upward. Any other code, such as the one from a back press, leaves this
            // screen open.
            111 -> when (resultCode) {
                Activity.RESULT_OK -> {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                1 -> {
                    setResult(1, Intent())
                    finish()
                }
                else -> {

                }
            }

        }
    }

    companion object
}
