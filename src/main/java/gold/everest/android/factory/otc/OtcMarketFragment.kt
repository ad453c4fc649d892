package gold.everest.android.factory.otc

import android.view.View
import androidx.databinding.ViewDataBinding
import gold.everest.android.R
import gold.everest.android.base.BaseFragment
import gold.everest.android.base.BaseViewModel
import gold.everest.android.ui.home.HomeActivity

/**
 * The drawer's OTC market page: the over-the-counter EGT transfer form (fragment_egt_transfer_otc).
 * Its history button opens the OTC orders page in the same container.
 */
class OtcMarketFragment : BaseFragment<ViewDataBinding>() {

    override fun getViewModel(): BaseViewModel? = null

    override fun isDataBound() = false

    override fun getLayoutId(): Int = R.layout.fragment_egt_transfer_otc

    override fun setupViews() {
        requireView().findViewById<View>(R.id.btn_history).setOnClickListener {
            (activity as HomeActivity).replaceFragment(null, OtcOrdersFragment())
        }
    }
}
