/*
 * Backs the account-security and settings screens. Each request method sends one API call through
 * the inherited request helper and, on success, pushes the result into a MutableLiveData that the
 * screen reads through a getter; some methods first update the user info cached in loginManager.
 * Several methods share one LiveData, so observers of messageLiveData, codeResult, bindResult,
 * smsResult or jsonLiveData cannot tell which call produced a value. Failures of selected calls go
 * to one of three error LiveData instead. The synchronous checks read preferencesHelper or the
 * cached user info, and the user-info checks return false when none is available.
 */
package gold.everest.android.ui.setting

import gold.everest.android.kyc.RealNameConfig
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import gold.everest.android.base.BaseViewModel
import gold.everest.android.config.AppConfig
import gold.everest.android.data.networking.NetworkError
import gold.everest.android.role.LoginResult
import gold.everest.android.role.UserInfo
import gold.everest.android.bank.model.Pagination
import gold.everest.android.ieo.PrimaryMarketListResponse
import gold.everest.android.util.EverestLog
import java.util.Date
import org.json.JSONObject

@Suppress("HasPlatformType")
open class SettingViewModel : BaseViewModel() {
    private val loginResult = MutableLiveData<LoginResult>()

    fun getLoginResult() = loginResult

    private val jsonLiveData = MutableLiveData<JsonObject>()

    fun getJsonLiveData() = jsonLiveData

    private val imageJsonLiveData = MutableLiveData<JsonObject>()
    fun getImageJsonLiveData() = imageJsonLiveData


    private val errorLiveData = MutableLiveData<NetworkError>()

    fun getErrorLiveData() = errorLiveData

    // 发送邮箱验证码
    private val emailResult = MutableLiveData<Any>()

    fun getEmailResult() = emailResult

    // 发送邮箱验证码 (isSend)
    private val emailSentResult = MutableLiveData<Any>()

    fun getEmailSentResult() = emailSentResult

    // 绑定谷歌验证
    private val googleBindResult = MutableLiveData<Any>()

    fun getGoogleBindResult() = googleBindResult

    // 修改邮箱
    private val changeEmailResult = MutableLiveData<Any>()

    fun getChangeEmailResult() = changeEmailResult

    // 绑定手机号 / 邮箱
    private val bindResult = MutableLiveData<Any>()

    fun getBindResult() = bindResult

    private val smsVerifyResult = MutableLiveData<Any>()

    fun getSmsVerifyResult() = smsVerifyResult

    private val errorTokenLiveData = MutableLiveData<NetworkError>()

    fun getErrorTokenLiveData() = errorTokenLiveData

    private val tokenResult = MutableLiveData<Any>()

    fun getTokenResult() = tokenResult

    // 验证码结果
    private val codeResult = MutableLiveData<Any>()

    fun getCodeResult() = codeResult

    private val smsResult = MutableLiveData<Any>()
    fun getSmsResult() = smsResult

    private val uploadResult = MutableLiveData<Any>()

    // 消息
    private val messageLiveData = MutableLiveData<Any>()

    fun getMessageLiveData() = messageLiveData

    // 操作结果
    private val operateResult = MutableLiveData<RealNameConfig>()

    fun getOperateLiveData() = operateResult

    // 谷歌密钥
    private val googleKeyLiveData = MutableLiveData<String>()

    fun getGoogleKeyLiveData() = googleKeyLiveData

    /**
     * Returns the project id that loadFirstPage stores from the first primary-market entry; it
     * keeps its previous value when that list comes back empty.
     */
    fun getFailedCount() = api().preferencesHelper.getIeoProjectId()

    // 手势密码 token结果
    private val gestureResult = MutableLiveData<Any>()

    fun getGestureResult() = gestureResult

    // 手势密码 token结果
    private val gesturePwdResult = MutableLiveData<Any>()

    fun getGesturePwdResult() = gesturePwdResult

