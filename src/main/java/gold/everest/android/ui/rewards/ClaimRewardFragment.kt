/*
 * Shows the claim-reward screen: it sets the title, sends the back button to the hosting
 * activity's back handling, and opens ActivityConfirmRedemption when the claim button is tapped.
 */
package gold.everest.android.ui.rewards

import androidx.lifecycle.ViewModelProviders
import gold.everest.android.R
import gold.everest.android.base.BaseFragment
import gold.everest.android.base.BaseViewModel
import gold.everest.android.binding.ClaimRewardBinding
import gold.everest.android.callback.InjectableFragment
import kotlinx.android.synthetic.main.fragment_claim_reward.*

class ClaimRewardFragment : BaseFragment<ClaimRewardBinding>(), InjectableFragment {
    override fun getLayoutId() = R.layout.fragment_claim_reward
    override fun isDataBound() = true
    override fun getViewModel(): BaseViewModel = viewModel
    // Built on first access from viewModelFactory, so the factory has to be set before anything
    // reads this property.
    val viewModel: RewardsViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
                .get(RewardsViewModel::class.java)
    }

    override fun setupViews() {
        tv_title.text = getString(R.string.claim_reward)
        btn_back.setOnClickListener {
            requireActivity().onBackPressed()
        }
        btn_claim.setOnClickListener {
            baseAction.openActivity(ActivityConfirmRedemption::class.java)
        }
    }
}
