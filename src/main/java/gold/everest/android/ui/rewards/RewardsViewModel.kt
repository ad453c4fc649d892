/*
 * Backs a rewards screen by exposing LiveData fields that the UI observes and load methods that
 * fill them from dataRepository() calls through BaseViewModel's request, execute and
 * subscribeRequest helpers. Project detail fetched into balance is the price source for the
 * currencyValue and pointsValue mediators, which recompute whenever amountInput changes, so
 * balance must be loaded before typed amounts show non-zero results. Three paged lists (history,
 * coupons, points) each keep their own Pagination object, which the matching advance method moves
 * forward after every non-null page. loadRewardData turns account balances into display strings,
 * and submitReward posts a purchase request whose outcome lands in actionResult or errorState.
 */
package gold.everest.android.ui.rewards

import android.util.Log
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import gold.everest.android.cache.PublicInfoCache
import gold.everest.android.bank.model.AccountInfo
import gold.everest.android.bank.model.Pagination
import gold.everest.android.ieo.IeoDetail
import gold.everest.android.ieo.IeoHistoryListResponse
import gold.everest.android.ieo.PointHistoryListResponse
import gold.everest.android.ieo.PointListByTypeResponse
import gold.everest.android.ieo.PrimaryMarketInfo
import gold.everest.android.ieo.PrimaryMarketListResponse
import gold.everest.android.ieo.PurchaseIOECoinRequest
import gold.everest.android.ieo.RewardedPointListResponse
import gold.everest.android.base.BaseViewModel
import gold.everest.android.base.BaseViewModel.Callback
import gold.everest.android.data.networking.HttpResult
import gold.everest.android.data.networking.NetworkError
import gold.everest.android.util.NumberUtil as BigDecimalUtils
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import java.math.BigDecimal

class RewardsViewModel : BaseViewModel() {
    val pagingState: Pagination = Pagination()

    /**
     * Filled by loadSummary with the rewarded-points response, including null if the callback
     * delivers null.
     */
    val summary = MutableLiveData<RewardedPointListResponse>()
    val progress = MutableLiveData<Boolean>()
    /**
     * Project detail for the current project, set by loadPrimaryAccount or loadBalance; its
     * initPrice and pointsPriceText feed both mediators in init.
     */
    val balance = MutableLiveData<IeoDetail>()
    /**
     * Raw amount text typed or stepped by addAmount and subtractAmount; it is the only source of
     * currencyValue and pointsValue.
     */
    val amountInput = MediatorLiveData<String>()
    val actionResult = MutableLiveData<Any>()
    val errorState = MutableLiveData<NetworkError>()
    val currencyValue = MediatorLiveData<String>()
    val pointsValue = MediatorLiveData<String>()

    val gpsLatitude = MutableLiveData<String>()
    val gpsLongitude = MutableLiveData<String>()
    val rewardAmount = MutableLiveData<String>()
    val rewardLabel = MutableLiveData<String>()

    /**
     * Replaced only inside this class (reloadHistory), so outside callers can read the page state
     * but not swap the object.
     */
    var historyPaging = Pagination()
        private set
    val historyPage = MutableLiveData<PointListByTypeResponse>()

