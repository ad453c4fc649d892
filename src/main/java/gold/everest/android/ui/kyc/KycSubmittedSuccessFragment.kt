/*
 * Shows a notice that a due diligence submission is pending and leads back to the dashboard. The
 * IS_PEP argument picks enhanced or customer wording for both text views. FROM_KYC_ACTIVITY
 * decides whether the fragment's own heading is shown and how the back button leaves. Each time
 * the fragment resumes, it logs a screen view and a finish-KYC event.
 */
package gold.everest.android.ui.kyc

import android.content.Intent
import android.view.View
import androidx.databinding.ViewDataBinding
import gold.everest.android.R
import gold.everest.android.base.BaseFragment
import gold.everest.android.base.BaseViewModel
import gold.everest.android.callback.InjectableFragment
import gold.everest.android.factory.app.GoldHomeFragment
import gold.everest.android.ui.home.HomeActivity
import gold.everest.android.util.AnalyticsTracker
import kotlinx.android.synthetic.main.fragment_kyc_submitted_success.*

class KycSubmittedSuccessFragment : BaseFragment<ViewDataBinding>(), InjectableFragment {
    override fun getLayoutId(): Int = R.layout.fragment_kyc_submitted_success
    override fun getViewModel(): BaseViewModel? = null
    override fun isDataBound(): Boolean = false
    // Runs on every resume, so returning to this screen logs the finish event again.
    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreen(
            requireActivity(),
            AnalyticsTracker.ScreenName.KYC_SUCCESS_NOTICE.value
        )
        AnalyticsTracker.trackEvent(
            requireActivity(),
            AnalyticsTracker.Tracker.FINISH_KYC.value
        )
    }

    override fun setupViews() {
        val fromKycActivity = arguments?.getBoolean("FROM_KYC_ACTIVITY", false) ?: false
        // Missing arguments give false, so customer due diligence wording shows, as when
        // KYCMainActivity opens this for authLevel 0.
        val isPep: Boolean = arguments?.getBoolean("IS_PEP", false) ?: false
        textView102.text = if (isPep)
            getString(R.string.enhanced_due_diligence) else getString(R.string.customer_due_diligence)
        textView122.text = if (isPep)
            getString(R.string.msg_kyc_edd_sumitted_pending) else getString(R.string.msg_kyc_cdd_sumitted_pending)
        // Hidden under KYCMainActivity, where the toolbar already shows a title.
        textView102.visibility =
            if (fromKycActivity) View.GONE else View.VISIBLE

        btn_back_to_dashboard.setOnClickListener {
            // From KYCMainActivity (or any host but HomeActivity) this opens HomeActivity asking for
            // the dashboard, then finishes the host. Inside HomeActivity it swaps in
            // GoldHomeFragment.
            if (fromKycActivity || requireActivity() !is HomeActivity) {
                val intent = Intent(requireContext(), HomeActivity::class.java).apply {
                    // SINGLE_TOP reuses a HomeActivity that is already on top of the task instead
                    // of stacking a new one, and SHOW_DASHBOARD is delivered to it.
                    flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    putExtra("SHOW_DASHBOARD", true)
                }
                startActivity(intent)
                // Finishing the host keeps the KYC screens from remaining behind HomeActivity.
                requireActivity().finish()
            } else {
                (requireActivity() as HomeActivity).openFragment(
                    null,
                    GoldHomeFragment()
                )
            }
        }
    }
}
