/*
 * Runs the onboarding screens: registration, password and mobile login, re-login from stored
 * credentials, requests and checks for verification codes, and password reset. Each request method
 * passes a repository call to a base-class subscription helper and puts the result in one of the
 * LiveData fields at the bottom, which the UI observes. Login and registration add doOnNext steps.
 * These first save the account, password and token through the login manager, and only then start
 * follow-up requests such as the user info fetch or mobile binding. requestPhoneCode and
 * requestEmailCode write the contact into the stored login info, and registerAccount and reLogin
 * read it back from there. The first project id in the primary market list is cached in
 * preferences, where getUserId and hasUserId read it.
 */
package gold.everest.android.ui.onboard

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.onesignal.OneSignal
import gold.everest.android.base.BaseViewModel
import gold.everest.android.config.AppConfig
import gold.everest.android.data.networking.NetworkError
import gold.everest.android.role.ApiResponse
import gold.everest.android.role.LoginEvent
import gold.everest.android.role.RegisterResponse
import gold.everest.android.role.UserInfo
import gold.everest.android.ieo.PrimaryMarketListResponse
import gold.everest.android.bank.model.Pagination
import java.util.Date

class OnBoardViewModel : BaseViewModel() {


    fun isLoginTimeExpired(): Boolean = dataRepository.preferencesHelper.isLoginTimeExpired()


    /**
     * This override only calls addUserFirstLogin on the preferences helper; it clears no token,
     * login info or user data.
     */
    override fun clearSession() {

        dataRepository.preferencesHelper.addUserFirstLogin()
    }

    fun updateLastActive() {
        // Stores the current time, in epoch milliseconds, as the user login time.
        dataRepository.preferencesHelper.saveUserLoginTime(Date().time)
    }

    /**
     * Registers the account, then runs side-effect steps before registerResult is posted: it saves
     * the credentials and token, binds a mobile if one is stored, and fetches user info. Each step
     * runs only when the response has data.
     */
    fun registerAccount(account: String, password: String, countryCode: String, invitationCode: String, deviceId: String) {
        val observable = dataRepository.registerAccount(account,password,password,invitationCode,deviceId).doOnNext { result ->
            if (result.hasData()) {
                // A null token is saved as an empty string instead of being skipped.
                val token = result.data.token ?: ""
                val loginInfo = dataRepository.loginManager.getLoginInfo()
                loginInfo.setAccount(account)
                loginInfo.setPassword(password)
                dataRepository.loginManager.savePassword(password)
                dataRepository.loginManager.saveLoginInfo(loginInfo)
                dataRepository.loginManager.saveToken(token)
                // A mobile is stored here only if requestPhoneCode saved it earlier. An empty
                // mobile skips binding, and BindMobileCallback only logs the binding result.
                if (loginInfo.mobile.isNotEmpty()){
                    addSubscription(dataRepository.bindMobileNoCheckSave(loginInfo.getcountryCode(),loginInfo.mobile), BindMobileCallback())
                }


            }
        }
            .doOnNext { result ->
                if (result.hasData()) {
                   // Runs after the previous doOnNext has saved the token. The uid is tagged in
                   // OneSignal with an EGT prefix, so uid 42 becomes EGT42.
                   addSubscription(dataRepository.fetchUserInfo(), object : Callback<UserInfo> {
                        override fun onResult(info: UserInfo?) {
                            if (info != null) {
                                OneSignal.sendTag("uid", "EGT" + info.uid)
                                dataRepository.loginManager.saveUserInfo(info)
                            }
                        }
                    })
                }
            }
        // Posts the register response to registerResult after both doOnNext steps have run.
        subscribeRequest(observable, object : Callback<RegisterResponse> {
            override fun onResult(response: RegisterResponse?) {
                registerResult.setValue(response)
            }
        }, null, true)
    }