    private val photoJsonResult = MutableLiveData<JsonObject>()

    fun getPhotoJsonResult() = photoJsonResult

    private val userInfoLiveData = MutableLiveData<UserInfo>()

    fun getUserInfoLiveData() = userInfoLiveData

    private val errorJsonLiveData = MutableLiveData<NetworkError>()

    fun getErrorJsonLiveData() = errorJsonLiveData

    /**
     * True only when cached user info exists and its gesturePwd is non-empty.
     */
    fun hasGesturePwd(): Boolean {
        return hasGesturePwdSet()
    }

    fun isFingerprintEnabled(): Boolean {
        return api().preferencesHelper.isBiometricEnabled()
    }

    fun isVerified(): Boolean {
        // With no cached user info the elvis branch evaluates null == "1", which is false;
        // otherwise verifyFlag must equal the string "1".
        val info = api().loginManager.getUserInfo() ?: return null == "1"
        return info.verifyFlag == "1"
    }

    fun isSmsEnabled(): Boolean {
        return api().preferencesHelper.isLoginTimeExpired()
    }

    fun hasGesturePwdSet(): Boolean {
        val info = api().loginManager.getUserInfo() ?: return false
        return !info.gesturePwd.isNullOrEmpty()
    }

    fun isRealNameVerified(): Boolean {
        val userInfo = api().loginManager.getUserInfo() ?: return false
        // realNameStatus is compared as an Int, unlike verifyFlag above, which is compared as a
        // String.
        return userInfo.realNameStatus == 1
    }

    fun isSecurityPhoneBound(): Boolean {
        val userInfo = getUserInfo() ?: return false
        return userInfo.mobileStatus == 1
    }

    fun clearGestureLock() {
        api().preferencesHelper.addUserFirstLogin()
    }

    fun recordUnlockTime() {
        // Stores the current time as epoch milliseconds taken from Date().time.
        api().preferencesHelper.saveUserLoginTime(Date().time)
    }

    /**
     * This and the other SMS-code senders below all publish their reply to messageLiveData, so a
     * screen that triggers two of them sees only the latest value.
     */
    fun requestGoogleKey(){
        request(
            api()
                .sendSmsCode(type = AppConfig.Codeseven), object : Callback<String> {
                override fun onSuccess(result: String?) {
                    getMessageLiveData().value = result
                }
            })
    }

    fun requestSecondaryCode(){
        request(
            api()
                .sendSmsCode(type = AppConfig.CodeSecondary), object : Callback<String> {
                override fun onSuccess(result: String?) {
                    getMessageLiveData().value = result
                }
            })
    }

    // 按类型发送验证码
    fun requestSmsCodeByType(type: Int){
        // Takes the code type from the caller instead of a fixed AppConfig constant.
        request(
            api()
                .sendSmsCode(type = type), object : Callback<String> {
                override fun onSuccess(result: String?) {
                    getMessageLiveData().value = result
                }
            })
    }

    // 发送验证码
    fun sendMobileCode(countryCode: String, mobile: String, token: String, type: Int) {
        // Unlike the type-only senders, passes an explicit country code, mobile number and token
        // along with the type.
        request(
            api()
                .sendSmsCode(countryCode, mobile, token, type), object : Callback<String> {
                override fun onSuccess(result: String?) {
                    getMessageLiveData().value = result
                }
            })
    }

    fun requestCountryCode(){
        request(
            api()
                .sendSmsCode(type = AppConfig.Codetwentyfive), object : Callback<String> {
                override fun onSuccess(result: String?) {
                    getMessageLiveData().value = result
                }

            })
    }
    // 邮箱验证码
    fun sendEmailCode(email: String = "", type: Int,isSend:Boolean = false) {
        // isSend only chooses the target: true publishes to emailSentResult, false (the default)
        // to emailResult; email defaults to an empty string.
        request(
            api()
                .sendEmailCodeByType(email, type), object : Callback<String> {
                override fun onSuccess(result: String?) {
                    if (isSend){
                        getEmailSentResult().value = result
                    }else{
                        getEmailResult().value = result
                    }
                }
            })
    }

