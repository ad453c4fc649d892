/*
 * Sets or resets the capital password; both calls post a RequestBody the caller builds and get an
 * untyped payload back.
 */
package gold.everest.android.data.networking

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

interface CapitalPasswordApi {
    /**
     * capitalPassword
     */
    @POST("otc/capital_password/set")
    fun setCapitalPassword(@Body params:RequestBody):io.reactivex.Observable<HttpResult<Any>>

    @POST("otc/v4/capital_password/reset")
    fun resetCapitalPassword(@Body params: RequestBody): io.reactivex.Observable<HttpResult<Any>>
}
