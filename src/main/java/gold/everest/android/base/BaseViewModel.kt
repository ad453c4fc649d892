package gold.everest.android.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import gold.everest.android.api.ExchangeApi
import gold.everest.android.cache.PublicInfoCache
import gold.everest.android.data.networking.HttpError
import gold.everest.android.data.networking.HttpResult
import gold.everest.android.data.networking.NetworkError
import gold.everest.android.data.networking.NoNetworkError
import gold.everest.android.data.networking.TimeOutError
import gold.everest.android.data.networking.UnknownError
import gold.everest.android.market.coinmap.CoinMapBean
import gold.everest.android.role.UserInfo
import gold.everest.android.util.LoadingTransformers
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Base of the app's view models. The repository is set by RepositoryBinder after the no-arg
 * constructor. Requests run on the io scheduler and answer on the main thread; the shared
 * [loading] flag and [error] are what ErrorHandler shows for the screen.
 */
open class BaseViewModel : ViewModel() {

    lateinit var repository: ExchangeApi

    /** Failed requests; ErrorHandler turns each into a message or a re-login. */
    open val error = MutableLiveData<NetworkError>()

    /** True while a request that shows loading is running. */
    open val loading = MutableLiveData<Boolean>()

    private val subscriptions = CompositeDisposable()

    // The one ExchangeApi, under the names the view models and screens reach it by.
    fun repository(): ExchangeApi = repository
    val dataRepository: ExchangeApi get() = repository
    fun dataRepository(): ExchangeApi = repository
    val api: ExchangeApi get() = repository
    fun api(): ExchangeApi = repository
    fun service(): ExchangeApi = repository
    val apiService: ExchangeApi get() = repository
    fun kycApi(): ExchangeApi = repository
    val dataManager: ExchangeApi get() = repository
    fun dataManager(): ExchangeApi = repository
    fun cache(): PublicInfoCache = repository.publicInfoManager

    /** The signed-in user stored on this device, or null. */
    open fun getUserInfo(): UserInfo? = repository.loginManager.getUserInfo()
    val currentUser: UserInfo? get() = getUserInfo()

    /** The coin the user has selected. */
    fun currentCoin(): CoinMapBean = repository.publicInfoManager.getCurrentCoin()
    fun currencyInfo(): CoinMapBean = currentCoin()

    /** Forgets the signed-in user: token, user info and login state. */
    open fun clearSession() {
        repository.loginManager.saveToken("")
        repository.loginManager.saveUserInfo(null)
        repository.loginManager.saveUserState(0)
    }

    /**
     * Answers one request. [onResult] gets the data of a successful (code 0) response; by default
     * it hands it to [onSuccess], so a callback overrides whichever of the two it needs.
     */
    interface Callback<in T> {
        fun onResult(result: T?) {
            onSuccess(result)
        }

        fun onSuccess(result: T?) {}
    }

    /**
     * Sends [observable]. Failures go to [errorLiveData] when given, else to [error] unless
     * [showError] is false; [showLoading] false keeps the shared loading flag untouched.
     */
    fun <T> request(
        observable: Observable<HttpResult<T>>,
        callback: Callback<T>,
        errorLiveData: MutableLiveData<NetworkError>? = null,
        showLoading: Boolean = true,
        showError: Boolean = true
    ) = send(observable, { callback.onResult(it.data) }, errorLiveData, showLoading, showError, null)

    /** Like [request]; [isLoading] is a screen's own loading flag, set in place of the shared one. */
    fun <T> execute(
        observable: Observable<HttpResult<T>>,
        callback: Callback<T>,
        isLoading: MutableLiveData<Boolean>? = null,
        loading: Boolean = true,
        showError: Boolean = true
    ) = send(observable, { callback.onResult(it.data) }, null, loading, showError, isLoading)

    /** Like [request] with the error target and the loading switch given in order. */
    fun <T> subscribeRequest(
        observable: Observable<HttpResult<T>>,
        callback: Callback<T>,
        errorLiveData: MutableLiveData<NetworkError>?,
        showLoading: Boolean
    ) = send(observable, { callback.onResult(it.data) }, errorLiveData, showLoading, true, null)

    /** A request started from inside another one's stream: no loading shown. */
    fun <T> addSubscription(observable: Observable<HttpResult<T>>, callback: Callback<T>) =
        send(observable, { callback.onResult(it.data) }, null, false, true, null)

    fun <T> addToSubscriptions(
        observable: Observable<HttpResult<T>>,
        callback: Callback<T>,
        errorLiveData: MutableLiveData<NetworkError>? = null
    ) = send(observable, { callback.onResult(it.data) }, errorLiveData, true, true, null)

    /** Like [request], but the callback gets the whole successful [HttpResult]. */
    fun <T> requestWithResult(observable: Observable<HttpResult<T>>, callback: Callback<HttpResult<T>>) =
        send(observable, { callback.onResult(it) }, null, true, true, null)

    private fun <T> send(
        observable: Observable<HttpResult<T>>,
        onData: (HttpResult<T>) -> Unit,
        errorLiveData: MutableLiveData<NetworkError>?,
        showLoading: Boolean,
        showError: Boolean,
        loadingLiveData: MutableLiveData<Boolean>?
    ) {
        val flag = loadingLiveData ?: if (showLoading) loading else null
        observable.compose(LoadingTransformers.createTransformer<HttpResult<T>>(flag, subscriptions))
            .subscribe({ result ->
                if (result.code == 0) {
                    onData(result)
                } else {
                    postError(HttpError(result.message ?: "", result.code), errorLiveData, showError)
                }
            }, { throwable ->
                postError(toNetworkError(throwable), errorLiveData, showError)
            })
    }

    private fun postError(networkError: NetworkError, errorLiveData: MutableLiveData<NetworkError>?, showError: Boolean) {
        when {
            errorLiveData != null -> errorLiveData.value = networkError
            showError -> error.value = networkError
        }
    }

    private fun toNetworkError(throwable: Throwable): NetworkError {
        val message = throwable.message ?: throwable.toString()
        return when (throwable) {
            is SocketTimeoutException -> TimeOutError(message)
            is UnknownHostException, is ConnectException -> NoNetworkError(message)
            is retrofit2.HttpException -> HttpError(message, -1)
            else -> UnknownError(message)
        }
    }

    override fun onCleared() {
        subscriptions.clear()
        super.onCleared()
    }
}
