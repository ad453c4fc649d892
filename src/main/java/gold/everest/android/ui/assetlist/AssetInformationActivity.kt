/*
 * Shows one asset's details: it reads the AssetItem that the list fragment put in the launching
 * intent, binds it into the layout, and, when the item is present, feeds it to a tabbed pager
 * whose tab labels come from a string-array resource. The screen uses no view model and shows a
 * back button.
 */
package gold.everest.android.ui.assetlist

import com.google.android.material.tabs.TabLayout
import gold.everest.android.R
import gold.everest.android.asset.AssetItem
import gold.everest.android.base.BaseActivity
import gold.everest.android.base.BaseViewModel
import gold.everest.android.binding.ItemStateBinding
import gold.everest.android.components.view_pager.WrapContentViewPager
import gold.everest.android.ui.assetlist.adapter.AssetTabAdapter
import gold.everest.android.util.AnalyticsTracker

class AssetInformationActivity : BaseActivity<ItemStateBinding>() {

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreen(this, AnalyticsTracker.ScreenName.ASSET_INFORMATION.value)
    }

    override fun getLayoutId(): Int = R.layout.activity_asset_information

    override fun initData() {

    }

    override fun setupViews() {

        // Read with the same "ASSET_ITEM" key the list fragment writes. If the extra is absent
        // this is null: the binding still receives null, and the pager and tabs are left unset.
        val itemState = intent.getParcelableExtra<AssetItem>("ASSET_ITEM")
        binding.setItemState(itemState)

        setToolbarTitle(getString(R.string.asset_information))
        val stringArray = resources.getStringArray(R.array.asset_tab_title)

        itemState?.let {
            val viewPager = findViewById<WrapContentViewPager>(R.id.vp_asset_document)
            viewPager.adapter = AssetTabAdapter(stringArray, it, supportFragmentManager)
            findViewById<TabLayout>(R.id.tab_asset_document).setupWithViewPager(findViewById(R.id.vp_asset_document))
        }
    }

    override fun getBaseViewModel(): BaseViewModel? = null

    override fun hasBackButton(): Boolean {
        return true
    }
}
