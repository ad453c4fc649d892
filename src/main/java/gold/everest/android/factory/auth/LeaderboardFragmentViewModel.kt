/*
 * Holds the leaderboard screen's state as LiveData fields that the fragment and its layout binding
 * read. loadTradeRank fetches one response through the base execute helper and spreads it over
 * four fields, and execute is also handed loadingLive. updateNickname sends a nickname change,
 * then saves the changed user locally and posts both the user and the raw result. resetPageState
 * replaces the pagination state and reloads.
 */
package gold.everest.android.factory.auth

import android.util.Log
import androidx.lifecycle.MutableLiveData
import gold.everest.android.base.BaseViewModel
import gold.everest.android.role.UserInfo
import gold.everest.android.bank.model.Pagination
import gold.everest.android.leaderboard.LeaderboardRankResponse
import gold.everest.android.leaderboard.PersonalInfo
import gold.everest.android.leaderboard.ProfitRankLList
import gold.everest.android.leaderboard.TradeRank

open class LeaderboardFragmentViewModel : BaseViewModel() {

    val infoLive = MutableLiveData<TradeRank>()

    val summaryLive = MutableLiveData<PersonalInfo>()

    val rankLive = MutableLiveData<java.util.ArrayList<ProfitRankLList>>()

    val secondRankLive = MutableLiveData<java.util.ArrayList<ProfitRankLList>>()

    /**
     * Replaced with a fresh Pagination only by resetPageState.
     */
    var pageState = Pagination()

    /**
     * Handed to execute with the rank request.
     */
    val loadingLive = MutableLiveData<Boolean>()

    val userLive = MutableLiveData<UserInfo>()

    val resultLive = MutableLiveData<Any>()

    // The fragment reference is accepted but not kept
    fun attachFragment(fragment: LeaderboardFragment) {
    }

    fun updateNickname(nickname: String) {
        execute(dataManager().updateNickname(nickname), object : Callback<Any> {

            override fun onSuccess(result: Any?) {
               // The stored user is changed and saved only when one exists. userLive is set either
               // way, so it can receive null.
               val currentUser = getUserInfo()
                if (currentUser != null) {
                    currentUser.nickname = nickname
                    dataManager().loginManager.saveUserInfo(currentUser)
                }
                userLive.value = currentUser
                resultLive.value = result
            }
        })
    }



    fun loadTradeRank() {
        val dataObservable = dataManager().getTradeRankList()
        execute(dataObservable,
            object : Callback<LeaderboardRankResponse> {
                override fun onSuccess(response: LeaderboardRankResponse?) {
                    Log.d(">>","getTradeRankList$response")
                    // A null response sets all four fields to null.
                    rankLive.value = response?.profitRankList
                    secondRankLive.value = response?.profitRankLostList
                    summaryLive.value = response?.personalInfo
                    infoLive.value = response?.tradeRank
                }

            }
            ,loadingLive)
    }

    fun resetPageState() {
        pageState = Pagination()
        // The reload runs after pageState is replaced, so it starts from the fresh state.
        loadTradeRank()
    }
}