    /**
     * Sends a verification to the email. On a result it posts emailCodeResult, saves the email as
     * the stored account and then calls requestSmsCode with the same email, so one call leads to
     * both emailCodeResult and, later, smsTokenResult.
     */
    fun requestEmailCode(email: String) {
        addToSubscriptions(
            dataRepository.submitContactVerification(email = email), object : Callback<Any> {
                override fun onResult(data: Any?) {
                    emailCodeResult.setValue(data)
                    Log.d("OnBoardViewModel", "data = $data")
                    val loginInfo = dataRepository.loginManager.getLoginInfo()
                    loginInfo.setAccount(email)
                    dataRepository.loginManager.saveLoginInfo(loginInfo)
                    this@OnBoardViewModel.requestSmsCode(email)
                }
            })
    }

    /**
     * Logs in with an account and password. When the response has data, it saves the credentials
     * and the token read from the JSON "token" field, and only then is loginResult posted.
     */
    fun loginWithPassword(phoneEmail: String, password: String) {
        val observable = dataRepository.loginNormal(phoneEmail,password).doOnNext { result ->
            if (result.hasData()) {
                val token = result.data.get("token").asString ?: ""
                val loginInfo = dataRepository.loginManager.getLoginInfo()
                if (phoneEmail != loginInfo.account) {
                    dataRepository.loginManager.saveUserData(null)
                    dataRepository.loginManager.saveUserInfo(null)
                    dataRepository.loginManager.saveUserState(0)
                }
                dataRepository.loginManager.savePassword(password)
                loginInfo.setAccount(phoneEmail)
                loginInfo.setPassword(password)
                dataRepository.loginManager.saveLoginInfo(loginInfo)
                dataRepository.loginManager.saveToken(token)
            }
        }
        subscribeRequest(observable, object : Callback<JsonObject> {
            override fun onResult(result: JsonObject?) {
                loginResult.setValue(result)
            }
        }, null, false)
    }

    /**
     * Stores the phone as both the account and the mobile, along with its country code, before
     * posting. A later registerAccount then finds a non-empty mobile and binds it.
     */
    fun requestPhoneCode(country: String, phone: String) {
        addToSubscriptions(dataRepository.submitContactVerification(country, phone), object : Callback<Any> {
            override fun onResult(data: Any?) {
                val loginInfo = dataRepository.loginManager.getLoginInfo()
                loginInfo.setAccount(phone)
                loginInfo.setMobile(phone)
                loginInfo.setcountryCode(country)
                dataRepository.loginManager.saveLoginInfo(loginInfo)
                phoneCodeResult.setValue(data)
            }
        })
    }

    /**
     * Checks the code for the account and posts the ApiResponse to codeVerifyResult.
     */
    fun verifyCode(account: String, code: String) {
        addToSubscriptions(dataRepository.checkNumberCode(account, code), object : Callback<ApiResponse> {
            override fun onResult(result: ApiResponse?) {
                codeVerifyResult.setValue(result)
            }
        })
    }




    /**
     * Exposes errorResult, which sendSmsCode is the only request here to pass as its error target.
     */
    fun getUserInfoError(): MutableLiveData<NetworkError> = errorResult





    /**
     * Reads the project id cached by loadFirstPage or quickLogin; reLogin reaches it through
     * loadFirstPage.
     */
    fun getUserId(): Int = dataRepository.preferencesHelper.getIeoProjectId()


    /**
     * Loads page 1 with up to 100 entries and caches the project id of the first entry. A null
     * response or a null or empty list leaves the cached id unchanged. No loading indicator is
     * shown.
     */
    fun loadFirstPage() {
         request(dataRepository.getPrimaryMarketList(Pagination(page = 1, pageSize = 100)), object: Callback<PrimaryMarketListResponse>{
            override fun onResult(response: PrimaryMarketListResponse?) {
                response?.let {
                    val list = it.projectInfoList
                    if (!list.isNullOrEmpty()) {
                        dataRepository.preferencesHelper.setIeoProjectId(it.projectInfoList!![0].projectId)
                    }
                }
            }
        }, showLoading = false)

    }




    /**
     * Fetches user info, tags its uid in OneSignal and saves it. A null result changes nothing,
     * and no LiveData is posted.
     */
    fun loadUserProfile(){
        addToSubscriptions(dataRepository.fetchUserInfo(),
            object: Callback<UserInfo> {
                override fun onResult(info: UserInfo?) {
                    if (info != null) {
                        OneSignal.sendTag("uid", "EGT" + info.uid)
                        dataRepository.loginManager.saveUserInfo(info)
                    }
                }
            })

    }


