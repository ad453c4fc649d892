/*
 * Holds the asset list for observers: loadAssets issues the list request through the base class
 * and publishes whatever result arrives, including null, to assetLiveData.
 */
package gold.everest.android.ui.assetlist

import androidx.lifecycle.MutableLiveData
import gold.everest.android.asset.AssetListResponse
import gold.everest.android.base.BaseViewModel

class AssetListViewModel : BaseViewModel(){
    val assetLiveData: MutableLiveData<AssetListResponse> = MutableLiveData()

    fun loadAssets (){
        request(service().getAssetList(), object : Callback<AssetListResponse>{
            override fun onResult(result: AssetListResponse?) {
                assetLiveData.value = result
            }
        })
    }
}
