/*
 * Backs a lucky-wheel screen with three LiveData fields, each filled by its own API request sent
 * through the inherited execute helper. Each load method sends one request and, on success, stores
 * the response in its matching field for observers to pick up.
 */
package gold.everest.android.factory.network

import androidx.lifecycle.MutableLiveData
import gold.everest.android.base.BaseViewModel
import gold.everest.android.luckywheel.response.LuckyWheelConfigResponse
import gold.everest.android.luckywheel.response.LuckyWheelTotalCountResponse
import gold.everest.android.luckywheel.response.StartLuckyWheelRollResponse

open class LeaderboardViewModel : BaseViewModel() {

  init {
    // a live data is created here that nothing keeps
    MutableLiveData<Any>()
  }

  val rankingLiveData: MutableLiveData<LuckyWheelTotalCountResponse> = MutableLiveData()
  var summaryLiveData: MutableLiveData<LuckyWheelConfigResponse> = MutableLiveData()
  var typeLiveData: MutableLiveData<StartLuckyWheelRollResponse> = MutableLiveData()

  /**
   * The type string goes to startLuckyWheelRoll unchanged, and each call sends a new roll request.
   */
  fun loadType(type: String) {
    execute(
        api.startLuckyWheelRoll(type),
        object : Callback<StartLuckyWheelRollResponse> {
          override fun onSuccess(response: StartLuckyWheelRollResponse?) {
            // setValue notifies active observers at once and must run on the main thread.
            typeLiveData.setValue(response!!)
          }
        }
    )
  }

  fun loadSummary() {
    execute(
        api.getLuckyWheelConfig(),
        object : Callback<LuckyWheelConfigResponse> {
          override fun onSuccess(response: LuckyWheelConfigResponse?) {
            summaryLiveData.setValue(response!!)
          }
        }
    )
  }

  /**
   * The total-count response goes to rankingLiveData, the only one of the three fields declared
   * val.
   */
  fun loadRanking() {
    execute(
        api.getLuckyWheelTotalCount(),
        object : Callback<LuckyWheelTotalCountResponse> {
          override fun onSuccess(response: LuckyWheelTotalCountResponse?) {
            rankingLiveData.setValue(response!!)
          }
        }
    )
  }
}