    fun updateNickname(nickname: String) {
        request(
            api()
                .updateNickname(nickname), object : Callback<Any> {
                override fun onSuccess(result: Any?) {
                    // If a user is cached, its nickname is updated and saved. userInfoLiveData is
                    // then set to that object, or to null when none was cached, before
                    // nicknameUpdateResult fires.
                    val info = getUserInfo()
                    if (info != null) {
                        info.nickname = nickname
                        api().loginManager.saveUserInfo(info)
                    }
                    getUserInfoLiveData().value = info
                    getNicknameUpdateResult().value = result
                }
            })
    }

    fun getNicknameUpdateResult() = nicknameUpdateResult
    private val nicknameUpdateResult = MutableLiveData<Any>()

    private val userInfoUpdateResult = MutableLiveData<UserInfo>()

    fun getUserInfoUpdateResult() = userInfoUpdateResult

    fun loadUserInfo() {
        request(
            api()
                .fetchUserInfo(), object : Callback<UserInfo> {
                override fun onSuccess(result: UserInfo?) {
                    // Every response is published, null included, but only a non-null one replaces
                    // the cached user info.
                    getUserInfoUpdateResult().value = result
                    if (result != null) {
                        api().loginManager.saveUserInfo(result)
                    }
                }
            },
            showLoading = false)
    }

    // 短信验证码验证
    fun verifySms(sms: String) {
        request(
            api()
                .verifySmsCode(sms), object : Callback<Any> {
                override fun onSuccess(result: Any?) {
                    // After a successful SMS check, verifyStatus is set to 0 in the cached user
                    // info and saved. bindGoogleAuth sets it to 1, so these calls move the flag
                    // between those two values.
                    val info = api().loginManager.getUserInfo()
                    info?.verifyStatus = 0
                    api().loginManager.saveUserInfo(info)
                    getCodeResult().value = result
                }
            })
    }

    // 短信和谷歌验证码验证
    fun verifySmsGoogle(sms: String, googleCode: String) {
        request(
            api()
                .verifySecurityCodes(sms, googleCode), object : Callback<Any> {
                override fun onSuccess(result: Any?) {
                    // Same cached-user update as verifySms, with the Google code checked along
                    // with the SMS code.
                    val info = api().loginManager.getUserInfo()
                    info?.verifyStatus = 0
                    api().loginManager.saveUserInfo(info)
                    getCodeResult().value = result
                }
            })
    }

    // 操作状态查询
    fun queryOperate(operateType: String) {
        request(
            api()
                .getOperationStatus(operateType), object : Callback<RealNameConfig> {
                override fun onSuccess(result: RealNameConfig?) {
                    getOperateLiveData().value = result
                }
            },
        )
    }
    // 绑定手机号
    fun bindPhone(country: String, mobile: String, smsCode: String, googleCode: String) {
        request(
            api()
                .bindMobile(country, mobile, smsCode, googleCode), object : Callback<Any> {
                override fun onSuccess(result: Any?) {
                    // Success also sets AppConfig.enabledLegacy to true, which is state shared
                    // outside this view model.
                    getBindResult().value = result
                    AppConfig.enabledLegacy=true
                }
            })
    }

    // 修改邮箱
    fun changeEmail(oldEmailCode: String, newEmail: String, newEmailCode: String, smsCode: String, googleCode: String) {
        request(
            api()
                .changeEmail(oldEmailCode, newEmail, newEmailCode, smsCode, googleCode), object : Callback<Any> {
                override fun onSuccess(result: Any?) {
                    getChangeEmailResult().value = result
                }
            })
    }

