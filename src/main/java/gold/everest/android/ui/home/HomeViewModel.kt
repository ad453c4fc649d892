/*
 * Backs the home screen. Each load method sends one dataRepository request through BaseViewModel's
 * execute, request or addSubscription, then writes the answer into LiveData the screen observes,
 * or into the login manager, preferences or public-info store. The Pagination objects
 * noticeRequest and pagingRequest live as long as the view model; each notification answer
 * advances pagingRequest. loadLeaderboardFlags saves the server's role list, and checkLeaderboards
 * replays the same menu-code checks from that saved copy. Features reads the saved list for the
 * lucky wheel.
 */
package gold.everest.android.ui.home

import android.util.Log
import androidx.lifecycle.MutableLiveData
import gold.everest.android.cache.PublicInfoCache
import gold.everest.android.role.AccountInfo
import gold.everest.android.role.AppVersion
import gold.everest.android.role.UserInfo
import gold.everest.android.role.RoleAcessList
import gold.everest.android.role.WebUserRoleResponse
import gold.everest.android.bank.model.AccountInfo as BankAccountInfo
import gold.everest.android.bank.model.FundLimit
import gold.everest.android.bank.model.Pagination
import gold.everest.android.ieo.IeoDetail
import gold.everest.android.ieo.PrimaryMarketListResponse
import gold.everest.android.luckywheel.response.LuckyWheelConfigResponse
import gold.everest.android.luckywheel.response.LuckyWheelTotalCountResponse
import gold.everest.android.market.bean.NoticeBean
import gold.everest.android.data.model.notification.NotificationData
import gold.everest.android.base.BaseViewModel
import gold.everest.android.config.AppConfig
import gold.everest.android.data.networking.HttpResult
import gold.everest.android.util.NumberUtil as BigDecimalUtils
import gold.everest.android.util.DecimalUtil
import io.reactivex.functions.Consumer

class HomeViewModel : BaseViewModel() {
    /**
     * Passed to execute as the loading flag for notice requests.
     */
    private val noticeLoading = MutableLiveData<Boolean>()
    private var noticeRequest = Pagination()
    val notice = MutableLiveData<NoticeBean>()
    val noticeItems = MutableLiveData<NoticeBean.NoticeInfo>()
    val totalBalance = MutableLiveData<String>()
    val localBalance = MutableLiveData<String>()
    val gpsBalance = MutableLiveData<String>()
    val userProfile = MutableLiveData<UserInfo>()
    private val count = MutableLiveData<String>()
    val primaryData = MutableLiveData<IeoDetail>()
    val luckyWheelData = MutableLiveData<LuckyWheelTotalCountResponse>()
    var luckyWheelConfig = MutableLiveData<LuckyWheelConfigResponse>()
    var versionInfo = MutableLiveData<AppVersion>()


    /**
     * The two balances show "-" until loadAccountBalance answers; gpsBalance starts null.
     */
    init {
        count.setValue("0")
        totalBalance.setValue("-")
        localBalance.setValue("-")
    }

    fun loadNotices() {
        // Every call sends the same noticeRequest, which nothing in this class changes.
        execute(dataRepository.getPagedMessages(noticeRequest), object : Callback<NoticeBean> {
            override fun onResult(item: NoticeBean?) {
                // notice receives null answers too, which clears it.
                notice.setValue(item)
                if (item != null){
                    Log.d("", "NoticeBean Count ${item.count}")
                    // noticeItems is updated only when count is above 0, so an empty answer leaves
                    // the previous first notice in place.
                    if(item.count > 0)
                        noticeItems.setValue(item.noticeInfoList.first())
                }
            }
        }, isLoading = noticeLoading)
    }


    fun loadUser() {

            request(dataRepository.fetchUserInfo(), object :Callback<UserInfo>{
                override fun onResult(userInfo: UserInfo?) {
                    // A null answer clears userProfile, but the user already saved in loginManager
                    // stays, because only non-null users are saved.
                    userProfile.setValue(userInfo)
                    if(userInfo!=null) dataRepository.loginManager.saveUserInfo(userInfo)
                }
            })
    }

