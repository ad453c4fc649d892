/*
 * Shows an asset's document events as one text block, each event its formatted creation time, a
 * colon and its title, with blank lines between events; when there are no events, it reveals the
 * empty-state view instead.
 */
package gold.everest.android.ui.assetlist.event

import android.view.View
import android.widget.TextView
import gold.everest.android.R
import gold.everest.android.base.BaseFragment
import gold.everest.android.base.BaseViewModel
import gold.everest.android.binding.RecyclerBaseBinding
import gold.everest.android.asset.AssetItem
import gold.everest.android.callback.InjectableFragment
import gold.everest.android.util.TimeFormatter

class AssetListEventFragment : BaseFragment<RecyclerBaseBinding>(), InjectableFragment {
    override fun getLayoutId(): Int = R.layout.fragment_asset_list_event

    override fun getViewModel(): BaseViewModel? = null

    override fun setupViews() {
        // Without the AssetItem argument the method returns at once, so neither view is touched.
        val item = arguments?.getParcelable<AssetItem>("ASSET_DOCUMENT") ?: return
        val list = item.assetDocumentEvent
        if (list.isNullOrEmpty().not()) {
            requireView().findViewById<TextView>(R.id.textView20).visibility = View.GONE
            var v = ""
            // Two events give "T1:\nA\n\nT2:\nB", where T1 and T2 are the formatted times; a null
            // createdAt is formatted from an empty string.
            list!!.forEachIndexed { index, assetDocumentEvent ->
                v += TimeFormatter.format(assetDocumentEvent.createdAt ?: "") + ":\n" + assetDocumentEvent.title
                if (list.lastIndex != index) {
                    v += "\n\n"
                }
            }
            requireView().findViewById<TextView>(R.id.textView47).text = v
        } else {
            requireView().findViewById<TextView>(R.id.textView20).visibility = View.VISIBLE
        }
    }

    override fun isDataBound(): Boolean = false
}