    // 绑定邮箱
    fun bindEmail(email: String, emailCode: String, smsCode: String, googleCode: String) {

        request(
            api()
                .verifyEmailBinding(email, emailCode, smsCode, googleCode), object : Callback<Any> {
                override fun onSuccess(result: Any?) {
                    // Shares bindResult with bindPhone, so observers see whichever bind finished
                    // last.
                    getBindResult().value = result
                }
            })
    }
    // 保存手势密码
    fun saveGesturePwd(gesturePwd: String) {
        // Stores the gesture password through loginManager and copies it into the cached user info
        // object when one exists.
        api().loginManager.setGesturePwd(gesturePwd)
        val info = api().loginManager.getUserInfo()
        info?.gesturePwd=gesturePwd
    }

    /**
     * verifyLoginPwd and verifyLoginCode call different endpoints and keep their results and
     * errors apart. This one sends success to tokenResult and failures to errorLiveData; the next
     * sends them to jsonLiveData and errorJsonLiveData.
     */
    fun verifyLoginPwd(loginPwd: String, smsCode: String, googleCode: String) {
        request(
            api()
                .confirmLoginSecurity(loginPwd, smsCode, googleCode), object : Callback<JsonObject> {
                override fun onSuccess(result: JsonObject?) {
                    getTokenResult().value = result
                }
            },
            errorLiveData = errorLiveData)
    }

    // 验证登陆密码等
    fun verifyLoginCode(loginPwd: String, smsCode: String, googleCode: String) {
        request(
            api()
                .verifyLoginSecurity(loginPwd, smsCode, googleCode), object : Callback<JsonObject> {
                override fun onSuccess(result: JsonObject?) {
                    getJsonLiveData().value = result
                }
            },
            errorLiveData = errorJsonLiveData)
    }



    // token 登陆
    fun loginWithHandPwd(account:String,loginPwd: String, handPwd:String) {
        // On a successful login the result is published first, and then loadFirstPage refreshes
        // the stored primary-market project id. Failures go to errorTokenLiveData, which is shared
        // with the two gesture-password calls below.
        request(
            api()
                .loginWithHandPwd(account,loginPwd,handPwd), object : Callback<LoginResult> {
                override fun onSuccess(result: LoginResult?) {
                    getLoginResult().value=result
                    loadFirstPage()
                }
            },
                errorLiveData = errorTokenLiveData)
    }

    // 校验手势密码
    fun submitGesturePwd(token: String, gesturePwd: String) {
        // submitGesturePwd and verifyGesturePwd take the same token and gesture password but call
        // setHandPassword and setHandPasswordByToken, publishing to gesturePwdResult and
        // gestureResult respectively.
        request(
            api()
                .setHandPassword(token, gesturePwd), object : Callback<Any> {
                override fun onSuccess(result: Any?) {
                    getGesturePwdResult().value = result
                }
            },
                errorLiveData = errorTokenLiveData)
    }
    // token 结果获取值
    fun verifyGesturePwd(token: String, gesturePwd: String) {
        request(
            api()
                .setHandPasswordByToken(token, gesturePwd), object : Callback<Any> {
                override fun onSuccess(result: Any?) {
                    getGestureResult().value = result
                }



            },
            errorLiveData = errorTokenLiveData)
    }

    // 获取用户信息
    fun loadGoogleImage() {

        request(
            api()
                .getUserProfile(), object : Callback<JsonObject> {

                override fun onSuccess(result: JsonObject?) {
                    // The Gson JsonObject is reparsed from its JSON text into an org.json
                    // JSONObject, which is then queried with has and get.
                    val myJsonObject = JSONObject(result.toString())
                    // Any of three early returns leaves googleKeyLiveData untouched: a missing
                    // googleImg key, an empty value, or a value with no comma.
                    if (!myJsonObject.has("googleImg")) {
                        return
                    }
                    val googleImg = myJsonObject["googleImg"].toString()
                    if (TextUtils.isEmpty(googleImg)) {
                        return
                    }

                    if (!googleImg.contains(",")) {
                        return
                    }

                     // Because a comma was found, split yields at least two parts, so headerImg[1]
                     // exists; for "a,b" it is "b" and the log prints 1.
                     val headerImg = googleImg.split(",")
                     EverestLog.debug("=====GoogleImg:====" + headerImg[1].length)
                    // googleKey is read with JSONObject.get, which throws JSONException when the
                    // key is absent.
                    getGoogleKeyLiveData().value = myJsonObject["googleKey"].toString()

                 }
            })
    }