    fun loadLeaderboardFlags() {
        request(dataRepository.webUserRole(), object : Callback<WebUserRoleResponse> {
            override fun onResult(item: WebUserRoleResponse?) {
                if (item != null) {
                    // The whole response is saved before any checks, so checkLeaderboards can
                    // repeat them later from the cache.
                    dataRepository.loginManager.saveUserRole(item)


                    // first() throws when no entry has the menu code. The catch then skips every
                    // later step, so a missing "leaderboards" entry also skips the "simpleUI"
                    // check.
                    try {
                        val roleList = item.webUserRole.roleAcessList

                        val findStat =  roleList.filter { it.menuCode=="leaderboards" }


                        val checkRole = findStat.first()
                        val leaderboard = checkRole.acessStatus
                        // Only status 1 sets the flag. Nothing here sets it back to false, so once
                        // it is enabled it stays enabled for this view model.
                        if (leaderboard == 1L)
                            leaderboardsEnabled.setValue(true)



                        // The "simpleUI" entry, despite the variable names, drives the global
                        // AppConfig switch.
                        val findAccess =  roleList.filter { it.menuCode=="simpleUI" }
                        val checkAccess = findAccess.first()
                        val accessLeaderboard = checkAccess.acessStatus
                        if (accessLeaderboard == 1L)
                            AppConfig.setEnabled(true)
                    } catch (e: Exception) {
                        Log.e("get_level_user", "get_level_user ${e.message}")
                    }
                }
            }
        })
    }

    fun checkLeaderboards() : WebUserRoleResponse? {
        // Reads the role response saved by loadLeaderboardFlags; it is null until one has been
        // saved.
        val userInfo = dataRepository.loginManager.getUserRole()
        if (userInfo != null) {
            try {
                val roleList = userInfo.webUserRole.roleAcessList
                val findRole =  roleList.filter { it.menuCode=="leaderboards" }
                val checkRole = findRole.first()
                val leaderboard = checkRole.acessStatus
                if (leaderboard == 1L)
                    leaderboardsEnabled.setValue(true)


                // As in loadLeaderboardFlags, AppConfig follows the "simpleUI" entry, while
                // Features checks a separate "luckyWheel" entry.
                val findLuckyWheel =  roleList.filter { it.menuCode=="simpleUI" }
                val checkLuckyWheel = findLuckyWheel.first()
                val luckyWheel = checkLuckyWheel.acessStatus
                if (luckyWheel == 1L)
                    AppConfig.setEnabled(true)
            } catch (e: Exception) {
                Log.d("", "isShowLeaderboards ${e.message}")
            }
        }
        // The cached response is returned whether or not the checks above threw.
        return userInfo
    }



    fun trackScreen(trackingScreenName : String) {
        // The result is only logged by ScreenAccessedCallback; nothing observable changes.
        request(dataRepository.sendScreenAccessed(trackingScreenName),
            ScreenAccessedCallback())
    }

    fun checkAppVersion() {
        execute(dataRepository.checkVersion(), object :Callback<AppVersion>{
            override fun onResult(kycInfo: AppVersion?) {
                try {
                    Log.d("checkAppVersionNUpdate", "$kycInfo")
                    // On a null answer, !! throws and the catch swallows it, so versionInfo keeps
                    // its previous value.
                    versionInfo.setValue(kycInfo!!)
                } catch (e : Exception){
                    Log.d("checkAppVersionNUpdate", "$e")
                }
            }
        })
    }

    fun loadAnnouncements() {
        execute(dataRepository.getPublicInfo(), object : Callback<AccountInfo> {
            override fun onResult(item: AccountInfo?) {
                if (item != null)
                    // Only the public-info store is updated; no LiveData here reflects the answer.
                    dataRepository.publicInfoManager.saveConfig(item)
            }
        })
    }

