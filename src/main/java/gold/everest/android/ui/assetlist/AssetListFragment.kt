/*
 * Lists assets. On setup it registers an observer on the view model's asset LiveData before asking
 * for a load. Each response that arrives fills two supply totals and appends one row per asset to
 * the recycler view. Tapping a row opens the asset information screen with that asset attached.
 * The view model is created lazily, so viewModelFactory is read on first access rather than when
 * the fragment is constructed.
 */
package gold.everest.android.ui.assetlist

import android.os.Bundle
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.jaychang.srv.SimpleRecyclerView
import gold.everest.android.R
import gold.everest.android.asset.AssetListResponse
import gold.everest.android.base.BaseFragment
import gold.everest.android.base.BaseViewModel
import gold.everest.android.callback.InjectableFragment
import gold.everest.android.ui.assetlist.adapter.AssetItemCell
import gold.everest.android.util.AnalyticsTracker
import gold.everest.android.util.NumberUtil as BigDecimalUtils

class AssetListFragment : BaseFragment<ViewDataBinding>(), InjectableFragment {

    val viewModel: AssetListViewModel by lazy {
        ViewModelProviders.of(this@AssetListFragment, viewModelFactory).get(AssetListViewModel::class.java)
    }
    override fun isDataBound(): Boolean = false

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreen(requireActivity(), AnalyticsTracker.ScreenName.ASSET_LIST.value)
    }

    override fun setupViews() {

        // init observer
        viewModel.assetLiveData.observe(this, AssetSummaryObserver())

        // load asset list
       viewModel.loadAssets()
    }

    private inner class AssetSummaryObserver : Observer<AssetListResponse> {
        override fun onChanged(assetListResponse: AssetListResponse?) {
            assetListResponse?.let {
                // A null value and a formatting exception both fall back to "0", so once a
                // response arrives the label shows either the formatted number or "0".
                requireView().findViewById<TextView>(R.id.textView29).text = it.egtTotalSupply?.let { value ->
                    try {
                        BigDecimalUtils.showSNormal(value)
                    } catch (e: Exception) {
                        "0"
                    }
                } ?: "0"
                requireView().findViewById<TextView>(R.id.textView32).text = it.egtInVault?.let { value ->
                    try {
                        BigDecimalUtils.showSNormal(value)
                    } catch (e: Exception) {
                        "0"
                    }
                } ?: "0"

                // Each emission appends rows without clearing earlier ones, and assets whose
                // summary is null get no row. The click lambda captures the whole AssetItem rather
                // than only the summary, and passes it under "ASSET_ITEM", the key
                // AssetInformationActivity reads.
                it?.assetList?.forEach { assetItem ->
                    assetItem.summary?.let { summary ->
                        val cell = AssetItemCell(summary) {
                            val bundle = Bundle()
                            bundle.putParcelable("ASSET_ITEM", assetItem)
                            baseAction.navigateToWithExtras(AssetInformationActivity::class.java, bundle)
                        }
                        requireView().findViewById<SimpleRecyclerView>(R.id.list_asset).addCell(cell)
                    }
                }
            }
        }

    }

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_asset
    }
}
