package gold.everest.android.factory.otc

import android.widget.TextView
import androidx.databinding.ViewDataBinding
import gold.everest.android.R
import gold.everest.android.base.BaseFragment
import gold.everest.android.base.BaseViewModel

/**
 * The drawer's OTC orders page: the EGT transfer history list (activity_transfer_history_list)
 * under its title.
 */
class OtcOrdersFragment : BaseFragment<ViewDataBinding>() {

    override fun getViewModel(): BaseViewModel? = null

    override fun isDataBound() = false

    override fun getLayoutId(): Int = R.layout.activity_transfer_history_list

    override fun setupViews() {
        requireView().findViewById<TextView>(R.id.tv_title).text = getString(R.string.title_Transfer_EGT_History)
    }
}
