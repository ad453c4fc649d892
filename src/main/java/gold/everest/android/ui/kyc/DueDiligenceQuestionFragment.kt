/*
 * Records a yes or no answer as isPep and forwards it to UploadInfoFragment. Two launch arguments
 * set the mode. FROM_KYC_ACTIVITY picks which host the fragment casts to, KYCMainActivity or else
 * HomeActivity, and whether titles go to the toolbar or to textView102. SHOW_KYC_POPUP is only
 * passed along. The radio handlers keep isPep and the shown title in step, and the continue button
 * reads isPep when it is tapped.
 */
package gold.everest.android.ui.kyc

import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import gold.everest.android.R
import gold.everest.android.base.BaseFragment
import gold.everest.android.base.BaseViewModel
import gold.everest.android.callback.InjectableFragment
import gold.everest.android.ui.home.HomeActivity
import gold.everest.android.util.AnalyticsTracker
import kotlinx.android.synthetic.main.fragment_kyc_main.*

class DueDiligenceQuestionFragment : BaseFragment<ViewDataBinding>(), InjectableFragment {

    // Stays false until the yes button is tapped, so continuing without an answer takes the
    // customer due diligence path.
    var isPep: Boolean = false

    val isShowKycPopup: Boolean
        get() = showKycPopup
    private var showKycPopup = false

    override fun getLayoutId(): Int = R.layout.fragment_kyc_main
    override fun getViewModel(): BaseViewModel? = null
    override fun isDataBound(): Boolean = false
    private var fromKycActivity: Boolean = false
    val initBaseAction: Boolean
        get() = fromKycActivity

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreen(
            requireActivity(),
            AnalyticsTracker.ScreenName.KYC_PROFILE.value
        )
    }

    override fun setupViews() {
        // Both flags default to false when arguments are absent, which selects the HomeActivity
        // path and shows textView102.
        fromKycActivity = arguments?.getBoolean("FROM_KYC_ACTIVITY", false) ?: false
        showKycPopup = arguments?.getBoolean("SHOW_KYC_POPUP", false) ?: false

        // Under KYCMainActivity the toolbar carries this title instead, set by the radio handlers
        // below.
        textView102.visibility =
            if (fromKycActivity) View.GONE else View.VISIBLE

        rad_yes.setOnClickListener {
            isPep = true
            textView102.text =
                getString(R.string.enhanced_due_diligence)
            if (initBaseAction) {
                (activity as KYCMainActivity).setToolbarTitle(R.string.enhanced_due_diligence)
            }
        }
        rad_no.setOnClickListener {
            isPep = false
            textView102.text =
                getString(R.string.customer_due_diligence)
            if (initBaseAction) {
                (activity as KYCMainActivity).setToolbarTitle(R.string.customer_due_diligence)
            }
        }
        btn_help.setOnClickListener {
            container_help.visibility =
                if (container_help.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        btn_continue.setOnClickListener {
            // The cast must match the host chosen by FROM_KYC_ACTIVITY. KYCMainActivity also gets
            // a toolbar title, for example enhanced_due_diligence when isPep is true.
            if (initBaseAction) {
                (activity as KYCMainActivity).showFragment(
                    UploadInfoFragment().apply {
                        arguments = bundleOf(
                            "EXTRA_IS_PEP" to isPep,
                            "FROM_KYC_ACTIVITY" to initBaseAction,
                            "SHOW_KYC_POPUP" to isShowKycPopup
                        )
                    },
                    if (isPep) R.string.enhanced_due_diligence else R.string.customer_due_diligence
                )
            } else {
                (activity as HomeActivity).openFragment(
                    null,
                    UploadInfoFragment().apply {
                        // Only isPep is passed here, so UploadInfoFragment finds FROM_KYC_ACTIVITY
                        // and SHOW_KYC_POPUP absent from its bundle.
                        arguments = bundleOf("EXTRA_IS_PEP" to isPep)
                    }
                )
            }
        }
    }
}
