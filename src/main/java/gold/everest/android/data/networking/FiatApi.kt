/*
 * Declares Retrofit endpoints under fe-ex-api for banks, fiat balance, deposits, withdrawals and
 * their limits, plus the lucky wheel. Each method posts a RequestBody the caller builds and
 * returns an RxJava 2 Observable of the HttpResult wrapper, typed by its payload class.
 */
package gold.everest.android.data.networking

import gold.everest.android.bank.model.BankInfo
import gold.everest.android.bank.model.BankInfoDetail
import gold.everest.android.bank.model.DepositHistoryListData
import gold.everest.android.bank.model.FiatAccountBalance
import gold.everest.android.bank.model.FundLimit
import gold.everest.android.luckywheel.response.LuckyWheelConfigResponse
import gold.everest.android.luckywheel.response.LuckyWheelTotalCountResponse
import gold.everest.android.luckywheel.response.StartLuckyWheelRollResponse

import java.util.ArrayList

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

interface FiatApi {
  /**
   * The payload is declared as java.util.ArrayList, so callers get a mutable list of BankInfo.
   */
  @POST("fe-ex-api/bank/all")
  fun getAllBanks(@Body params: RequestBody): io.reactivex.Observable<HttpResult<ArrayList<BankInfo>>>

  @POST("fe-ex-api/user/bank/add")
  fun addBank(@Body params: RequestBody): io.reactivex.Observable<HttpResult<Any>>

  @POST("fe-ex-api/company/bank/info")
  fun getCompanyBankInfo(@Body params: RequestBody): io.reactivex.Observable<HttpResult<BankInfoDetail>>

  @POST("fe-ex-api/fiat/balance")
  fun getFiatBalance(@Body params: RequestBody)
          : io.reactivex.Observable<HttpResult<FiatAccountBalance>>

  /**
   * The withdrawal and deposit lists both decode into DepositHistoryListData, so that class must
   * fit both responses.
   */
  @POST("fe-ex-api/fiat/withdraw/list")
  fun listFiatWithdrawals(@Body params: RequestBody)
          : io.reactivex.Observable<HttpResult<DepositHistoryListData>>

  @POST("fe-ex-api/fiat/deposit/list")
  fun listFiatDeposits(@Body params: RequestBody)
          : io.reactivex.Observable<HttpResult<DepositHistoryListData>>

  /**
   * depositFiat and withdrawFiat type their payload as Any, so no result fields are decoded for
   * callers.
   */
  @POST("fe-ex-api/fiat/deposit")
  fun depositFiat(@Body params: RequestBody)
          : io.reactivex.Observable<HttpResult<Any>>

  /**
   * The limits come back together in one FundLimit.
   */
  @POST("fe-ex-api/fiat/depositAndWithDrawLimit")
  fun getDepositWithdrawLimit(@Body params: RequestBody)
          : io.reactivex.Observable<HttpResult<FundLimit>>

  @POST("fe-ex-api/fiat/withdraw")
  fun withdrawFiat(@Body params: RequestBody)
          : io.reactivex.Observable<HttpResult<Any>>

  /**
   * The three lucky wheel calls each decode into their own response class from
   * luckywheel.response.
   */
  @POST("fe-ex-api/luckyWheel/get_lucky_wheel_config")
  fun getLuckyWheelConfig(@Body params: RequestBody)
          : io.reactivex.Observable<HttpResult<LuckyWheelConfigResponse>>

  @POST("fe-ex-api/luckyWheel/get_total_count")
  fun getLuckyWheelTotalCount(@Body params: RequestBody)
          : io.reactivex.Observable<HttpResult<LuckyWheelTotalCountResponse>>

  @POST("fe-ex-api/luckyWheel/start_lucky_wheel_roll")
  fun startLuckyWheelRoll(@Body params: RequestBody)
          : io.reactivex.Observable<HttpResult<StartLuckyWheelRollResponse>>
}
