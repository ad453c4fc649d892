/*
 * Declares Retrofit endpoints under the fe-ex-api prefix for points, IEO projects and orders, gold
 * price, user info and account balance. Each method returns an RxJava 2 Observable of the
 * HttpResult wrapper, typed by its payload class.
 */
package gold.everest.android.data.networking

import gold.everest.android.bank.model.AccountInfo
import gold.everest.android.ieo.IeoDetail
import gold.everest.android.ieo.IeoHistoryListResponse
import gold.everest.android.ieo.PointHistoryListResponse
import gold.everest.android.ieo.PointListByTypeResponse
import gold.everest.android.ieo.PrimaryMarketListResponse
import gold.everest.android.ieo.RewardedPointListResponse
import gold.everest.android.data.model.CoinPrice
import gold.everest.android.role.UserInfo

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

interface IntegralApi {
    /**
     * It takes no parameter, so Retrofit sends this POST with an empty body.
     */
    @POST("fe-ex-api/integral/integral_group")
    fun getIntegralGroup(): io.reactivex.Observable<HttpResult<RewardedPointListResponse>>

    @POST("fe-ex-api/integral/integral_group_list")
    fun listIntegralGroups(@Body params: RequestBody):
            io.reactivex.Observable<HttpResult<PointListByTypeResponse>>

    @POST("fe-ex-api/ieo/ieo_project_list")
    fun listIeoProjects(@Body params: RequestBody)
            : io.reactivex.Observable<HttpResult<PrimaryMarketListResponse>>

    /**
     * Returns the shared CoinPrice model from data.model rather than an IEO type.
     */
    @POST("fe-ex-api/gold/current_price")
    fun getGoldCurrentPrice(@Body params: RequestBody)
            : io.reactivex.Observable<HttpResult<CoinPrice>>

    @POST("fe-ex-api/ieo/ieo_project_detail")
    fun getIeoProjectDetail(@Body params: RequestBody): io.reactivex.Observable<HttpResult<IeoDetail>>

    @POST("fe-ex-api/common/user_info")
    fun getUserInfo(@Body params: RequestBody): io.reactivex.Observable<HttpResult<UserInfo>>

    /**
     * AccountInfo here is the bank.model class, not the role.AccountInfo that
     * ApiService.getPublicInfo returns; the import decides which one is used.
     */
    @POST("fe-ex-api/finance/v4/account_balance")
    fun getAccountBalance(@Body params: RequestBody): io.reactivex.Observable<HttpResult<AccountInfo>>

    @POST("fe-ex-api/integral/integral_manage_list")
    fun listIntegralManage(@Body params: RequestBody):
            io.reactivex.Observable<HttpResult<PointHistoryListResponse>>

    @POST("fe-ex-api/ieo/ieo_invest_manage_list")
    fun listIeoInvestments(@Body params: RequestBody):
            io.reactivex.Observable<HttpResult<IeoHistoryListResponse>>

    /**
     * The payload is typed Any, so nothing order-specific is decoded for the caller.
     */
    @POST("fe-ex-api/ieo/ieo_project_createOrder")
    fun createIeoOrder(@Body params: RequestBody)
            : io.reactivex.Observable<HttpResult<Any>>
}
