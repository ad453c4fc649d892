/*
 * Supplies the asset detail tabs. The page count and labels come from the titles array, and each
 * page gets a new fragment whose arguments carry the same AssetItem under "ASSET_DOCUMENT".
 * Positions 0 and 2 and any position past 2 use VendorFragment; position 1 uses
 * AssetListEventFragment.
 */
package gold.everest.android.ui.assetlist.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import gold.everest.android.asset.AssetItem
import gold.everest.android.components.view_pager.WrapContentPagerAdapter
import gold.everest.android.ui.assetlist.event.AssetListEventFragment
import gold.everest.android.ui.assetlist.event.VendorFragment

class AssetTabAdapter(private val titles : Array<String>,
                      private val data: AssetItem,
                      fm: FragmentManager)
    : WrapContentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getPageTitle(position: Int): CharSequence? {
        // The index stays below titles.size because getCount reports that size to the pager.
        return titles[position]
    }

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> VendorFragment().apply {
                val bundle = Bundle()
                bundle.putParcelable("ASSET_DOCUMENT", data)
                // IS_VENDOR is set only here and in the fallback branch; position 2 omits it.
                bundle.putBoolean("IS_VENDOR", true)
                arguments = bundle
            }
            1 -> AssetListEventFragment().apply {
                val bundle = Bundle()
                bundle.putParcelable("ASSET_DOCUMENT", data)
                arguments = bundle
            }
            2 -> VendorFragment().apply {
                val bundle = Bundle()
                bundle.putParcelable("ASSET_DOCUMENT", data)
                arguments = bundle
            }
            else -> {
                VendorFragment().apply {
                    val bundle = Bundle()
                    bundle.putParcelable("ASSET_DOCUMENT", data)
                    bundle.putBoolean("IS_VENDOR", true)
                    arguments = bundle
                }
            }
        }
    }

    override fun getCount() = titles.size
}