    init {
        amountInput.setValue("0")
        currencyValue.setValue("0")
        pointsValue.setValue("0")

        // Runs only when amountInput changes; a later change to balance does not recompute this
        // value. If balance is still null, the update is skipped and the old text stays. For
        // example, input "10" with initPrice 2.5 gives the multiply2 result, which is then scaled
        // to PublicInfoCache.pricePrecision and money-formatted.
        currencyValue.addSource(amountInput, object : Observer<String> {
            override fun onChanged(value: String?) {
                val info = balance.value
                info?.let {
                    val textString = if (value == null) "0" else BigDecimalUtils.formatFourDigits(
                        BigDecimalUtils.multiply2(value, it.initPrice.toString()).toPlainString()
                    )
                    // Fallback shown when scaling or formatting throws.
                    var outPutString = "0.00"
                    try {
                        var result : BigDecimal  = BigDecimalUtils.parseScaled(textString,PublicInfoCache.pricePrecision)
                        outPutString = BigDecimalUtils.formatMoney(result.toPlainString())
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    currencyValue.setValue(outPutString)
                }
            }
        })

        // Same flow as currencyValue, but multiplies by pointsPriceText and scales to
        // PublicInfoCache.coinPrecision; parse failures are swallowed and leave "0".
        pointsValue.addSource(amountInput, object : Observer<String> {
            override fun onChanged(value: String?) {
                val info = balance.value
                info?.let {
                    val textString = if (value == null) "0" else BigDecimalUtils.formatFourDigits(
                        BigDecimalUtils.multiply2(value, it.pointsPriceText.toString()).toPlainString()
                    )
                    var outPutString = "0"
                    try {
                        var result : BigDecimal  = BigDecimalUtils.parseScaled(textString,PublicInfoCache.coinPrecision)
                        outPutString = BigDecimalUtils.formatFourDigits(result.toPlainString())
                    } catch (ex: Exception) {
                    }
                    pointsValue.setValue(outPutString)
                }
            }
        })
    }

    var couponPaging = Pagination()
        private set
    var pointsPaging = Pagination()
        private set

    val couponsLoading = MutableLiveData<Boolean>()
    val pointsLoading = MutableLiveData<Boolean>()

    val couponsPage = MutableLiveData<IeoHistoryListResponse>()
    val pointsPage = MutableLiveData<PointHistoryListResponse>()

    /**
     * Reports a screen view; ScreenAccessLogger only logs whatever the server returns.
     */
    fun trackScreen(trackingScreenName: String) {
        request(
            dataRepository().sendScreenAccessed(trackingScreenName),
            ScreenAccessLogger(),
            showLoading = false
        )
    }

    /**
     * Drops all paging progress and immediately loads again, so the next points page comes from a
     * fresh Pagination.
     */
    fun resetPointsPaging() {
        pointsPaging = Pagination()
        loadPoints()
    }

    fun resetCouponPaging() {
        couponPaging = Pagination()
        loadCoupons()
    }

    fun loadSummary() {
        request(
            dataRepository().getRewardedPointList(),
            object : Callback<RewardedPointListResponse> {
                override fun onResult(value: RewardedPointListResponse?) {
                    summary.setValue(value)
                }
            }
        )
    }

    /**
     * Requests the page currently recorded in historyPaging for the given type; the paging only
     * advances when a non-null response arrives, so a failed or null call retries the same page
     * next time. The loading flag is pointsLoading, the same LiveData that loadPoints drives.
     */
    fun loadHistory(type: String) {
        execute(
            dataRepository().getPagedByType(historyPaging, type),
            object : Callback<PointListByTypeResponse> {
                override fun onResult(value: PointListByTypeResponse?) {
                    historyPage.setValue(value)
                    if (value != null) {
                        advanceHistoryPaging(value)
                    }
                }
            },
            isLoading = pointsLoading
        )
    }

    /**
     * Call this instead of loadHistory when the type changes or the list is refreshed, because
     * historyPaging otherwise keeps the previous page number.
     */
    fun reloadHistory(type: String) {
        historyPaging = Pagination()
        loadHistory(type)
    }

    fun loadCoupons() {
        execute(
            dataRepository().getPagedWithdrawals(couponPaging),
            object : Callback<IeoHistoryListResponse> {
                override fun onResult(value: IeoHistoryListResponse?) {
                    couponsPage.setValue(value)
                    if (value != null) {
                        advanceCouponPaging(value)
                    }
                }
            },
            isLoading = couponsLoading
        )
    }

    fun loadPoints() {
        execute(
            dataRepository().getPagedFunds(pointsPaging),
            object : Callback<PointHistoryListResponse> {
                override fun onResult(value: PointHistoryListResponse?) {
                    pointsPage.setValue(value)
                    if (value != null) {
                        advancePointsPaging(value)
                    }
                }
            },
            isLoading = pointsLoading
        )
    }

    /**
     * Builds four display strings from the account's allCoinMap: the "GPS" entry's normal and lock
     * balances go to gpsLatitude and gpsLongitude, and the PublicInfoCache.currencyCode entry's
     * normal and lock balances go to rewardLabel and rewardAmount.
     */
    fun loadRewardData() {
        request(
            dataRepository().getAccountInfo(),
            object : Callback<AccountInfo> {
                override fun onResult(v: AccountInfo?) {
                    // The balance is first turned into a Double and back to text, then scaled to 2
                    // places before formatting; a missing coin entry leaves "0".
                    val gpsNormal = v?.allCoinMap?.get("GPS")?.normalBalance?.let { it.toDouble().toString() }
                    var textString0 = "0"
                    if (gpsNormal != null) {
                        try {
                            textString0 = BigDecimalUtils.formatFourDigits(
                                BigDecimalUtils.parseScaled(gpsNormal, 2).toPlainString()
                            )
                        } catch (ex: Exception) {
                        }
                    }
                    gpsLatitude.setValue(textString0)
                    // Only rewardLabel gets the currency symbol prefix; rewardAmount below is the
                    // bare money string, and both fall back to "0.00".
                    val normalBalance = v?.allCoinMap?.get(PublicInfoCache.currencyCode)?.normalBalance
                    var textString = "0.00"
                    if (normalBalance != null) {
                        try {
                            val result = PublicInfoCache.currencySymbol + BigDecimalUtils.formatMoney(
                                BigDecimalUtils.parseScaled(normalBalance, PublicInfoCache.pricePrecision).toPlainString()
                            )
                            textString = result
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                    rewardLabel.setValue(textString)
                    val lockBalance = v?.allCoinMap?.get(PublicInfoCache.currencyCode)?.lockBalance
                    var textString1 = "0.00"
                    if (lockBalance != null) {
                        try {
                            val result = BigDecimalUtils.formatMoney(
                                BigDecimalUtils.parseScaled(lockBalance, PublicInfoCache.pricePrecision).toPlainString()
                            )
                            textString1 =  result
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                    rewardAmount.setValue(textString1)
                    val gpsLock = v?.allCoinMap?.get("GPS")?.lockBalance?.let { it.toDouble().toString() }
                    var textString2 = "0"
                    if (gpsLock != null) {
                        try {
                            val result = BigDecimalUtils.formatFourDigits(
                                BigDecimalUtils.parseScaled(gpsLock, 2).toPlainString()
                            )
                            textString2 =  result
                        } catch (ex: Exception) {
                        }
                    }
                    gpsLongitude.setValue(textString2)
                }
            },
            showLoading = false
        )
    }

    /**
     * Fetches up to 100 primary-market projects and uses only the first one. Its project id is
     * saved in preferences (or -1 when that first element is null), and its detail is loaded into
     * balance. All of this happens in doOnNext, so the subscribed NoOpCallback ignores the list
     * itself. An empty or data-less response stores nothing and leaves balance unchanged.
     */
    fun loadPrimaryAccount() {
        val observable: Observable<HttpResult<PrimaryMarketListResponse>> =
            dataRepository().getPrimaryMarketList(Pagination(page = 1, pageSize = 100)).doOnNext(object :
            Consumer<HttpResult<PrimaryMarketListResponse>> {
            override fun accept(v: HttpResult<PrimaryMarketListResponse>) {
                if (v.hasData()) {
                    if (v.data?.projectInfoList?.isNotEmpty() == true) {
                        val info: PrimaryMarketInfo? = v.data?.projectInfoList?.get(0)
                        dataRepository().preferencesHelper
                            .setIeoProjectId((info?.projectId)?: -1)
                        if (info != null) {
                            request(
                                dataRepository().getProjectInfo(info.projectId),
                                object : Callback<IeoDetail> {
                                    override fun onResult(v: IeoDetail?) {
                                        balance.setValue(v)
                                    }
                                }
                            )
                        }
                    }
                }
            }
        })
        // Subscribing is what triggers the request; without this call the doOnNext side effects
        // never run.
        subscribeRequest(
            observable,
            NoOpCallback(),
            null,
            false
        )
    }

    /**
     * Loads detail for a known project id directly, skipping the market list lookup.
     */
    fun loadBalance(projectId: Int) {
        request(
            dataRepository().getProjectInfo(projectId),
            object : Callback<IeoDetail> {
                override fun onResult(v: IeoDetail?) {
                    balance.setValue(v)
                }
            }
        )
    }

    /**
     * The request constructor takes loyalty, projectCount, projectId in that order, unlike this
     * method's parameters. Errors are routed to errorState while successful results go to
     * actionResult.
     */
    fun submitReward(projectCount: Int, loyalty: Double, projectId: Double) {
        val request = PurchaseIOECoinRequest(loyalty, projectCount, projectId)
        request(
            dataRepository().submitPayload(request),
            object : Callback<Any> {
                override fun onResult(v: Any?) {

                    actionResult.setValue(v)
                }
            },
            errorLiveData = errorState
        )
    }

    /**
     * Adds a whole number to the current text via add2 and formats to four digits; when the field
     * holds null the result is "0", not the amount.
     */
    fun addAmount(target: MutableLiveData<String>, amount: Int) {
       val current = target.value
       target.setValue(if (current == null) "0" else BigDecimalUtils.formatFourDigits(BigDecimalUtils.add2(current, amount.toString()).toPlainString()))
    }

    /**
     * Prevents negative results. Commas are stripped before comparing, and any non-numeric text
     * counts as 0. Example: current "5", amount 10 gives 5 <= 10, so the field becomes "0";
     * current "12", amount 10 goes through subtract2 on the original text.
     */
    fun subtractAmount(target: MutableLiveData<String>, amount: Int) {
        val curText  = try {
            BigDecimal(target.value?.takeIf {
                BigDecimalUtils.isNumeric(it.replace(",", ""))
            }?.replace(",", "")?: "0")
        } catch (ex: Exception) {
            BigDecimal(0)
        }
        val addAmount  = try {
            BigDecimal(amount.toString()?.takeIf {
                BigDecimalUtils.isNumeric(it.replace(",", ""))
            }?.replace(",", "")?: "0")
        } catch (ex: Exception) {
            BigDecimal(0)
        }
         if (curText <= addAmount)  {
             target.setValue("0")
         }else{
            val current = target.value
            target.setValue(if (current == null) "0" else BigDecimalUtils.formatFourDigits(BigDecimalUtils.subtract2(current, amount.toString()).toPlainString()))
        }
    }

    // Pages hold 20 entries each
    fun advanceHistoryPaging(data: PointListByTypeResponse) {
        // With page 1 and count 45, 20 < 45 moves to page 2; after page 2, 40 < 45 moves to page
        // 3; on page 3, 60 is not below 45, so loading stops and the page number stays at 3.
        historyPaging.canLoadMore = (historyPaging.page * 20) < data.count
        if (historyPaging.canLoadMore) {
            historyPaging.page = historyPaging.page + 1
        }
        historyPaging.isFirstLoad = false
    }

    /**
     * Same 20-per-page rule as the history list, applied to pointsPaging after each non-null
     * points page.
     */
    fun advancePointsPaging(data: PointHistoryListResponse) {
        pointsPaging.canLoadMore = (pointsPaging.page * 20) < data.count
        if (pointsPaging.canLoadMore) {
            pointsPaging.page = pointsPaging.page + 1
        }
        pointsPaging.isFirstLoad = false
    }

    /**
     * Same 20-per-page rule for couponPaging; isFirstLoad is cleared even when no further page
     * exists.
     */
    fun advanceCouponPaging(data: IeoHistoryListResponse) {
        couponPaging.canLoadMore = (couponPaging.page * 20) < data.count
        if (couponPaging.canLoadMore) {
            couponPaging.page = couponPaging.page + 1
        }
        couponPaging.isFirstLoad = false
    }

    /**
     * Discards the market list result because loadPrimaryAccount does its work in doOnNext.
     */
    class NoOpCallback : Callback<PrimaryMarketListResponse> {
        override fun onResult(v: PrimaryMarketListResponse?) {}
    }

    class ScreenAccessLogger : Callback<Any> {
        override fun onResult(v: Any?) {
            Log.d("sendScreenAccessed", "sendScreenAccessed$v")
        }
    }
}
