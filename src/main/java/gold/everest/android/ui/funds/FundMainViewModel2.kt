/*
 * Holds the funds data as LiveData and fills it from repository calls made through
 * BaseViewModel.request. loadBalances turns one AccountInfo into four display strings. loadAccount
 * stores the fetched user and saves it through the login manager, and loadFundSummary stores the
 * fund limit and writes it to the preferences helper, where WithdrawalFragment reads it as a first
 * value. The diligence checks read the user from getUserInfo, not from the account holder.
 */
package gold.everest.android.ui.funds

import androidx.lifecycle.MutableLiveData
import gold.everest.android.base.BaseViewModel
import gold.everest.android.cache.PublicInfoCache
import gold.everest.android.role.UserInfo
import gold.everest.android.bank.model.AccountInfo
import gold.everest.android.bank.model.FundLimit
import gold.everest.android.util.NumberUtil

class FundMainViewModel2: BaseViewModel() {

    /**
     * Display strings written only by loadBalances; each falls back to "0.00" (EGT to "0") when
     * its map entry is missing or parsing fails.
     */
    private val availableBalance = MutableLiveData<String>()
    private val totalBalance = MutableLiveData<String>()
    private val egtBalance = MutableLiveData<String>()
    /**
     * Set by loadAccount and loadFundSummary even when the response is null; the withdrawal
     * summary observer skips a null.
     */
    private val account = MutableLiveData<UserInfo>()
    private val dailyLimit = MutableLiveData<String>()
    override val loading = MutableLiveData<Boolean>()
    private val fundSummary = MutableLiveData<FundLimit>()

    companion object

    fun loadBalances() {

        // Only onSuccess writes values, so after a failed call the four holders keep whatever they
        // held before.
        val api = repository().getAccountInfo()
        request(api, object: Callback<AccountInfo>{
            override fun onSuccess(model: AccountInfo?) {



                // EGT balance
                egtBalance.value = model?.allCoinMap?.get("EGT")?.totalBalance?.let {
                    // EGT uses coinPrecision and four-digit formatting with no currency symbol; a
                    // missing EGT entry or any parse or format exception yields "0".
                    try {
                        val bd = NumberUtil.parseScaled(it, PublicInfoCache.coinPrecision)
                        NumberUtil.formatFourDigits(bd.toPlainString())
                    } catch (e: Exception) {
                        "0"
                    }
                } ?: "0"

                // Total balance, with currency symbol

                totalBalance.value = model?.allCoinMap?.get(PublicInfoCache.currencyCode)?.totalBalance?.let {
                    // Keyed by PublicInfoCache.currencyCode and prefixed with currencySymbol,
                    // while the "0.00" fallback carries no symbol. Example: with no currencyCode
                    // entry in allCoinMap, total, available and daily limit all read "0.00".
                    try {
                        val bd = NumberUtil.parseScaled(it, PublicInfoCache.pricePrecision)
                        PublicInfoCache.currencySymbol + NumberUtil.formatMoney(bd.toPlainString())
                    } catch (e: Exception) {
                        e.printStackTrace()
                        "0.00"
                    }
                } ?: "0.00"

                // Available balance (normalBalance)
                availableBalance.value = model?.allCoinMap?.get(PublicInfoCache.currencyCode)?.normalBalance?.let {
                    try {
                        val bd = NumberUtil.parseScaled(it, PublicInfoCache.pricePrecision)
                        // Available balance is read from normalBalance and carries no currency
                        // symbol.
                        NumberUtil.formatMoney(bd.toPlainString())
                    } catch (e: Exception) {
                        e.printStackTrace()
                        "0.00"
                    }
                } ?: "0.00"

                // Daily limit (normalBalance)
                dailyLimit.value = model?.allCoinMap?.get(PublicInfoCache.currencyCode)?.normalBalance?.let {
                    // Same normalBalance input, precision and formatting as the available balance,
                    // so the two strings come out equal.
                    try {
                        val bd = NumberUtil.parseScaled(it, PublicInfoCache.pricePrecision)
                        NumberUtil.formatMoney(bd.toPlainString())
                    } catch (e: Exception) {
                        e.printStackTrace()
                        "0.00"
                    }
                } ?: "0.00"

            }
        }, showError = false)
    }
    /**
     * The getters return the MutableLiveData holders themselves, not read-only views.
     */
    fun getDailyLimit(): MutableLiveData<String> {
        return dailyLimit
    }

    fun getAvailableBalance(): MutableLiveData<String> {
        return availableBalance
    }

    fun getFundSummary(): MutableLiveData<FundLimit> {
        return fundSummary
    }

    fun getAccount(): MutableLiveData<UserInfo> {
        return account
    }

    fun getTotalBalance(): MutableLiveData<String> {
        return totalBalance
    }

    fun getEgtBalance(): MutableLiveData<String> {
        return egtBalance
    }

    fun loadAccount() {
        request(repository().fetchUserInfo(), object : Callback<UserInfo> {
            override fun onSuccess(model: UserInfo?) {
                // The fetched user is published even when null, but only a non-null user is saved
                // through loginManager.
                account.value = model
                model?.let { repository().loginManager.saveUserInfo(it) }
            }
        }, showError = false)
    }

    /** Returns true if the cached user's diligence status is "1" */
    fun isDiligenceCompleted(): Boolean {
        val user = getUserInfo()
        // With no cached user, null compares unequal to "1", so the result is false.
        return user?.diligenceStatus == "1"
    }

    /** Returns true if the cached user's EDD level is 1 */
    fun isDiligenceRequired(): Boolean {
        val user = getUserInfo()
        // With no cached user this returns false, so diligence is treated as not required.
        return user != null && user.currentEddLevel == 1
    }

    /**
     * Shows network errors by default; FundMainFragment passes false, while WithdrawalFragment
     * keeps the default.
     */
    fun loadFundSummary(showNetworkError: Boolean = true) {
        request(repository().fetchFundLimit(), object : Callback<FundLimit> {
            override fun onSuccess(model: FundLimit?) {
                fundSummary.value = model
                // The saved copy is what WithdrawalFragment.setupViews shows before this request
                // returns.
                model?.let { repository().preferencesHelper.setFundLimit(it) }
            }
        }, showError = showNetworkError)
    }

}
