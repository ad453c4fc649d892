package gold.everest.android.data.networking

import android.content.Context
import gold.everest.android.cache.LocalDataSource
import gold.everest.android.util.DeviceInfo
import gold.everest.android.util.NetworkUtil
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the session and client headers to every request. Many calls (fiat, bank, rewards, uploads)
 * carry no token in their body, so the server finds the signed-in user through exchange-token.
 */
class HeaderInterceptor(
    private val context: Context,
    private val localDataSource: LocalDataSource
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("exchange-token", localDataSource.getToken() ?: "")
            .header("exchange-language", DeviceInfo.getLanguage())
            .header("exchange-client", "android")
            .header("appNetwork", NetworkUtil.getNetworkType(context))
            .build()
        return chain.proceed(request)
    }
}
