/*
 * Builds and sends the app's HTTP requests. Most public methods put their fields into a
 * String-keyed TreeMap, usually seeded by getBaseMap with a millisecond timestamp and the
 * logged-in token. They pass that map to RequestSigner.sign, turn it into a UTF-8 JSON body with
 * toJsonBody, and hand it to one of the injected service interfaces, returning that service's
 * Observable of HttpResult. Some methods start from an empty map, checkVersion and getCommonKv
 * pass the map itself, and uploadImage, getProjectInfo and submitPayload build their bodies
 * without signing. The class keeps no mutable state: it reads the token and cached user info from
 * loginManager, the current coin from PublicInfoCache and the country sign from publicInfoManager
 * at call time.
 */
package gold.everest.android.api

import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import gold.everest.android.cache.LocalDataSource
import gold.everest.android.cache.PublicInfoCache
import gold.everest.android.role.ApiResponse
import gold.everest.android.role.AppVersion
import gold.everest.android.data.model.CoinPrice
import gold.everest.android.role.LoginResult
import gold.everest.android.role.LoginEvent
import gold.everest.android.role.AccountInfo as PublicInfo
import gold.everest.android.role.RegisterResponse
import gold.everest.android.role.UserInfo
import gold.everest.android.role.WebUserRoleResponse
import gold.everest.android.asset.AssetListResponse
import gold.everest.android.bank.model.AccountInfo
import gold.everest.android.bank.model.AddBankRequest
import gold.everest.android.bank.model.BankInfo
import gold.everest.android.bank.model.BankInfoDetail
import gold.everest.android.bank.model.DepositHistoryListData
import gold.everest.android.bank.model.DepositRequest
import gold.everest.android.bank.model.FiatAccountBalance
import gold.everest.android.bank.model.FundLimit
import gold.everest.android.bank.model.Pagination
import gold.everest.android.bank.model.WithdrawalRequest
import gold.everest.android.homepage.HomepageIndexBean
import gold.everest.android.ieo.IeoDetail
import gold.everest.android.ieo.IeoHistoryListResponse
import gold.everest.android.ieo.PointHistoryListResponse
import gold.everest.android.ieo.PointListByTypeResponse
import gold.everest.android.ieo.PrimaryMarketListResponse
import gold.everest.android.ieo.PurchaseIOECoinRequest
import gold.everest.android.ieo.RewardedPointListResponse
import gold.everest.android.kyc.EcddRequest
import gold.everest.android.kyc.KycFormState
import gold.everest.android.kyc.KycInfoBean
import gold.everest.android.leaderboard.LeaderboardRankResponse
import gold.everest.android.luckywheel.response.LuckyWheelConfigResponse
import gold.everest.android.luckywheel.response.LuckyWheelTotalCountResponse
import gold.everest.android.luckywheel.response.StartLuckyWheelRollResponse
import gold.everest.android.data.model.notification.NotificationData
import gold.everest.android.market.bean.NoticeBean
import gold.everest.android.order.detail.EntrustBean
import gold.everest.android.data.model.order.OrderDetailBean
import gold.everest.android.position.BuySellProportion
import gold.everest.android.position.UserPositionInfo
import gold.everest.android.storage.UserCache
import gold.everest.android.api.signing.RequestSigner
import gold.everest.android.config.AppConfig
import gold.everest.android.data.networking.ApiService
import gold.everest.android.data.networking.AssetApi
import gold.everest.android.data.networking.CapitalPasswordApi
import gold.everest.android.data.networking.DataMarker
import gold.everest.android.data.networking.EventMarker
import gold.everest.android.data.networking.FiatApi
import gold.everest.android.data.networking.HttpResult
import gold.everest.android.data.networking.IntegralApi
import gold.everest.android.data.networking.ResultMarker
import gold.everest.android.data.networking.UploadApi
import gold.everest.android.kyc.RealNameConfig
import gold.everest.android.util.EmailValidator
import gold.everest.android.util.ImageUtils
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONObject
import java.io.File
import java.net.URLEncoder
import java.util.ArrayList
import java.util.TreeMap

/**
 * 核心网络数据源实现
 */
