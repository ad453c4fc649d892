/*
 * Backs the withdrawal and deposit screens: each method sends one api request through execute and
 * posts the success result into its own LiveData. Some results are also kept: loadBalanceInfo
 * stores the FundLimit in preferences, which DepositFragment reads at setup, and loadUserInfo
 * saves the user to loginManager, where the KYC and EDD checks read it. loadBalance reads
 * preferences directly with no request.
 */
package gold.everest.android.ui.funds

import androidx.lifecycle.MutableLiveData
import gold.everest.android.base.BaseViewModel
import gold.everest.android.bank.model.BalanceInfo
import gold.everest.android.bank.model.BankInfoDetail
import gold.everest.android.bank.model.DepositHistory
import gold.everest.android.bank.model.DepositHistoryListData
import gold.everest.android.bank.model.DepositRequest
import gold.everest.android.bank.model.FiatAccountBalance
import gold.everest.android.bank.model.FundLimit
import gold.everest.android.bank.model.Pagination
import gold.everest.android.bank.model.WithdrawalRequest
import gold.everest.android.role.UserInfo
import java.util.ArrayList

class FundWithdrawViewModel : BaseViewModel() {
    val withdrawResult = MutableLiveData<Any>()
    val firstBank = MutableLiveData<BalanceInfo>()
    val transferResult = MutableLiveData<Any>()
    val bankList = MutableLiveData<BankInfoDetail>()
    val records = MutableLiveData<ArrayList<DepositHistory>?>()
    private var paging = Pagination()
    val balance = MutableLiveData<Double>()
    val userInfo = MutableLiveData<UserInfo?>()
    val balanceInfo = MutableLiveData<FundLimit?>()

    fun withdraw(
        amount: String,
        smsCode: String,
        googleCode: String,
        userWithdrawBankId: String
    ) {
        // Success lands in transferResult, while submitTransfer fills withdrawResult.
        execute(
                api.submitWithdraw(
                        WithdrawalRequest(
                                userWithdrawBankId = userWithdrawBankId,

                                amount = amount,
                                smsAuthCode = smsCode,
                                googleCode = googleCode
                        )
                ),
                object : Callback<Any>{
                    override fun onSuccess(data: Any?) {
                        transferResult.value = data
                    }
                })
    }
    fun loadBankInfo() {
        execute(api.getFiatBalance(), object : Callback<FiatAccountBalance>{
            override fun onSuccess(data: FiatAccountBalance?) {
                // Posts null when the response or its map is null.
                firstBank.value = data?.getAllCoinMap()?.get(0)
            }
        })
    }
    fun loadBanks() {
        execute(api.getCompanyBankInfo(), object : Callback<BankInfoDetail>{
            override fun onSuccess(data: BankInfoDetail?) {
                bankList.value = data
            }
        })
    }
    fun loadBalance() {
        val dailyAmount = api.preferencesHelper.dailyDeposit
        // Reads the cached daily deposit synchronously; a missing record or amount gives 0.0.
        balance.value = dailyAmount?.amount?:0.0
    }
    fun loadBalanceInfo(loading: Boolean = true){
        execute(api.fetchFundLimit(), object : Callback<FundLimit>{
            override fun onSuccess(data: FundLimit?) {
                // Posted before saving; a null result is posted but not saved, so the cached
                // FundLimit keeps its last value.
                balanceInfo.value = data
                data?.let { api.preferencesHelper.setFundLimit(it) }
            }
        }, loading = loading)
    }
    fun loadRecords() {
        execute(api.getPagedTrades(paging), object : Callback<DepositHistoryListData>{
            override fun onSuccess(data: DepositHistoryListData?) {
                // paging is never changed in this class, so each call asks for the same page.
                records.value = data?.getFinanceList()
            }
        }, loading = false)
    }
    fun loadUserInfo() {
        execute(api.fetchUserInfo(), object : Callback<UserInfo>{
            override fun onSuccess(data: UserInfo?) {
                userInfo.value = data
                data?.let {
                    api.loginManager.saveUserInfo(it)
                }
            }
        }, loading = false)
    }

    /** Missing user info gives false in all three. */
    fun isKycApproved(): Boolean {
        // Reads the user cached in loginManager, which loadUserInfo refreshes; no request is made
        // here.
        return api.loginManager.userInfo?.kycStatus == 1
    }
    fun isKycVerified(): Boolean {
        return api.loginManager.userInfo?.kycLevel == 1
    }
    /** Enhanced due diligence done, as the withdrawal tab reads it. */
    val isEDDApproved: Boolean get() = api.loginManager.userInfo?.currentEddLevel == 1
    fun loadSettings(){
        execute(api.requestOperationAuth(), object : Callback<Any>{
            // The result is dropped; no LiveData changes on success.
            override fun onSuccess(data: Any?) {
            }
        })
    }
    fun submitTransfer(
        amount: String,
        bankId: String?,
        googleCode: String? = "",
        smsCode: String? = ""
    ) {
        // Field mapping: bankId fills transferVoucher, smsCode refType and googleCode refId, with
        // each null turned into "".
        val request = DepositRequest(
                transferVoucher = (bankId?:""),
                amount = amount,
                refType = (smsCode?:""),
                refId = (googleCode?:"")
        )
        execute(api.submitDeposit(request), object : Callback<Any>{
            override fun onSuccess(data: Any?) {
                withdrawResult.value = data
            }
        })
    }
}
