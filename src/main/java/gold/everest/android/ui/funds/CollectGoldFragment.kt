/*
 * Shows the user's available balance and wires four tappable views on the collect-gold screen.
 * setupViews runs three steps in order: an empty view-init hook, the balance observer plus its
 * load, and the click listeners. The view model is scoped to the host activity, not the fragment,
 * so balance data and repository state are shared with other screens in that activity. Every click
 * handler logs the tap and, when the public info manager reports a beta build, shows a
 * not-available-in-beta message through the base action.
 */
package gold.everest.android.ui.funds

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import gold.everest.android.R
import gold.everest.android.ResourceIds
import gold.everest.android.base.BaseFragment
import gold.everest.android.base.BaseViewModel
import gold.everest.android.callback.InjectableFragment

class CollectGoldFragment : BaseFragment<ViewDataBinding>(), InjectableFragment {

    /**
     * ViewModelProviders.of(requireActivity(), ...) returns the same FundMainViewModel2 instance
     * for every fragment of this activity; being lazy, it is first created on first access, which
     * has to come after the fragment is attached or requireActivity throws.
     */
    val viewModel: FundMainViewModel2 by lazy {
        ViewModelProviders.of(requireActivity(),
            viewModelFactory
        )[FundMainViewModel2::class.java]
    }

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }


    override fun isDataBound(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_collect_gold
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The teardown hook is called after super.onDestroyView, so it runs once the base class
        // has finished releasing the view.
        onViewDestroyed()
    }

    override fun onViewDestroyed() {

    }

    override fun setupViews() {
        initViews()
        observeAvailableBalance()
        bindClickListeners()
    }

    fun initViews() {

    }


    private fun observeAvailableBalance(): Unit {
            // The observer is registered before loadBalances is called, so the first loaded value
            // is delivered to it. The fragment itself, not its view lifecycle, is the owner, so
            // the observer lives as long as the fragment.
            viewModel.getAvailableBalance().observe(this, Observer<String> { balance ->
                requireView().findViewById<TextView>(ResourceIds.tv_available_requestValue).let {
                    // The balance string is shown with a space and the localized unit, for example
                    // "12.5" becomes "12.5 " followed by the egt string; a null balance would show
                    // as "null".
                    it.text = balance + " " + getString(R.string.egt)
                }
            })
            viewModel.loadBalances()
        }

    private fun bindClickListeners() {

        // requireView throws if the view has not been created yet, so this has to run from
        // setupViews after layout inflation.
        requireView().findViewById<LinearLayout>(ResourceIds.btn_direct_bank).run {
            setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(v: View?) {
                    Log.d("btn_direct_bank", "reveived click")
                    if (viewModel.repository().publicInfoManager.isBeta()) {
                        getBaseAction().showMessage(getString(R.string.feature_not_available_in_beta))
                    }
                }
            })
        }

        requireView().findViewById<CardView>(ResourceIds.btn_history).run {
            setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(v: View?) {
                    Log.d("btn_history", "reveived click")
                    if (viewModel.repository().publicInfoManager.isBeta()) {
                        getBaseAction().showMessage(getString(R.string.feature_not_available_in_beta))
                    }
                }
            })
        }
        requireView().findViewById<TextView>(ResourceIds.label_limit).run {
            setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(v: View?) {
                    Log.d("label_limit", "reveived click")
                    if (viewModel.repository().publicInfoManager.isBeta()) {
                        getBaseAction().showMessage(getString(R.string.feature_not_available_in_beta))
                    }
                }
            })
        }
        requireView().findViewById<ImageView>(ResourceIds.imgInfo).run {
            setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(v: View?) {
                    Log.d("imgInfo", "reveived click")
                    if (viewModel.repository().publicInfoManager.isBeta()) {
                        getBaseAction().showMessage(getString(R.string.feature_not_available_in_beta))
                    }
                }
            })
        }
    }



}