class ExchangeApi(
    private val apiService: ApiService,
    pointApiService: EventMarker,
    appBindEmailService: DataMarker,
    private val appBankTransferService: FiatApi,
    appPrimaryMarketService: ResultMarker,
    private val appAssetService: AssetApi,
    private val ioeAppService: IntegralApi,
    private val otcAppService: CapitalPasswordApi,
    apiOTCService: CapitalPasswordApi,
    val preferencesHelper: UserCache,
    val loginManager: LocalDataSource,
    private val uploadImageService: UploadApi,
    val publicInfoManager: PublicInfoCache,
    private val gson: Gson,
) {
    /**
     * Sends the register code, the verification type as a decimal string and the three geetest
     * fields to searchStepOne. Because withTokenIfNeema is true, a caller who is already logged in
     * also sends the session token next to the timestamp.
     */
    fun submitRegisterVerification(registerCode: String, verificationType: Int,geetest_challenge: String,
                                   geetest_validate: String,geetest_seccode: String): Observable<HttpResult<JsonObject>> {
        // getBaseMap builds a new map on every call, so each request gets its own fields and its
        // own current timestamp, and no map is shared between calls running at the same time.
        val params=getBaseMap(withTokenIfNeema = true)
        params.put("registerCode", registerCode)
        params.put("verificationType", verificationType.toString())
        params.put("geetest_challenge", geetest_challenge)
        params.put("geetest_validate", geetest_validate)
        params.put("geetest_seccode", geetest_seccode)
        // Signing comes after the last put and before toJsonBody. The signer therefore sees the
        // complete set of fields, and any entries it writes into the map end up in the JSON body.
        // A field added after this line would not be seen by the signer.
        RequestSigner.sign(params)
        return apiService.searchStepOne(toJsonBody(params))
    }

    /**
     * Every argument is sent exactly as given, empty strings included. loginPword and newPassword
     * travel as two separate keys, and the reply is parsed as RegisterResponse.
     */
    fun registerAccount( registerCode: String, loginPword:String, newPassword:String, invitedCode:String,deviceId:String): Observable<HttpResult<RegisterResponse>> {
        val params = getBaseMap(withTokenIfNeema = true)
        params["registerCode"] = registerCode
        params["loginPword"] = loginPword
        params["newPassword"] = newPassword
        params["invitedCode"] = invitedCode
        params["deviceId"] = deviceId
        RequestSigner.sign(params)
        return apiService.confirmPassword(toJsonBody(params))
    }

    /**
     * Posts to searchStepTwo, the second of the four numbered searchStep endpoints that this class
     * calls (one, two, three and four).
     */
    fun verifyNumberCode( token: String, numberCode: String): Observable<HttpResult<JsonObject>> {
        val params=getBaseMap(withTokenIfNeema = true)
        // TreeMap.put overwrites, so this explicit token replaces any session token that
        // getBaseMap added under the same key. For example, if the user is logged in with token A
        // and the method is called with B, the body carries only B.
        params.put("token", token)
        params.put("numberCode", numberCode)
        RequestSigner.sign(params)
        return apiService.searchStepTwo(toJsonBody(params))
    }

    /**
     * Posts to searchStepThree. The key certifcateNumber has to match the server's field name
     * character for character.
     */
    fun submitCertificate( token: String, certifcateNumber: String, googleCode: String): Observable<HttpResult<Any>> {
        val params=getBaseMap(withTokenIfNeema = true)
        params.put("token", token)
        params.put("certifcateNumber", certifcateNumber)
        params.put("googleCode", googleCode)
        RequestSigner.sign(params)
        return apiService.searchStepThree(toJsonBody(params))
    }

    /**
     * Sends one symbol and expects the user's position data for it as UserPositionInfo.
     */
    fun getSymbolDetail( symbol: String): Observable<HttpResult<UserPositionInfo>> {
        val params=getBaseMap(withTokenIfNeema = true)
        params.put("symbol", symbol)
        RequestSigner.sign(params)
        return apiService.getUserPositionInfo(toJsonBody(params))
    }

    /**
     * Posts to validateCode; unlike verifyNumberCode, it pairs numberCode with the registerCode
     * instead of a token.
     */
    fun checkNumberCode( registerCode: String, numberCode: String): Observable<HttpResult<ApiResponse>> {
        val params=getBaseMap(withTokenIfNeema = true)
        params.put("registerCode", registerCode)
        params.put("numberCode", numberCode)
        RequestSigner.sign(params)
        return apiService.validateCode(toJsonBody(params))
    }

    /**
     * Sends only the base fields to toOpenGoogleAuthenticator and returns the raw JsonObject, so
     * callers must read the fields they need themselves.
     */
    fun getUserProfile(): Observable<HttpResult<JsonObject>> {
        val params=getBaseMap(withTokenIfNeema = true)
        RequestSigner.sign(params)
        return apiService.toOpenGoogleAuthenticator(toJsonBody(params))
    }

    /**
     * Sends only the base fields and returns the parsed HomepageIndexBean from getIndex.
     */
    fun getHomepageIndex(): Observable<HttpResult<HomepageIndexBean>> {
        val params=getBaseMap(withTokenIfNeema = true)
        RequestSigner.sign(params)
        return apiService.getIndex(toJsonBody(params))
    }

    /**
     * Posts both codes to closeGoogleVerify. verifySmsCode uses the same endpoint but sends only
     * smsValidCode.
     */
    fun verifySecurityCodes(smsValidCode: String, googleCode: String): Observable<HttpResult<Any>> {
        val params=getBaseMap(withTokenIfNeema = true)
        params.put("smsValidCode", smsValidCode)
        params.put("googleCode",googleCode)
        RequestSigner.sign(params)
        return apiService.closeGoogleVerify(toJsonBody(params))
    }

    /**
     * Starts from an empty TreeMap instead of getBaseMap. The body therefore has no time or token
     * field of its own; it carries only what RequestSigner.sign puts into the map.
     */
    fun getKycInfo(): Observable<HttpResult<KycInfoBean>> {
        val params=TreeMap<String,String>()
        RequestSigner.sign(params)
        return apiService.getKycInfo(toJsonBody(params))
    }

    /**
     * PublicInfo is an import alias for role.AccountInfo, a different type from the
     * bank.model.AccountInfo returned by getAccountInfo.
     */
    fun getPublicInfo(): Observable<HttpResult<PublicInfo>> {
        val params=getBaseMap(withTokenIfNeema = true)
        RequestSigner.sign(params)
        return apiService.getPublicInfo(toJsonBody(params))
    }

    /**
     * Builds no parameters and does no signing; it simply returns
     * ioeAppService.getIntegralGroup().
     */
    fun getRewardedPointList(): Observable<HttpResult<RewardedPointListResponse>> {
        return ioeAppService.getIntegralGroup()
    }

    /**
     * Sends only the base fields to getTradeRankList.
     */
    fun getTradeRankList(): Observable<HttpResult<LeaderboardRankResponse>> {
        val params=getBaseMap(withTokenIfNeema = true)
        RequestSigner.sign(params)
        return apiService.getTradeRankList(toJsonBody(params))

    }

    /**
     * Unlike most user calls in this class, this one goes to ioeAppService instead of apiService,
     * although it is built and signed the same way.
     */
    fun fetchUserInfo(): Observable<HttpResult<UserInfo>> {
        val params=getBaseMap(withTokenIfNeema = true)
        RequestSigner.sign(params)
        return ioeAppService.getUserInfo(toJsonBody(params))
    }

    /**
     * Sends only the base fields and returns the level endpoint's reply as WebUserRoleResponse.
     */
    fun webUserRole(): Observable<HttpResult<WebUserRoleResponse>> {
        val params=getBaseMap(withTokenIfNeema = true)
        RequestSigner.sign(params)
        return apiService.getLevelUser(toJsonBody(params))
    }

    /**
     * The lucky-wheel calls (config, total count and roll) all go through appBankTransferService
     * with the standard signed base fields.
     */
    fun getLuckyWheelConfig(): Observable<HttpResult<LuckyWheelConfigResponse>> {
        val params=getBaseMap(withTokenIfNeema = true)
        RequestSigner.sign(params)
        return appBankTransferService.getLuckyWheelConfig(toJsonBody(params))
    }

    fun getLuckyWheelTotalCount(): Observable<HttpResult<LuckyWheelTotalCountResponse>> {
        val params=getBaseMap(withTokenIfNeema = true)
        RequestSigner.sign(params)
        return appBankTransferService.getLuckyWheelTotalCount(toJsonBody(params))
    }

    /**
     * Built without getBaseMap, so no time field is sent. The token falls back to an empty string
     * when loginManager has none, and operationType is read from AppConfig each time the method is
     * called.
     */
    fun requestOperationAuth(): Observable<HttpResult<Any>> {
        val params=TreeMap<String,String>()
        params.put("token", loginManager.getToken() ?: "")
        params.put("operationType", AppConfig.operationType.toString())
        RequestSigner.sign(params)
        return apiService.sendSmsCode(toJsonBody(params))
    }

    /**
     * Sends id as the string "0", because '0'.toString() yields the one-character string "0".
     */
    fun markAllMessagesRead(): Observable<HttpResult<Any>> {
        val params=getBaseMap(withTokenIfNeema = true)
        params.put("id", '0'.toString())
        RequestSigner.sign(params)
        return apiService.updateMessageStatus(toJsonBody(params))
    }

    /**
     * 基础参数：时间戳，已登录且需要时附带 token
     */
    private fun getBaseMap(withTokenIfNeema: Boolean = true): TreeMap<String, String> {
        // A TreeMap keeps its keys in natural String order, so key iteration order depends only on
        // the key names, not on the order of the puts.
        val params= TreeMap<String,String>()
        // Epoch milliseconds written as a decimal string; the value is taken when the map is
        // built, not when the request is sent.
        params["time"]=System.currentTimeMillis().toString()
        // Both conditions must hold. A logged-out user never gets a token key, and callers that
        // pass false skip it even while logged in, as setHandPasswordByToken and
        // sendEmailCodeByType do.
        if (loginManager.isLoggedIn && withTokenIfNeema) {
            // If the session reports logged in but getToken returns null, the elvis returns early
            // with only the time field. No token key with an empty value is added in that case.
            params["token"] = loginManager.getToken() ?: return params
        }
        return params
    }

    /**
     * Posts to the same closeGoogleVerify endpoint as verifySecurityCodes, but without a
     * googleCode field.
     */
    fun verifySmsCode(smsValidCode: String): Observable<HttpResult<Any>> {
        val params=getBaseMap(withTokenIfNeema = true)
        params.put("smsValidCode", smsValidCode)
        RequestSigner.sign(params)
        return apiService.closeGoogleVerify(toJsonBody(params))
    }

    /**
     * The whole Base64 string becomes one map value, so it goes through the signer and into the
     * JSON body like any other field. Large images make both the map and the body large.
     */
    fun uploadImageData(imgBase64: String): Observable<HttpResult<JsonObject>> {
        val params=getBaseMap(withTokenIfNeema = true)
        params.put("imageData", imgBase64)
        RequestSigner.sign(params)
        return apiService.uploadImage(toJsonBody(params))
    }

    /**
     * Starts from an empty map; the symbol is PublicInfoCache.currentCoin as read at the moment of
     * the call.
     */
    fun getFiatBalance(): Observable<HttpResult<FiatAccountBalance>> {
        val params=TreeMap<String,String>()
        params.put("symbol", PublicInfoCache.currentCoin)
        RequestSigner.sign(params)
        return appBankTransferService.getFiatBalance(toJsonBody(params))
    }

    /**
     * TextUtils.isEmpty treats null and "" alike. The default empty arguments therefore leave the
     * pageSize and page keys out of the body entirely instead of sending them with empty values.
     */
    fun getDealByOrderId(order_id: String, symbol: String, pageSize: String = "", page: String = ""): Observable<HttpResult<OrderDetailBean>> {
        val params=getBaseMap(withTokenIfNeema = true)
        params.put("order_id", order_id)
        params.put("symbol", symbol)
        if (!TextUtils.isEmpty(pageSize)) params.put("pageSize", pageSize)
        if (!TextUtils.isEmpty(page)) params.put("page", page)
        RequestSigner.sign(params)
        return apiService.listTradesByOrder(toJsonBody(params))
    }

    /**
     * Pages through the listFiatWithdrawals endpoint for the current coin. Page numbers are sent
     * as decimal strings; for example, page 2 with size 20 gives "2" and "20".
     */
    fun getPagedRecords(pagination: Pagination): Observable<HttpResult<DepositHistoryListData>> {
        val params=TreeMap<String,String>()
        params.put("symbol",PublicInfoCache.currentCoin)
        params.put("page",pagination.page.toString())
        params.put("pageSize",pagination.pageSize.toString())
        RequestSigner.sign(params)
        return appBankTransferService.listFiatWithdrawals(toJsonBody(params))
    }

    /**
     * A multipart upload to uploadAwsImage that uses none of the shared steps: no base fields, no
     * signing and no JSON body.
     */
    fun uploadImage(path:String): Observable<HttpResult<JsonObject>> {
        val file = File(path)
        // The form part is named "img4". The file name is URL-encoded as UTF-8, so spaces become
        // plus signs; for example, "my photo.jpg" becomes "my+photo.jpg".
        val img = MultipartBody.Part.createFormData(
            "img4",
          URLEncoder.encode(file.name,"utf-8"),
            RequestBody.create(MediaType.parse(ImageUtils.getMimeType(path)), file)
        )
        return uploadImageService.uploadAwsImage(img)
    }

    /**
     * The same loginPword argument is sent under both loginPword and newPassword, together with
     * the token argument, which replaces any session token.
     */
    fun resetLoginPassword( token: String, loginPword: String): Observable<HttpResult<Any>> {
        val params=getBaseMap(withTokenIfNeema = true)
        params.put("token", token)
        params.put("loginPword", loginPword)
        params.put("newPassword", loginPword)
        RequestSigner.sign(params)
        return apiService.searchStepFour(toJsonBody(params))
    }

    /**
     * Starts from an empty map, so there is no timestamp or token. accessType defaults to "1", and
     * the page key is logged before signing.
     */
    fun sendScreenAccessed(pageKey: String, accessType: String = "1"): Observable<HttpResult<Any>> {
        val params=TreeMap<String,String>()
        params.put("pageKey", pageKey)
        params.put("accessType", accessType)
        Log.d("","sendScreenAccessed "+pageKey)
        Log.d("","createApi() "+apiService)
        RequestSigner.sign(params)
        return apiService.appAccessPage(toJsonBody(params))
    }

    /**
     * The token argument replaces any session token from getBaseMap, so the token sent is always
     * the one passed in.
     */
    fun setHandPassword( token: String, handPwd: String): Observable<HttpResult<Any>> {
        val params=getBaseMap(withTokenIfNeema = true)
        params.put("handPwd", handPwd)
        params.put("token", token)
        RequestSigner.sign(params)
        return apiService.openHandPwdTwo(toJsonBody(params))
    }

    /**
     * Same request shape as getPagedRecords, but it calls the listFiatDeposits endpoint.
     */
    fun getPagedTrades(pagination: Pagination): Observable<HttpResult<DepositHistoryListData>> {
        val params=TreeMap<String,String>()
        params.put("symbol",PublicInfoCache.currentCoin)
        params.put("page",pagination.page.toString())
        params.put("pageSize",pagination.pageSize.toString())
        RequestSigner.sign(params)
        return appBankTransferService.listFiatDeposits(toJsonBody(params))
    }

    /**
     * JSONObject(map) copies every entry. Because all values are strings, numbers such as page are
     * sent as JSON strings, for example "page":"2", and the charset in the media type is UTF-8.
     */
    private fun toJsonBody(map: Map<String, String>): RequestBody {
        val requestBody = RequestBody.create(
            MediaType.parse("application/json;charset=utf-8"), JSONObject(map).toString()
        )
        return requestBody
    }

    /**
     * The country argument is sent as countryCode and the mobile argument as mobileNumber,
     * together with both verification codes, to saveMobileBind.
     */
    fun bindMobile(country: String, mobile: String, smsCode: String, googleCode: String): Observable<HttpResult<Any>> {
        val params=getBaseMap(withTokenIfNeema = true)
        params.put("countryCode", country)
        params.put("mobileNumber", mobile)
        params.put("smsAuthCode",smsCode)
        params.put("googleCode",googleCode)
        RequestSigner.sign(params)
        return apiService.saveMobileBind(toJsonBody(params))
    }

    fun checkVersion(): Observable<HttpResult<AppVersion>> {
        val params=getBaseMap(withTokenIfNeema = true)
        RequestSigner.sign(params)
        // The signed TreeMap itself goes to getVersion instead of a JSON body, so how the fields
        // are encoded depends on how that service method is declared.
        return apiService.getVersion(params)
    }

    /**
     * Starts from an empty map; only page and pageSize are signed and sent to listIntegralManage.
     */
    fun getPagedFunds(pagination: Pagination): Observable<HttpResult<PointHistoryListResponse>> {
        val params=TreeMap<String,String>()
        params.put("page",pagination.page.toString())
        params.put("pageSize",pagination.pageSize.toString())
        RequestSigner.sign(params)
        return ioeAppService.listIntegralManage(toJsonBody(params))
    }

    fun getPagedMessages(pagination: Pagination): Observable<HttpResult<NoticeBean>> {
        val params=getBaseMap(withTokenIfNeema = true)
        // Always asks for pop-up notices; getNotices hits the same endpoint without "isPop".
        params.put("isPop","1")
        // Page and pageSize are added after the isPop flag; because the map is sorted, the order
        // of these puts has no effect on the result.
        params.put("page",pagination.page.toString())
        params.put("pageSize",pagination.pageSize.toString())
        RequestSigner.sign(params)
        return apiService.getNoticeList(toJsonBody(params))
    }

    /**
     * Has two modes. An empty token sends countryCode and mobile; otherwise only the token is
     * added. operationType defaults to AppConfig.defaultOperationType.
     */
    fun sendSmsCode(countryCode: String = "", mobile: String = "", token: String = "",
                    type: Int = AppConfig.defaultOperationType): Observable<HttpResult<String>> {
        val params=getBaseMap(withTokenIfNeema = true)
        if (TextUtils.isEmpty(token)) {
            // 手机号模式
            params.put("countryCode", countryCode)
            params.put("mobile", mobile)
        } else {
            // Token模式
            params.put("token", token)
        }
        // In phone mode, a logged-in caller's session token from getBaseMap stays in the body next
        // to countryCode and mobile. In token mode, the argument replaces it. operationType is
        // sent in both modes.
        params.put("operationType", type.toString())
        RequestSigner.sign(params)
        return apiService.resendSmsCode(toJsonBody(params))
    }

    /**
     * Starts from an empty map. paySymbol comes from publicInfoManager.getCountrySign() and status
     * is always "1", so the list is filtered on the server by both.
     */
    fun getPrimaryMarketList(pagination: Pagination): Observable<HttpResult<PrimaryMarketListResponse>> {

        val params=TreeMap<String,String>()
        params.put("page",pagination.page.toString())
        params.put("pageSize",pagination.pageSize.toString())
        params.put("paySymbol",publicInfoManager.getCountrySign())
        params.put("status","1")
        RequestSigner.sign(params)
        return ioeAppService.listIeoProjects(toJsonBody(params))
    }

    /**
     * Sends the phone-login fields, including deviceId, to the loginAi endpoint; the reply is
     * parsed as LoginEvent.
     */
    fun loginByMobile(countryCode: String, mobileNumber: String, loginPword: String, deviceId: String): Observable<HttpResult<LoginEvent>> {
        val params=getBaseMap(withTokenIfNeema = true)
        params.put("countryCode", countryCode)
        params.put("mobileNumber", mobileNumber)
        params.put("loginPword", loginPword)
        params.put("deviceId", deviceId)
        RequestSigner.sign(params)
        return apiService.loginAi(toJsonBody(params))
    }

    fun submitContactVerification(country: String = "", mobile: String = "", email: String = "", verificationType: Int = 0,
                  geetest_challenge: String = "", geetest_validate: String = "", geetest_seccode: String = ""): Observable<HttpResult<Any>> {
        val params=getBaseMap(withTokenIfNeema = true)
        // country is always sent, even when it is empty.
        params.put("country", country)
        // 手机号有效时提交手机号，否则提交邮箱
        if (EmailValidator.isValidMobile(mobile) && mobile.isNotEmpty()) {
            params.put("mobile", mobile)
            params.put("email", "")
        } else {
            params.put("mobile", "")
            params.put("email", email)
        }
        // The verification type and the three geetest values are sent even when they keep their
        // defaults of 0 and "".
        params.put("verificationType", verificationType.toString())
        params.put("geetest_challenge", geetest_challenge)
        params.put("geetest_validate", geetest_validate)
        params.put("geetest_seccode", geetest_seccode)
        RequestSigner.sign(params)
        return apiService.register(toJsonBody(params))
    }

    /**
     * Posts to openHandPwdOne. confirmLoginSecurity sends the same three fields to
     * closeHandPwdVerify.
     */
    fun verifyLoginSecurity( loginPwd: String, smsCode:String, googleCode:String): Observable<HttpResult<JsonObject>> {
        val params=getBaseMap(withTokenIfNeema = true)
        params.put("loginPwd", loginPwd)
        params.put("smsValidCode", smsCode)
        params.put("googleCode",googleCode)
        RequestSigner.sign(params)
        return apiService.openHandPwdOne(toJsonBody(params))
    }

    /**
     * The account is always sent under mobileNumber, whatever its form. The geetest fields default
     * to "" and are always present in the body.
     */
    fun loginNormal(account:String, password:String,
                         geetest_challenge: String = "",
                         geetest_validate: String = "",
                         geetest_seccode:String="") : Observable<HttpResult<JsonObject>> {
        val params=getBaseMap(withTokenIfNeema = true)
        params.put("mobileNumber",account)
        params.put("loginPword",password)
        params.put("geetest_challenge",geetest_challenge)
        params.put("geetest_validate",geetest_validate)
        params.put("geetest_seccode",geetest_seccode)
        RequestSigner.sign(params)
        return  apiService.login(toJsonBody(params))
    }

    /**
     * Sends operate_type to the getImageToken endpoint and parses the reply as RealNameConfig.
     */
    fun getOperationStatus(operate_type: String): Observable<HttpResult<RealNameConfig>> {
        val params=getBaseMap(withTokenIfNeema = true)
        params.put("operate_type",operate_type)
        RequestSigner.sign(params)
        return apiService.getImageToken(toJsonBody(params))
    }

    /**
     * Sends the account under mobileNumber together with both passwords; the reply is parsed as
     * LoginResult.
     */
    fun loginWithHandPwd(account: String, loginPwd: String, handPwd:String): Observable<HttpResult<LoginResult>> {
        val params=getBaseMap(withTokenIfNeema = true)
        params.put("mobileNumber",account)
        params.put("handPwd",handPwd)
        params.put("loginPwd",loginPwd)
        RequestSigner.sign(params)
        return apiService.loginHandPwd(toJsonBody(params))
    }

    /**
     * Same fields as verifyLoginSecurity, but sent to closeHandPwdVerify.
     */
    fun confirmLoginSecurity( loginPwd: String, smsCode:String, googleCode:String): Observable<HttpResult<JsonObject>> {
        val params=getBaseMap(withTokenIfNeema = true)
        params.put("loginPwd", loginPwd)
        params.put("smsValidCode", smsCode)
        params.put("googleCode",googleCode)
        RequestSigner.sign(params)
        return apiService.closeHandPwdVerify(toJsonBody(params))
    }

    /**
     * Sends one symbol and returns that symbol's buy/sell split from getBuySellProportion.
     */
    fun getBuySellProportion(symbol: String): Observable<HttpResult<BuySellProportion>> {
        val params=getBaseMap(withTokenIfNeema = true)
        params.put("symbol", symbol)
        RequestSigner.sign(params)
        return apiService.getBuySellProportion(toJsonBody(params))
    }

    /**
     * The current password goes under loginPword and the new one under newLoginPword. Both codes
     * are always sent, even when empty, which differs from the capital-password methods.
     */
    fun changeLoginPassword(loginPwd: String, newLoginPwd: String, smsAuthCode: String, googleCode: String): Observable<HttpResult<Any>> {
        val params=getBaseMap(withTokenIfNeema = true)
        params.put("smsAuthCode", smsAuthCode)
        params.put("loginPword", loginPwd)
        params.put("newLoginPword", newLoginPwd)
        params.put("googleCode",googleCode)
        RequestSigner.sign(params)
        return apiService.updatePassword(toJsonBody(params))
    }

    /**
     * The only fiat call here that starts from getBaseMap, so it carries time and token together
     * with the current coin.
     */
    fun fetchFundLimit(): Observable<HttpResult<FundLimit>> {
        val params=getBaseMap(withTokenIfNeema = true)
        params.put("symbol", PublicInfoCache.currentCoin)
        RequestSigner.sign(params)
        return appBankTransferService.getDepositWithdrawLimit(toJsonBody(params))
    }

    /**
     * Starts from an empty map and sends only the current coin to getCompanyBankInfo.
     */
    fun getCompanyBankInfo(): Observable<HttpResult<BankInfoDetail>> {
        val params=TreeMap<String,String>()
        params.put("symbol", PublicInfoCache.currentCoin)
        RequestSigner.sign(params)
        return appBankTransferService.getCompanyBankInfo(toJsonBody(params))
    }

    /**
     * With withTokenIfNeema set to false, the only token sent is the argument, even when logged
     * in. handPwd is filled from the loginPword argument.
     */
    fun setHandPasswordByToken( token: String, loginPword: String): Observable<HttpResult<Any>> {
        val params=getBaseMap(withTokenIfNeema = false)
        params.put("handPwd", loginPword)
        params.put("token", token)
        RequestSigner.sign(params)
        return apiService.openHandPwdV2(toJsonBody(params))
    }

    /**
     * Page and pageSize are always sent, as decimal strings, to getEntrustHistory.
     */
    fun getSymbolRecords(symbol: String, page: Int, pageSize: Int): Observable<HttpResult<EntrustBean>> {
        val params=getBaseMap(withTokenIfNeema = true)
        params.put("symbol", symbol)
        params.put("pageSize", pageSize.toString())
        params.put("page", page.toString())
        RequestSigner.sign(params)
        return apiService.getEntrustHistory(toJsonBody(params))
    }

    /**
     * Builds no request body and does no signing.
     */
    fun getAssetList(): Observable<HttpResult<AssetListResponse>> {
        return appAssetService.getAssetList()
    }

    /**
     * Sends rewardType with the base fields; the reply is parsed as StartLuckyWheelRollResponse.
     */
    fun startLuckyWheelRoll(rewardType: String): Observable<HttpResult<StartLuckyWheelRollResponse>> {
        val params=getBaseMap(withTokenIfNeema = true)
        params.put("rewardType", rewardType)
        RequestSigner.sign(params)
        return appBankTransferService.startLuckyWheelRoll(toJsonBody(params))
    }

    /**
     * The currencyName argument is sent as quoteSymbol to ioeAppService.getGoldCurrentPrice.
     */
    fun getCoinPrice(currencyName: String): Observable<HttpResult<CoinPrice>> {
        val params=getBaseMap(withTokenIfNeema = true)
        params.put("quoteSymbol", currencyName)
        RequestSigner.sign(params)
        return ioeAppService.getGoldCurrentPrice(toJsonBody(params))
    }

    /**
     * Sends authCode and checkType to the confirmLogin endpoint.
     */
    fun verifyAuthCode(authCode: String, checkType: String): Observable<HttpResult<Any>> {
        val params=getBaseMap(withTokenIfNeema = true)
        params.put("authCode", authCode)
        params.put("checkType", checkType)
        RequestSigner.sign(params)
        return  apiService.confirmLogin(toJsonBody(params))
    }

    /**
     * The order_id argument is sent under the key orderId, while getDealByOrderId uses order_id.
     */
    fun cancelOrder(order_id: String, symbol: String): Observable<HttpResult<Any>> {
        val params=getBaseMap(withTokenIfNeema = true)
        params.put("orderId", order_id)
        params.put("symbol", symbol)
        RequestSigner.sign(params)
        return apiService.cancelOrder(toJsonBody(params))
    }

    /**
     * Empty codes are left out of the body. For example, smsAuthCode "" with googleCode "123456"
     * sends only googleCode next to newCapitalPwd.
     */
    fun changeCapitalPassword(newCapitalPwd: String, smsAuthCode: String, googleCode: String): Observable<HttpResult<Any>> {
        val params=getBaseMap(withTokenIfNeema = true)
        params.put("newCapitalPwd",newCapitalPwd)
        if (!TextUtils.isEmpty(smsAuthCode)) {
            params.put("smsAuthCode", smsAuthCode)
        }
        if (!TextUtils.isEmpty(googleCode)) {
            params.put("googleCode", googleCode)
        }
        RequestSigner.sign(params)
        return otcAppService.resetCapitalPassword(toJsonBody(params))
    }

    fun getNotices(pagination: Pagination): Observable<HttpResult<NoticeBean>> {
        val params=getBaseMap(withTokenIfNeema = true)
        params.put("page",pagination.page.toString())
        params.put("pageSize",pagination.pageSize.toString())
        RequestSigner.sign(params)
        return apiService.getNoticeList(toJsonBody(params))
    }

    /**
     * Follows the same rule as sendSmsCode. An empty token sends email and keeps any session token
     * from the base map; otherwise the argument token replaces it.
     */
    fun sendEmailCode(email: String, token: String, operationType: Int): Observable<HttpResult<String>> {
        val params=getBaseMap(withTokenIfNeema = true)
        if (TextUtils.isEmpty(token)) {
            params.put("email", email)
        } else {
            params.put("token", token)
        }
        params.put("operationType", operationType.toString())
        RequestSigner.sign(params)
        return apiService.sendEmailCode(toJsonBody(params))
    }

    /**
     * key defaults to "h5_url", and the raw JsonObject from getKv is returned to the caller.
     */
    fun getCommonKv(key:String="h5_url"): Observable<HttpResult<JsonObject>> {
        val params=getBaseMap(withTokenIfNeema = true)
        params.put("key",key)
        RequestSigner.sign(params)
        // As with checkVersion, the signed map is passed directly, not as a JSON body.
        return apiService.getKv(params)
    }

    /**
     * Starts from an empty map with only the current coin; the reply is a list of BankInfo.
     */
    fun fetchBanks(): Observable<HttpResult<ArrayList<BankInfo>>> {
        val params=TreeMap<String,String>()
        params.put("symbol", PublicInfoCache.currentCoin)
        RequestSigner.sign(params)
        return appBankTransferService.getAllBanks(toJsonBody(params))
    }

    /**
     * The base map here never carries a token. A non-empty email is sent by itself; otherwise the
     * session token, or "" when there is none, is sent instead, so a token appears only in the
     * no-email branch.
     */
    fun sendEmailCodeByType(email: String, operationType: Int): Observable<HttpResult<String>> {
        val params=getBaseMap(withTokenIfNeema = false)
        if (!TextUtils.isEmpty(email)) {
            params.put("email", email)
        }else{
            params.put("token", loginManager.getToken() ?:"")
        }
        params.put("operationType", operationType.toString())
        RequestSigner.sign(params)
        return apiService.sendEmailCode(toJsonBody(params))
    }

    /**
     * Uses the same optional-code rule as changeCapitalPassword, but calls
     * otcAppService.setCapitalPassword.
     */
    fun setCapitalPassword(capitalPwd:String, smsAuthCode: String, googleCode: String): Observable<HttpResult<Any>> {
        val params=getBaseMap(withTokenIfNeema = true)
        params.put("capitalPwd",capitalPwd)
        if (!TextUtils.isEmpty(smsAuthCode)) {
            params.put("smsAuthCode", smsAuthCode)
        }
        if (!TextUtils.isEmpty(googleCode)) {
            params.put("googleCode", googleCode)
        }
        RequestSigner.sign(params)
        return otcAppService.setCapitalPassword(toJsonBody(params))
    }

    /**
     * Sends the same keys as bindMobile but without either verification code, to
     * saveMobileBindNoCheck.
     */
    fun bindMobileNoCheckSave(country: String, mobile: String): Observable<HttpResult<Any>> {
        val params=getBaseMap(withTokenIfNeema = true)
        params.put("countryCode", country)
        params.put("mobileNumber", mobile)
        RequestSigner.sign(params)
        return apiService.saveMobileBindNoCheck(toJsonBody(params))
    }

    /**
     * Sends the email with its validation code and both second-factor codes; all four are always
     * present.
     */
    fun verifyEmailBinding(email: String, emailCode: String, smsCode: String, googleCode: String): Observable<HttpResult<Any>> {
        val params=getBaseMap(withTokenIfNeema = true)
        params.put("email", email)
        params.put("emailValidCode", emailCode)
        params.put("smsValidCode", smsCode)
        params.put("googleCode", googleCode)
        RequestSigner.sign(params)
        return apiService.saveEmailBind(toJsonBody(params))
    }

    /**
     * Needs a code for the old email, the new email with its own code, and both second-factor
     * codes.
     */
    fun changeEmail(oldEmailCode: String, newEmail: String, newEmailCode: String, smsCode: String, googleCode: String): Observable<HttpResult<Any>> {
        val params=getBaseMap(withTokenIfNeema = true)
        params.put("emailOldValidCode",oldEmailCode)
        params.put("email",newEmail)
        params.put("emailNewValidCode",newEmailCode)
        params.put("smsValidCode", smsCode)
        params.put("googleCode", googleCode)
        RequestSigner.sign(params)
        return apiService.updateEmail(toJsonBody(params))
    }

    /**
     * Sends the googleKey, login password and googleCode together to verifyGoogle.
     */
    fun bindGoogleAuth(googleKey:String, loginPwd: String, googleCode: String): Observable<HttpResult<Any>> {
        val params=getBaseMap(withTokenIfNeema = true)
        params.put("googleKey", googleKey)
        params.put("loginPwd", loginPwd)
        params.put("googleCode", googleCode)
        RequestSigner.sign(params)
        return apiService.verifyGoogle(toJsonBody(params))
    }

    /**
     * AccountInfo here is bank.model.AccountInfo, fetched through ioeAppService.getAccountBalance
     * with the base fields.
     */
    fun getAccountInfo(): Observable<HttpResult<AccountInfo>> {
        val params=getBaseMap(withTokenIfNeema = true)
        RequestSigner.sign(params)
        return ioeAppService.getAccountBalance(toJsonBody(params))
    }

    /**
     * When page is null, neither page nor pageSize is sent and the default of 10 is ignored. For
     * example, page 1 sends pageSize "10" and page "1".
     */
    fun getSymbolRecordsPage(symbol: String, page: Int? = null, pageSize: Int = 10): Observable<HttpResult<EntrustBean>> {
        val params=getBaseMap(withTokenIfNeema = true)
        params.put("symbol", symbol)
        if (page != null) {
            params.put("pageSize", pageSize.toString())
            params.put("page", page.toString())
        }
        RequestSigner.sign(params)
        return apiService.listNewOrders(toJsonBody(params))
    }

    /**
     * type is sent as a decimal string. side, volume and symbol are passed through unchanged.
     */
    fun createOrder(side: String, type: Int, volume: String, price: String, symbol: String): Observable<HttpResult<Any>> {
        val params=getBaseMap(withTokenIfNeema = true)
        params.put("side", side)
        params.put("type", type.toString())
        params.put("volume", volume)
        // When type is 2, the price key is sent as "" whatever the price argument holds; any other
        // type sends the given price.
        if (type == 2) {
            params.put("price", "")
        } else {
            params.put("price", price)
        }
        params.put("symbol", symbol)
        RequestSigner.sign(params)
        return apiService.createOrder(toJsonBody(params))
    }

    /**
     * Same fields as getSymbolRecords, but sent to listAllOrders. getSymbolRecordsPage uses
     * listNewOrders.
     */
    fun getOrderHistory(symbol: String, page: Int, pageSize: Int): Observable<HttpResult<EntrustBean>> {
        val params=getBaseMap(withTokenIfNeema = true)
        params.put("symbol", symbol)
        params.put("pageSize", pageSize.toString())
        params.put("page", page.toString())
        RequestSigner.sign(params)
        return apiService.listAllOrders(toJsonBody(params))
    }

    /**
     * messageType is sent as a decimal string together with the page fields to getUserMessages.
     */
    fun getPagedMessagesByType(messageType: Int, pagination: Pagination): Observable<HttpResult<NotificationData>> {
        val params=getBaseMap(withTokenIfNeema = true)
        params.put("messageType", messageType.toString())
        params.put("page",pagination.page.toString())
        params.put("pageSize",pagination.pageSize.toString())
        RequestSigner.sign(params)
        return apiService.getUserMessages(toJsonBody(params))
    }

    /**
     * The nickName argument is sent under the lowercase key nickname.
     */
    fun updateNickname(nickName: String): Observable<HttpResult<Any>> {
        val params=getBaseMap(withTokenIfNeema = true)
        params.put("nickname", nickName)
        RequestSigner.sign(params)
        return apiService.updateNickname(toJsonBody(params))
    }

    /**
     * Posts to authRealname, the same endpoint that submitKycForm uses, with certNum sent as
     * certificateNumber and three photo strings.
     */
    fun submitIdentity(countryCode: String, certificateType: Int, certNum: String, userName: String, firstPhoto:String,secondPhoto:String,thirdPhoto:String): Observable<HttpResult<Any>> {
        val params=getBaseMap(withTokenIfNeema = true)
        params.put("countryCode", countryCode)
        params.put("certificateType", certificateType.toString())
        params.put("certificateNumber", certNum)
        params.put("userName", userName)
        params.put("firstPhoto", firstPhoto)
        params.put("secondPhoto", secondPhoto)
        params.put("thirdPhoto", thirdPhoto)
        RequestSigner.sign(params)
        return  apiService.authRealname(toJsonBody(params))
    }

    /**
     * Starts from an empty map; the type string is passed through unchanged to listIntegralGroups.
     */
    fun getPagedByType(pagination: Pagination, type: String): Observable<HttpResult<PointListByTypeResponse>> {
        val params=TreeMap<String,String>()
        params.put("page",pagination.page.toString())
        params.put("pageSize",pagination.pageSize.toString())
        params.put("type",type)
        RequestSigner.sign(params)
        return ioeAppService.listIntegralGroups(toJsonBody(params))
    }

    /**
     * Starts from an empty map. The symbol is the current coin, and the other four values come
     * from the DepositRequest getters.
     */
    fun submitDeposit(deposit: DepositRequest): Observable<HttpResult<Any>> {
        val params=TreeMap<String,String>()
        params.put("symbol",PublicInfoCache.currentCoin)
        params.put("transferVoucher",deposit.getTransferVoucher())
        params.put("amount",deposit.getAmount())
        params.put("refType",deposit.getRefType())
        params.put("refId",deposit.getRefId())
        RequestSigner.sign(params)
        return appBankTransferService.depositFiat(toJsonBody(params))
    }

    /**
     * Starts from an empty map and sends the withdrawal fields taken directly from the request,
     * codes included even when empty.
     */
    fun submitWithdraw(request: WithdrawalRequest): Observable<HttpResult<Any>> {
        val params=TreeMap<String,String>()
        params.put("symbol",PublicInfoCache.currentCoin)
        params.put("userWithdrawBankId",request.userWithdrawBankId)
        params.put("amount",request.amount)
        params.put("smsAuthCode",request.smsAuthCode)
        params.put("googleCode",request.googleCode)
        RequestSigner.sign(params)
        return appBankTransferService.withdrawFiat(toJsonBody(params))
    }

    /**
     * Despite its name, this pages through ioeAppService.listIeoInvestments and returns
     * IeoHistoryListResponse.
     */
    fun getPagedWithdrawals(pagination: Pagination): Observable<HttpResult<IeoHistoryListResponse>> {
        val params=TreeMap<String,String>()
        params.put("page",pagination.page.toString())
        params.put("pageSize",pagination.pageSize.toString())
        RequestSigner.sign(params)
        return ioeAppService.listIeoInvestments(toJsonBody(params))
    }

    /**
     * Starts from an empty map with nine fields: eight from the request, plus the current coin as
     * symbol.
     */
    fun addBankAccount(request: AddBankRequest): Observable<HttpResult<Any>> {
        val params=TreeMap<String,String>()
        params.put("bankId",request.bankId)
        params.put("bankSub",request.bankSub)
        params.put("cardNo",request.cardNo)
        params.put("symbol", PublicInfoCache.currentCoin)
        params.put("smsAuthCode",request.smsAuthCode)
        params.put("googleCode",request.googleCode)
        params.put("name",request.name)
        params.put("firstCardImg",request.firstCardImg)
        params.put("secondCardImg",request.secondCardImg)
        RequestSigner.sign(params)
        return appBankTransferService.addBank(toJsonBody(params))
    }

    fun getProjectInfo(projectId: Int): Observable<HttpResult<IeoDetail>> {
        // The value is an Int, so JSONObject writes a JSON number; for example, projectId 7 gives
        // {"projectId":7}. There is no time, token or signing.
        val params=mapOf(Pair("projectId",projectId))
        val requestBody = RequestBody.create(
            MediaType.parse("application/json;charset=utf-8"), JSONObject(params).toString()
        )

       return ioeAppService.getIeoProjectDetail(requestBody)
    }

    /**
     * Gson serializes the whole request object, so the body's keys follow Gson's mapping of
     * PurchaseIOECoinRequest. Nothing is signed.
     */
    fun submitPayload(request: PurchaseIOECoinRequest): Observable<HttpResult<Any>> {
        val requestBody = RequestBody.create(
            MediaType.parse("application/json;charset=utf-8"), gson.toJson(request)
        )

        return ioeAppService.createIeoOrder(requestBody)
    }

    fun submitKycForm(request: KycFormState): Observable<HttpResult<Any>> {
        // Starts from an empty map and adds the token and userName by hand from loginManager, each
        // defaulting to "", with no time field.
        val params = TreeMap<String, String>()
        params["token"] = loginManager.getToken() ?: ""
        params["userName"] = loginManager.getUserInfo()?.userName ?: ""
        params["name"] = request.name
        params["gender"] = request.gender.toString()
        params["firstPhoto"] = request.firstPhoto
        // An empty secondPhoto reuses firstPhoto. For example, secondPhoto "" with firstPhoto
        // "a.jpg" sends "a.jpg" for both keys. The other photos are sent as given, even when
        // empty.
        params["secondPhoto"] = request.secondPhoto.ifEmpty {
            request.firstPhoto
        }
        params["thirdPhoto"] = request.thirdPhoto
        params["fifthPhoto"] = request.fifthPhoto
        params["fourthPhoto"] = request.fourthPhoto
        params["sixthPhoto"] = request.sixthPhoto
        params["occupation"] = request.occupation
        params["nationality"] = request.nationality
        // The isPep key is filled from request.isEdd, while the isEdd key below comes from the
        // cached user info.
        params["isPep"] = request.isEdd.toString()
        params["otherIncome"] = request.otherIncome
        params["annualIncome"] = request.annualIncome
        params["familyName"] = request.familyName
        params["countryCode"] = request.countryCode
        params["certificateType"] = request.certificateType.toString()
        params["certificateNumber"] = request.certificateNumber
        // Falls back to "0" when there is no cached user info or its isEdd is null.
        params["isEdd"] = loginManager.getUserInfo()?.isEdd?:"0"
        params["resideCountryCode"] = request.resideCountryCode
        RequestSigner.sign(params)
        return apiService.authRealname(toJsonBody(params))
    }

    /**
     * Starts from an empty map, so only the ECDD fields are signed and sent to updateEddRealname,
     * with no time or token.
     */
    fun submitEcdd(request: EcddRequest): Observable<HttpResult<Any>> {
        val params=TreeMap<String, String>()
        params["isEdd"] = request.isEdd
        params["occupation"] = request.occupation
        params["annualIncome"] = request.annualIncome
        params["otherIncome"] = request.otherIncome
        params["fifthPhoto"] = request.fifthPhoto
        params["sixthPhoto"] = request.sixthPhoto
        RequestSigner.sign(params)
        return apiService.updateEddRealname(toJsonBody(params))
    }

    companion object {
    }
}