    fun loadAccountBalance(){
        request(dataRepository.getAccountInfo(), object : Callback<BankAccountInfo> {
            override fun onResult(item: BankAccountInfo?) {
                Log.d("getAccountBalance", "totalPointsBalance")

                // The EGT entry's normalBalance is scaled by the cached coin precision and
                // formatted to four digits. A missing entry or a parse failure both show "0".
                totalBalance.setValue(item?.allCoinMap?.get("EGT")?.normalBalance.takeIf { it != null }?.let {
                    try {
                        BigDecimalUtils.formatFourDigits(BigDecimalUtils.parseScaled(it, PublicInfoCache.coinPrecision).toPlainString())
                    }catch (e:Exception) {
                        "0"
                    }
                } ?: "0"
                )

                // With "RM" as the current coin the amount has no symbol; otherwise currencySymbol
                // is prefixed. Both fallbacks are a plain "0.00", without a symbol.
                if (PublicInfoCache.currentCoin == "RM")
                    localBalance.setValue(item?.allCoinMap?.get(PublicInfoCache.currencyCode)?.normalBalance.takeIf { it != null }?.let {
                        try {
                            BigDecimalUtils.formatMoney(BigDecimalUtils.parseScaled(it, PublicInfoCache.pricePrecision).toPlainString())
                        } catch (e: Exception) {
                            e.printStackTrace()
                            "0.00"
                        }
                    }?: "0.00")
                else
                    localBalance.setValue(item?.allCoinMap?.get(PublicInfoCache.currencyCode)?.normalBalance.takeIf { it != null }?.let {
                        try {
                            PublicInfoCache.currencySymbol +
                                    BigDecimalUtils.formatMoney(BigDecimalUtils.parseScaled(it, PublicInfoCache.pricePrecision).toPlainString())
                        } catch (e: Exception) {
                            e.printStackTrace()
                            "0.00"
                        }
                    }?: "0.00")


                gpsBalance.setValue(item?.allCoinMap?.get("GPS")?.normalBalance.takeIf { it != null }?.let{
                    it.toDouble().toString().let {
                        try {
                            BigDecimalUtils.formatFourDigits(BigDecimalUtils.parseScaled(it, 2).toPlainString())
                        } catch (e: Exception) {
                            "0"
                        }
                    }
                })
                Log.d("getAccountBalance", "${gpsBalance.value}")

            }
        })
    }

    /**
     * Taken from the stored user on each read; it is null when no user is saved.
     */
    val level: Int? get() {
        val user = dataRepository.loginManager.getUserInfo()
       return user?.level
    }

    fun loadPrimaryData() {
        // A single page of up to 100 projects is requested, and only the first project is used.
        val observable = dataRepository.getPrimaryMarketList(Pagination(page = 1, pageSize = 100)).doOnNext(object :
            Consumer<HttpResult<PrimaryMarketListResponse>> {
            override fun accept(result: HttpResult<PrimaryMarketListResponse>) {
                if (result.hasData()){
                    if(!result.data?.projectInfoList.isNullOrEmpty()){
                        val primaryMarketInfo = result.data?.projectInfoList?.get(0)
                        // The -1 fallback is stored only if that first list element is itself
                        // null.
                        dataRepository.preferencesHelper.setIeoProjectId(primaryMarketInfo?.projectId ?: -1)
                        val api = dataRepository
                        if (primaryMarketInfo != null) {
                            // A second request for the project's details is nested inside the
                            // first one's doOnNext; its answer feeds primaryData. When the list is
                            // empty or missing, neither the stored id nor primaryData changes.
                            addSubscription(api.getProjectInfo(primaryMarketInfo.projectId), object :
                                Callback<IeoDetail> {
                                override fun onResult(ieoDetail: IeoDetail?) {
                                    primaryData.setValue(ieoDetail)
                                }
                            })
                        }

                    }
                }
            }
        })
        // Subscribing here is what triggers the doOnNext work above; the callback itself does
        // nothing.
        execute(observable, EmptyCallback())
    }

    private class EmptyCallback : BaseViewModel.Callback<PrimaryMarketListResponse> {
        // the response is already handled in doOnNext
        override fun onResult(item: PrimaryMarketListResponse?) {}
    }

    private class ScreenAccessedCallback : BaseViewModel.Callback<Any> {
        override fun onResult(item: Any?) {
            // Logs the server's answer, including null.
            Log.d("sendScreenAccessed", "sendScreenAccessed$item")
        }

    }

    fun loadStatus() {
        request(dataRepository.fetchFundLimit(), object : Callback<FundLimit> {
            override fun onResult(item: FundLimit?) {
                // A null answer leaves the previously stored fund limit in place.
                if (item != null) dataRepository.preferencesHelper.setFundLimit(item)
            }
        })
    }

    fun getCachedLevel(): Int {
        // Returns the IEO project id that loadPrimaryData stored.
        return dataRepository.preferencesHelper.getIeoProjectId()
    }

