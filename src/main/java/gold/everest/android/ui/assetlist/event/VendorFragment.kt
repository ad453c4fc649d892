/*
 * Fills a recycler list with one cell per document of an AssetItem passed in the arguments, using
 * vendor documents when the IS_VENDOR flag is true and custodian documents otherwise. Each cell
 * gets a callback that receives the tapped image URL, so image taps flow from the cell through
 * openImageViewer to ImageViewerActivity.
 */
package gold.everest.android.ui.assetlist.event

import android.os.Bundle
import com.jaychang.srv.SimpleRecyclerView
import gold.everest.android.R
import gold.everest.android.base.BaseFragment
import gold.everest.android.base.BaseViewModel
import gold.everest.android.binding.RecyclerBaseBinding
import gold.everest.android.asset.AssetItem
import gold.everest.android.callback.InjectableFragment
import gold.everest.android.ui.assetlist.ImageViewerActivity
import gold.everest.android.ui.assetlist.adapter.VendorItemCell

class VendorFragment : BaseFragment<RecyclerBaseBinding>(), InjectableFragment {

    /**
     * Argument keys that callers must use when building this fragment's Bundle.
     */
    companion object {
        const val ASSET_DOCUMENT = "ASSET_DOCUMENT"
        const val IS_VENDOR = "IS_VENDOR"
    }

    override fun getLayoutId(): Int = R.layout.fragment_vendor

    override fun getViewModel(): BaseViewModel? = null

    override fun setupViews() {
        val item = arguments?.getParcelable<AssetItem>(ASSET_DOCUMENT)
        // Missing arguments or a missing flag both lead to the custodian branch, because only an
        // explicit true selects vendor documents.
        val isVendor = arguments?.getBoolean(IS_VENDOR, false)
        item?.let {
            if (isVendor == true) {
                val dataset = it.vendorDocument
                // An empty or null list returns early and leaves the list with no cells.
                if (dataset.isNullOrEmpty()) return
                dataset.forEach { asset ->
                    requireView().findViewById<SimpleRecyclerView>(R.id.list_asset).addCell(
                        VendorItemCell(
                            asset,
                            { imageUrl ->
                                openImageViewer(imageUrl)
                            }
                        )
                    )
                }
            } else {
                val dataset = it.custodianDocument
                if (dataset.isNullOrEmpty()) return

                dataset.forEach { asset ->
                    requireView().findViewById<SimpleRecyclerView>(R.id.list_asset).addCell(
                        VendorItemCell(
                            asset,
                            { imageUrl ->
                                openImageViewer(imageUrl)
                            }
                        )
                    )
                }
            }
        }
    }

    override fun isDataBound(): Boolean = false

    private fun openImageViewer(imageUrl: String) {
        // The URL is passed to the viewer under the IMAGE_URL extra key.
        baseAction.navigateToWithExtras(
            ImageViewerActivity::class.java,
            Bundle().apply {
                putString("IMAGE_URL", imageUrl)
            }
        )
    }
}
