/*
 * Loads paged deposit and withdrawal history into LiveData, with both lists reading and advancing
 * one shared Pagination. Each success posts the page's list and then updates paging, and the reset
 * methods replace paging before loading; without a reset, switching lists continues from the other
 * list's page.
 */
package gold.everest.android.ui.funds

import androidx.lifecycle.MutableLiveData
import gold.everest.android.base.BaseViewModel
import gold.everest.android.bank.model.DepositHistory
import gold.everest.android.bank.model.DepositHistoryListData
import gold.everest.android.bank.model.Pagination
import java.util.ArrayList

class FundMainViewModel : BaseViewModel() {

    var paging = Pagination()
        private set

    val loadingState = MutableLiveData<Boolean>()
    val depositList = MutableLiveData<ArrayList<DepositHistory>>()
    val withdrawList = MutableLiveData<ArrayList<DepositHistory>>()

    fun onPageResult(data:DepositHistoryListData){
        // Example: page 2 and count 45 gives 40 < 45, so more can load and page becomes 3; at page
        // 3, 60 < 45 is false, so page stays 3.
        paging.canLoadMore = paging.page * 20 < data.getCount()
        if(paging.canLoadMore) paging.page ++
        paging.isFirstLoad = false
    }
    fun loadDeposits(){
        execute(api.getPagedTrades(paging), object : Callback<DepositHistoryListData>{
            override fun onSuccess(data: DepositHistoryListData?) {
                // A null response posts null and leaves paging unchanged.
                depositList.value = data?.getFinanceList()
                data?.let { onPageResult(it) }
            }
        }, loadingState)
    }
    fun loadWithdrawals(){
        execute(api.getPagedRecords(paging), object : Callback<DepositHistoryListData>{
            override fun onSuccess(data: DepositHistoryListData?) {
                withdrawList.value = data?.getFinanceList()
                data?.let { onPageResult(it) }
            }
        }, loadingState)
    }
    fun resetAndLoadDeposits(){
        paging = Pagination()
        loadDeposits()
    }
    fun resetAndLoadWithdrawals(){
        paging = Pagination()
        loadWithdrawals()
    }

}