    fun loadLuckyWheelConfig() {

        execute(dataRepository.getLuckyWheelConfig(), object : Callback<LuckyWheelConfigResponse> {
            override fun onResult(config: LuckyWheelConfigResponse?) {
                try {
                    Log.d("LuckyWheelConfig", "$config")
                    val helper = dataRepository.preferencesHelper
                    // The config is stored in preferences before it is published. A null answer
                    // throws at !! and is caught, so neither is updated.
                    helper.setLuckyWheelConfig(config!!)
                    luckyWheelConfig.setValue(config)
                }  catch (e : Exception){
                    Log.d("LuckyWheelConfigErrror", "$e")
                }
            }
        })

    }

    fun loadLuckyWheelData() {

        execute(dataRepository.getLuckyWheelTotalCount(), object : Callback<LuckyWheelTotalCountResponse> {
            override fun onResult(data: LuckyWheelTotalCountResponse?) {
                try {
                    Log.d("LuckyWheelData", "$data")
                    val helper = dataRepository.preferencesHelper
                    // Same order and null handling as loadLuckyWheelConfig: the count is stored
                    // first, then published, and a null answer changes nothing.
                    helper.setLuckyWheelTotalCount(data!!)
                    luckyWheelData.setValue(data)
                }  catch (e : Exception){
                    Log.d("LuckyWheelErrror", "$e")
                }
            }
        })

    }

    private val notificationLoading = MutableLiveData<Boolean>()
    val notificationData = MutableLiveData<NotificationData>()
    /**
     * Kept across loadNotificationPage calls; only updateNotificationPaging changes it.
     */
    private var pagingRequest = Pagination()

    fun loadNotificationPage(messageType: Int) {

        // The same pagingRequest is sent whatever messageType is given.
        execute(dataRepository.getPagedMessagesByType(messageType, pagingRequest),
            object : Callback<NotificationData> {
                override fun onResult(item: NotificationData?) {
                    notificationData.setValue(item)
                    if (item != null)
                        // Paging advances only on non-null answers; a null answer still clears
                        // notificationData.
                        updateNotificationPaging(item)
                    Log.d(DecimalUtil.TAG, "==NotificationViewModel Data From Server=====data:$item=====")
                }
            }, notificationLoading)
    }

    fun updateNotificationPaging(data: NotificationData) {
        // pages hold 20 notifications; more remain while fewer than the total have been loaded
        pagingRequest.canLoadMore = pagingRequest.page * 20 < data.total
        if (pagingRequest.canLoadMore)
            pagingRequest.page ++
        pagingRequest.isFirstLoad = false
    }

    /**
     * Starts false; only the leaderboards role checks set it, and only to true.
     */
    var leaderboardsEnabled = MutableLiveData<Boolean>(false)

    /** The chosen country, currency and coin live in the public-info store. */
    val currencyManager: PublicInfoCache get() = cache()

    /** The stored user the drawer header shows until loadUser answers. */
    val summary: UserInfo? get() = getUserInfo()

    /** The signed-in user's store, read for the switches its cached role list grants. */
    val userRepository: UserRepository get() = UserRepository()

    /**
     * A new instance is built on every userRepository read, so each getFeatures call reads the
     * role list as currently saved.
     */
    inner class UserRepository {
        // With no saved role response the list is empty, and every switch reads false.
        fun getFeatures(): Features = Features(dataRepository.loginManager.getUserRole()?.webUserRole?.roleAcessList.orEmpty())
    }

    /** Feature switches: a menuCode granted with access status 1. */
    class Features(private val roles: List<RoleAcessList>) {
        /**
         * Needs both the "luckyWheel" menu code and status 1 on the same entry.
         */
        fun isLuckyWheelEnabled(): Boolean = roles.any { it.menuCode == "luckyWheel" && it.acessStatus == 1L }
    }

    /** Signs out: forgets the session and clears this device's user data, keeping the per-user maps. */
    fun logout() {
        clearSession()
        dataRepository.preferencesHelper.resetPreservingState()
    }

    /** Reloads the header's balances and the lucky-wheel badge, e.g. after a spin. */
    fun refresh() {
        loadAccountBalance()
        loadLuckyWheelData()
    }
}
