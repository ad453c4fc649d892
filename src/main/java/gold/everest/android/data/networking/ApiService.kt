/*
 * Declares the Retrofit endpoints for login, account, messages, notices, orders, trades,
 * verification codes and real-name checks. Retrofit generates the implementation, and each method
 * maps to one path relative to the base URL. Each method returns an RxJava 2 Observable that emits
 * the HttpResult wrapper, whose generic argument is the payload type. Most calls post a
 * RequestBody the caller builds, so the caller owns its content and content type; only getKv and
 * getVersion use GET with query parameters. Methods typed Any or JsonObject leave it to the caller
 * to read the payload's fields.
 */
package gold.everest.android.data.networking

import gold.everest.android.order.detail.EntrustBean
import gold.everest.android.data.model.order.OrderDetailBean
import gold.everest.android.position.BuySellProportion
import gold.everest.android.position.UserPositionInfo
import gold.everest.android.role.AccountInfo
import gold.everest.android.role.ApiResponse
import gold.everest.android.role.AppVersion
import gold.everest.android.role.LoginEvent
import gold.everest.android.role.LoginResult
import gold.everest.android.role.RegisterResponse
import gold.everest.android.role.WebUserRoleResponse
import gold.everest.android.kyc.KycInfoBean
import gold.everest.android.leaderboard.LeaderboardRankResponse
import gold.everest.android.homepage.HomepageIndexBean
import gold.everest.android.market.bean.NoticeBean
import gold.everest.android.data.model.notification.NotificationData
import gold.everest.android.kyc.RealNameConfig

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface ApiService {
    @POST("user/confirm_login")
    fun confirmLogin(
        @Body params: RequestBody
    ):
            io.reactivex.Observable<HttpResult<Any>>

    @POST("common/index")
    fun getIndex(
        @Body params: RequestBody
    ):
            io.reactivex.Observable<HttpResult<HomepageIndexBean>>

    /**
     * Each map entry becomes one query parameter, and the payload stays a raw JsonObject whose
     * keys the caller reads by name.
     */
    @GET("common/kv")
    fun getKv(@QueryMap params: Map<String, String>):
            io.reactivex.Observable<HttpResult<com.google.gson.JsonObject>>

    @GET("common/getVersion")
    fun getVersion(@QueryMap params: Map<String, String>):
            io.reactivex.Observable<HttpResult<AppVersion>>

    @POST("common/public_info_v4")
    fun getPublicInfo(
        @Body params: RequestBody
    ):
            io.reactivex.Observable<HttpResult<AccountInfo>>

    @POST("common/upload_img")
    fun uploadImage(@Body body: RequestBody): io.reactivex.Observable<HttpResult<com.google.gson.JsonObject>>

    /**
     *message
     */
    @POST("message/user_message")
    fun getUserMessages(@Body params: RequestBody): io.reactivex.Observable<HttpResult<NotificationData>>

    @POST("message/message_update_status")
    fun updateMessageStatus(@Body params: RequestBody): io.reactivex.Observable<HttpResult<Any>>
    /**
     *notice
     */
    @POST("notice/notice_info_list")
    fun getNoticeList(@Body params: RequestBody): io.reactivex.Observable<HttpResult<NoticeBean>>
    /**
     * order
     */
    @POST("order/cancel")
    fun cancelOrder(@Body params: RequestBody): io.reactivex.Observable<HttpResult<Any>>

    @POST("order/create")
    fun createOrder(@Body params: RequestBody): io.reactivex.Observable<HttpResult<Any>>

    /**
     * listAllOrders, listNewOrders and getEntrustHistory all decode into EntrustBean, so a change
     * to that class affects all three.
     */
    @POST("order/list/all")
    fun listAllOrders(@Body params: RequestBody):
            io.reactivex.Observable<HttpResult<EntrustBean>>

    @POST("order/list/new")
    fun listNewOrders(@Body params: RequestBody):
            io.reactivex.Observable<HttpResult<EntrustBean>>

    @POST("order/buy_sell_proportion")
    fun getBuySellProportion(@Body params: RequestBody):
            io.reactivex.Observable<HttpResult<BuySellProportion>>


    @POST("order/user_position_info")
    fun getUserPositionInfo(@Body params: RequestBody)
            : io.reactivex.Observable<HttpResult<UserPositionInfo>>

    /**
     *trade
     */
    @POST("trade/list_by_order")
    fun listTradesByOrder(@Body params: RequestBody):
            io.reactivex.Observable<HttpResult<OrderDetailBean>>

    /**
     * user
     */
    @POST("common/get_image_token")
    fun getImageToken(
        @Body params: RequestBody
    ):
            io.reactivex.Observable<HttpResult<RealNameConfig>>

    @POST("common/get_level_user")
    fun getLevelUser(
        @Body params: RequestBody
    ):
            io.reactivex.Observable<HttpResult<WebUserRoleResponse>>

    @POST("user/close_google_verify")
    fun closeGoogleVerify(@Body params: RequestBody): io.reactivex.Observable<HttpResult<Any>>

    @POST("user/email_bind_save")
    fun saveEmailBind(@Body params: RequestBody): io.reactivex.Observable<HttpResult<Any>>

    @POST("user/email_update")
    fun updateEmail(@Body params: RequestBody): io.reactivex.Observable<HttpResult<Any>>

    @POST("user/google_verify")
    fun verifyGoogle(@Body params: RequestBody): io.reactivex.Observable<HttpResult<Any>>

    @POST("user/toopen_google_authenticator")
    fun toOpenGoogleAuthenticator(@Body params: RequestBody): io.reactivex.Observable<HttpResult<com.google.gson.JsonObject>>

    /**
     * The three login calls decode differently: loginHandPwd into LoginResult, loginAi into
     * LoginEvent and login into a raw JsonObject, so their callers cannot share one response
     * handler.
     */
    @POST("user/login_handPwd")
    fun loginHandPwd(@Body params: RequestBody): io.reactivex.Observable<HttpResult<LoginResult>>

    @POST("user/login_AI")
    fun loginAi(@Body params: RequestBody): io.reactivex.Observable<HttpResult<LoginEvent>>

    @POST("user/login_in")
    fun login(@Body params: RequestBody): io.reactivex.Observable<HttpResult<com.google.gson.JsonObject>>

    @POST("user/mobile_bind_nocheck_save")
    fun saveMobileBindNoCheck(@Body params: RequestBody): io.reactivex.Observable<HttpResult<Any>>

    @POST("user/mobile_bind_save")
    fun saveMobileBind(@Body params: RequestBody): io.reactivex.Observable<HttpResult<Any>>

    @POST("user/nickname_update")
    fun updateNickname(@Body params: RequestBody): io.reactivex.Observable<HttpResult<Any>>

    /**
     * openHandPwdOne returns a JsonObject payload, while openHandPwdTwo and openHandPwdV2 type
     * theirs as Any.
     */
    @POST("user/open_handPwd_one")
    fun openHandPwdOne(@Body params: RequestBody): io.reactivex.Observable<HttpResult<com.google.gson.JsonObject>>

    @POST("user/open_handPwd_two")
    fun openHandPwdTwo(@Body params: RequestBody): io.reactivex.Observable<HttpResult<Any>>

    /**
     * With its leading slash, Retrofit resolves this path from the host root and drops any path
     * segment of the base URL, unlike the relative paths around it.
     */
    @POST("/user/open_handPwd_V2")
    fun openHandPwdV2(@Body params: RequestBody): io.reactivex.Observable<HttpResult<Any>>

    @POST("user/password_update")
    fun updatePassword(@Body params: RequestBody): io.reactivex.Observable<HttpResult<Any>>

    @POST("user/register")
    fun register(@Body params: RequestBody): io.reactivex.Observable<HttpResult<Any>>

    /**
     * sendSmsCode and resendSmsCode post to the same path and differ only in the declared payload
     * type, Any here and String below.
     */
    @POST("v4/common/smsValidCode")
    fun sendSmsCode(@Body params: RequestBody): io.reactivex.Observable<HttpResult<Any>>

    @POST("v4/common/smsValidCode")
    fun resendSmsCode(@Body params: RequestBody): io.reactivex.Observable<HttpResult<String>>

    @POST("v4/common/emailValidCode")
    fun sendEmailCode(@Body params: RequestBody): io.reactivex.Observable<HttpResult<String>>

    @POST("user/valid_code")
    fun validateCode(@Body params: RequestBody): io.reactivex.Observable<HttpResult<ApiResponse>>

    @POST("user/confirm_pwd")
    fun confirmPassword(@Body params: RequestBody): io.reactivex.Observable<HttpResult<RegisterResponse>>

    /**
     * The four search_step methods are separate endpoints: the first two return raw JsonObject
     * payloads and the last two untyped Any.
     */
    @POST("user/search_step_one")
    fun searchStepOne(@Body params: RequestBody): io.reactivex.Observable<HttpResult<com.google.gson.JsonObject>>

    @POST("user/search_step_two")
    fun searchStepTwo(@Body params: RequestBody): io.reactivex.Observable<HttpResult<com.google.gson.JsonObject>>

    @POST("user/search_step_three")
    fun searchStepThree(@Body params: RequestBody): io.reactivex.Observable<HttpResult<Any>>

    @POST("user/search_step_four")
    fun searchStepFour(@Body params: RequestBody): io.reactivex.Observable<HttpResult<Any>>

    @POST("v4/order/entrust_history")
    fun getEntrustHistory(@Body params: RequestBody): io.reactivex.Observable<HttpResult<EntrustBean>>

    @POST("user/close_handPwd_verify")
    fun closeHandPwdVerify(@Body params: RequestBody): io.reactivex.Observable<HttpResult<com.google.gson.JsonObject>>

    /**
     * auth_realname, kyc_info, update_edd_realname and app_access_page share the user/v4 prefix,
     * and only getKycInfo decodes a typed payload.
     */
    @POST("user/v4/auth_realname")
    fun authRealname(@Body params: RequestBody): io.reactivex.Observable<HttpResult<Any>>

    @POST("user/v4/kyc_info")
    fun getKycInfo(@Body params: RequestBody): io.reactivex.Observable<HttpResult<KycInfoBean>>

    @POST("user/v4/update_edd_realname")
    fun updateEddRealname(@Body params: RequestBody): io.reactivex.Observable<HttpResult<Any>>

    @POST("user/v4/app_access_page")
    fun appAccessPage(@Body params: RequestBody): io.reactivex.Observable<HttpResult<Any>>

    @POST("tradeRank/tradeRankList")
    fun getTradeRankList(@Body params: RequestBody): io.reactivex.Observable<HttpResult<LeaderboardRankResponse>>
}