    /**
     * True when the cached project id is anything other than -1.
     */
    fun hasUserId(): Boolean = dataRepository.preferencesHelper.getIeoProjectId() != -1

    /**
     * Requests an email code with an empty token. The returned string goes to smsTokenResult,
     * which sendSmsCode and sendCodeByToken also use.
     */
    fun requestSmsCode(email: String, role: Int = AppConfig.AppDefaults.emailCodeType()) {
        addToSubscriptions(dataRepository.sendEmailCode(email, "", role), object : Callback<String> {
            override fun onResult(data: String?) {
                smsTokenResult.setValue(data)
            }
        })
    }

    /**
     * Mobile or email login that also fetches user info and caches the first project id. The three
     * doOnNext steps run in order on every response with data, so the token is saved before either
     * follow-up request starts, and quickLoginResult is posted after all three.
     */
    fun quickLogin(country: String, phoneEmail: String, password: String, deviceId: String) {
        val observable = dataRepository.loginByMobile(country, phoneEmail,password,deviceId).doOnNext { result ->
            if (result.hasData()) {
                val token = result.data.token ?: ""
                val loginInfo = dataRepository.loginManager.getLoginInfo()
                // Same account-switch rule as loginWithPassword: a different account clears the
                // cached user data, user info and state.
                if (phoneEmail != loginInfo.account) {
                    dataRepository.loginManager.saveUserData(null)
                    dataRepository.loginManager.saveUserInfo(null)
                    dataRepository.loginManager.saveUserState(0)
                }
                dataRepository.loginManager.savePassword(password)
                loginInfo.setAccount(phoneEmail)
                loginInfo.setPassword(password)
                dataRepository.loginManager.saveLoginInfo(loginInfo)
                dataRepository.loginManager.saveToken(token)
            }
        }
            .doOnNext { result ->
                if (result.hasData()) {
 addSubscription(dataRepository.fetchUserInfo(), object : Callback<UserInfo> {
                        override fun onResult(info: UserInfo?) {
                            if (info != null) {
                                OneSignal.sendTag("uid", "EGT" + info.uid)
                                dataRepository.loginManager.saveUserInfo(info)
                            }
                        }
                    })
                }
            }.doOnNext{ result ->
                if (result.hasData()) {
                    // Same first-entry caching as loadFirstPage, started from inside the login
                    // chain.
                    addSubscription(dataRepository.getPrimaryMarketList(Pagination(page = 1, pageSize = 100)), object: Callback<PrimaryMarketListResponse>{
                        override fun onResult(response: PrimaryMarketListResponse?) {
                            response?.let {
                                val list = it.projectInfoList
                                if (!list.isNullOrEmpty()) {
                                    dataRepository.preferencesHelper.setIeoProjectId(it.projectInfoList!![0].projectId)
                                }
                            }
                        }
                    })
                }
            }

        subscribeRequest(observable, object : Callback<LoginEvent> {
            override fun onResult(event: LoginEvent?) {
                quickLoginResult.setValue(event)
            }
        }, null, false)
    }


    /**
     * Resets the login password for the given token and posts the result to passwordResult.
     */
    fun submitPassword(token: String, password: String) {
         addToSubscriptions(dataRepository.resetLoginPassword(token, password), object :
             Callback<Any> {
           override fun onResult(data: Any?) {
               passwordResult.setValue(data)
           }
         })
    }

    /**
     * Logs in again with the stored account and password and an empty country code, without the
     * account-switch clearing that quickLogin does. A null event saves an empty token. It then
     * posts to quickLoginResult, so quickLogin observers also see re-logins, and reloads the first
     * market page. refresh controls whether a loading indicator is shown.
     */
    fun reLogin(refresh: Boolean, deviceId: String) {
        val loginInfo = dataRepository.loginManager.getLoginInfo()
        val mobile = loginInfo.account
        val pw = loginInfo.password
         request(dataRepository.loginByMobile("",mobile,pw,deviceId), object :Callback<LoginEvent> {
             override fun onResult(event: LoginEvent?) {
                 val token = event?.token ?: ""
                 dataRepository.loginManager.saveToken(token)
                 quickLoginResult.setValue(event)
                 loadFirstPage()
             }
         }, showLoading = refresh)
    }


