/*
 * Fetches the asset list from a fixed path that takes no request parameters.
 */
package gold.everest.android.data.networking

import gold.everest.android.asset.AssetListResponse

import retrofit2.http.GET

interface AssetApi {

    @GET("public/assetList/0/20")
    fun getAssetList(): io.reactivex.Observable<HttpResult<AssetListResponse>>
}
