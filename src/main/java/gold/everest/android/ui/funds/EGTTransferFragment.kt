/*
 * Shows the transfer screen: the bank button opens the OTC transfer activity and the history card
 * opens the transfer history, while the limit label and info image only write a debug log.
 * setupViews runs setupViews2, setupObservers and setClickListeners in that order, the first two
 * having empty bodies.
 */
package gold.everest.android.ui.funds

import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import gold.everest.android.R
import gold.everest.android.ResourceIds
import gold.everest.android.base.BaseFragment
import gold.everest.android.base.BaseViewModel
import gold.everest.android.callback.InjectableFragment
import gold.everest.android.ui.sample.activity.EGTTransferHistoryActivity
import gold.everest.android.ui.sample.activity.EGTTransferOTCActivity

class EGTTransferFragment : BaseFragment<ViewDataBinding>(),
    InjectableFragment {

    /**
     * Activity-scoped FundBaseViewModel; in this class it is used only to answer getViewModel.
     */
    val viewModel by lazy {
        ViewModelProviders.of(requireActivity(), viewModelFactory)
            .get(FundBaseViewModel::class.java)
    }

    private fun setupObservers() {
    }

    private fun setClickListeners() {
        requireView().findViewById<LinearLayout>(ResourceIds.btn_direct_bank).setOnClickListener {
            Log.d("btn_direct_bank", "reveived click")
            baseAction.navigateTo(EGTTransferOTCActivity::class.java)
        }

        requireView().findViewById<CardView>(ResourceIds.btn_history).setOnClickListener {
            Log.d("btn_history", "reveived click")
            baseAction.navigateTo(EGTTransferHistoryActivity::class.java)
        }
        // Logs only; no navigation or message follows this click or the one below.
        requireView().findViewById<TextView>(ResourceIds.label_limit).setOnClickListener {
            Log.d("label_limit", "reveived click")
        }
        requireView().findViewById<ImageView>(ResourceIds.imgInfo).setOnClickListener {
            Log.d("imgInfo", "reveived click")
        }

    }


    override fun getViewModel(): BaseViewModel = viewModel

    override fun getLayoutId(): Int = R.layout.fragment_egt_transfer

    override fun isDataBound(): Boolean = true

    override fun setupViews() {
        setupViews2()
        setupObservers()
        setClickListeners()
    }

    fun setupViews2() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
