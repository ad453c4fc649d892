/*
 * Callbacks that KlineSocketClient invokes on open, for each channel-tagged JSON message, and on
 * errors.
 */
package gold.everest.android.socket

import org.json.JSONObject

interface SocketListener {
    fun onOpen()
    fun onMessage(json: JSONObject, channel: String)
    fun onError(e: Exception)
}