    /**
     * All arguments default to empty strings and to the SMS code type from AppConfig. This is the
     * only request here that passes errorResult as its error target.
     */
    fun sendSmsCode(country: String = "", mobile: String = "", token: String = "", role: Int = AppConfig.AppDefaults.smsCodeType()) {
         addToSubscriptions(dataRepository.sendSmsCode(country, mobile, token, role), object : Callback<String> {
                override fun onResult(data: String?) {
                    smsTokenResult.setValue(data)
                }
            }, errorLiveData = errorResult)
    }

    /**
     * Requests a code by token only, with an empty email, for the given role. It shares
     * smsTokenResult with the other code senders.
     */
    fun sendCodeByToken(token: String, role: Int) {
        addToSubscriptions(dataRepository.sendEmailCode("", token, role), object : Callback<String> {
            override fun onResult(data: String?) {
                smsTokenResult.setValue(data)
            }
        })
    }

    /**
     * Submits the register code with the Geetest fields, which default to 0 and empty strings, and
     * posts the JSON result to geetestResult.
     */
    fun verifyGeetest(registerCode: String, geetest: Int = 0, geetest_challenge: String = "", geetest_validate: String = "", geetest_seccode: String = "") {
        addToSubscriptions(dataRepository.submitRegisterVerification(registerCode, geetest,
            geetest_challenge, geetest_validate, geetest_seccode), object : Callback<JsonObject> {
            override fun onResult(result: JsonObject?) {
                geetestResult.setValue(result)
            }
        })
    }

    /**
     * Checks the SMS code against the token and posts the JSON result to smsResult.
     */
    fun verifySmsCode(token: String, smsCode: String) {
        addToSubscriptions(dataRepository.verifyNumberCode(token, smsCode), object :
            Callback<JsonObject> {
            override fun onResult(result: JsonObject?) {
                smsResult.setValue(result)
            }
        })
    }

    /**
     * Submits the certificate number and Google code for the token and posts the result to
     * googleResult.
     */
    fun verifyGoogleCode(token: String, certificateNumber: String, googleCode: String) {
        addToSubscriptions(dataRepository.submitCertificate(token, certificateNumber, googleCode), object :
            Callback<Any> {
            override fun onResult(data: Any?) {
                googleResult.setValue(data)
            }
        })
    }

    /**
     * Verifies the auth code with a fixed type argument and posts the result to codeCheckResult.
     */
    fun checkCode(code: String) {
        addToSubscriptions(dataRepository.verifyAuthCode(code, "2") , object : Callback<Any> {
            override fun onResult(data: Any?) {
                codeCheckResult.setValue(data)
            }
        })
    }

    /**
     * Request callbacks set these fields. quickLoginResult is shared by quickLogin and reLogin,
     * and smsTokenResult by requestSmsCode, sendSmsCode and sendCodeByToken, so an observer cannot
     * tell which call produced a value.
     */
    val emailCodeResult: MutableLiveData<Any> = MutableLiveData()
    val phoneCodeResult: MutableLiveData<Any> = MutableLiveData()
    val codeVerifyResult: MutableLiveData<ApiResponse> = MutableLiveData()
    val registerResult: MutableLiveData<Any> = MutableLiveData()
    val quickLoginResult: MutableLiveData<LoginEvent> = MutableLiveData()
    val smsTokenResult: MutableLiveData<String> = MutableLiveData()
    val errorResult: MutableLiveData<NetworkError> = MutableLiveData()
    val codeCheckResult: MutableLiveData<Any> = MutableLiveData()
    val loginResult: MutableLiveData<Any> = MutableLiveData()
    val geetestResult: MutableLiveData<JsonObject> = MutableLiveData()
    val smsResult: MutableLiveData<JsonObject> = MutableLiveData()
    val passwordResult: MutableLiveData<Any> = MutableLiveData()
    val googleResult: MutableLiveData<Any> = MutableLiveData()
}
