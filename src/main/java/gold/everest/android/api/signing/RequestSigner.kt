package gold.everest.android.api.signing

import gold.everest.android.config.AppConfig
import java.security.MessageDigest

/**
 * Signs a request's parameters in place: adds "sign", the lowercase hex MD5 of the other entries
 * sorted by key and joined as k1=v1&k2=v2..., followed by AppConfig.secretKey. Callers sign after
 * their last put, so the server can recompute the same digest from what it receives.
 */
object RequestSigner {
    const val KEY = "sign"

    @JvmStatic
    fun sign(params: MutableMap<String, String>): String {
        params.remove(KEY)
        val signature = digest(params)
        params[KEY] = signature
        return signature
    }

    /** The signature of the given entries, "sign" itself left out. */
    @JvmStatic
    fun digest(params: Map<String, String>): String {
        val text = params.entries
            .filter { it.key != KEY }
            .sortedBy { it.key }
            .joinToString("&") { "${it.key}=${it.value}" } + AppConfig.secretKey
        return MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
    }
}