    fun uploadImageData(imgBase64:String){
        request(
            api()
                .uploadImageData(imgBase64), object : Callback<JsonObject> {
                override fun onSuccess(result: JsonObject?) {
                    // Shares jsonLiveData with verifyLoginCode, so an observer receives either
                    // call's reply.
                    getJsonLiveData().value = result
                }
            })

    }
    fun updateCapitalPwd(capitalPwd: String, smsAuthCode: String, googleCode: String) {
        request(
            api()
                .setCapitalPassword(capitalPwd, smsAuthCode, googleCode), object : Callback<Any> {
                override fun onSuccess(result: Any?) {
                    // updateCapitalPwd and resetCapitalPwd call different endpoints, but both
                    // publish to smsResult.
                    getSmsResult().value = result
                }
            })
    }

    fun resetCapitalPwd(capitalPwd: String, smsAuthCode: String, googleCode: String) {
        request(
            api()
                .changeCapitalPassword(capitalPwd, smsAuthCode, googleCode), object : Callback<Any> {
                override fun onSuccess(result: Any?) {
                    getSmsResult().value = result
                }
            })
    }

    // 实名认证
    fun submitRealName(countryCode: String, certificateType: Int, certNum: String, userName: String, firstPhoto: String
                       , secondPhoto: String, thirdPhoto: String) {
        // The three photo strings are passed through unchanged with the certificate details, and
        // the reply goes to smsVerifyResult.
        request(
            api()
                .submitIdentity(countryCode, certificateType, certNum,
                        userName, firstPhoto, secondPhoto, thirdPhoto), object : Callback<Any> {
                override fun onSuccess(result: Any?) {
                    getSmsVerifyResult().value = result
                }
            })
    }

    // 绑定谷歌验证码
    fun bindGoogleAuth(googleKey: String, loginPwd: String, googleCode: String) {
        request(
            api()
                .bindGoogleAuth(googleKey, loginPwd, googleCode), object : Callback<Any> {
                override fun onSuccess(result: Any?) {
                    // Success sets verifyStatus to 1 in the cached user info and saves it before
                    // publishing to googleBindResult.
                    val userInfo = api().loginManager.getUserInfo()
                    userInfo?.verifyStatus = 1
                    api().loginManager.saveUserInfo(userInfo)
                    getGoogleBindResult().value = result
                }
            })
    }

    fun sendScreenAccessed(trackingScreenName: String) {
        // The reply is only logged by ScreenAccessObserver; no LiveData receives it.
        request(
            api()
                .sendScreenAccessed(trackingScreenName), ScreenAccessObserver(),
            showLoading = false)
    }

    fun loadFirstPage() {
        request(
            api()
                .getPrimaryMarketList(Pagination(page = 1, pageSize = 100)), object : Callback<PrimaryMarketListResponse> {
                override fun onSuccess(result: PrimaryMarketListResponse?) {
                    // A null response, or a null or empty projectInfoList, returns without
                    // writing, so the stored project id stays as it was; otherwise
                    // list[0].projectId is saved.
                    if (null == result) {
                        return
                    }
                    val list = result.projectInfoList
                    if (null == list || list.isEmpty()) {
                        return
                    }
                    api().preferencesHelper.setIeoProjectId(list[0].projectId)
                }
            },
            showLoading = false)
    }

}
