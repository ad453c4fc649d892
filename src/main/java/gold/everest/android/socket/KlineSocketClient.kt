/*
 * Runs a WebSocket client for AppConfig.socketUrl that starts connecting as soon as it is
 * constructed. Binary frames are gzip-decompressed. Any payload containing "ping" is sent back
 * with "ping" swapped for "pong". Every other payload is parsed as JSON and passed to the
 * SocketListener together with its "channel" field. Text frames and close events are ignored, and
 * sendMessage sends only while the socket is open, otherwise it connects first.
 */
package gold.everest.android.socket

import gold.everest.android.config.AppConfig
import gold.everest.android.util.EverestLog
import gold.everest.android.util.GzipUtil
import org.java_websocket.client.WebSocketClient
import org.java_websocket.exceptions.WebsocketNotConnectedException
import org.java_websocket.handshake.ServerHandshake
import org.json.JSONObject
import java.net.URI
import java.net.URISyntaxException
import java.nio.ByteBuffer

class KlineSocketClient @Throws(URISyntaxException::class) constructor(
    private val listener: SocketListener
) : WebSocketClient(URI(AppConfig.socketUrl)) {

    override fun onOpen(handshake: ServerHandshake?) {
        listener.onOpen()
    }

    override fun onMessage(message: String?) {
        // Do nothing
    }

    override fun onMessage(buffer: ByteBuffer?) {
        super.onMessage(buffer)
        if (buffer == null) return
        val decompressed = GzipUtil.decompressGzip(buffer.array())
        EverestLog.debug("Data Received: $decompressed")

        if (!decompressed.isNullOrBlank()) {
            // This matches "ping" anywhere in the payload and replaces every occurrence, so
            // {"ping":5} is answered with {"pong":5}. Such a payload never reaches the listener.
            if (decompressed.contains("ping")) {
                send(decompressed.replace("ping", "pong"))
            } else {
                try {
                    val json = JSONObject(decompressed)
                    // getString throws when "channel" is absent, and the catch below then drops
                    // the message, as it does for non-JSON text.
                    listener.onMessage(json, json.getString("channel"))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onClose(code: Int, reason: String?, remote: Boolean) {
    }

    override fun onError(ex: Exception?) {
        ex?.let {
            listener.onError(it)
        }
    }

    /**
     * This runs after the WebSocketClient constructor, so the URI is already set. In
     * Java-WebSocket, connect() returns at once and the handshake completes on its own thread,
     * with onOpen firing later.
     */
    init {
        try {
            connect()
            print("webSocket URL")
            print(AppConfig.socketUrl)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun sendMessage(msg: String) {
        if (isOpen) {
            try {
                EverestLog.debug("SendMessage Socket: $msg")
                send(msg)
            } catch (ex: WebsocketNotConnectedException) {
                ex.printStackTrace()
            }
        } else {
            try {
                connect()
                send(msg)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun disconnect() {
        // closeBlocking waits for the close handshake to finish, so calling this on the main
        // thread blocks it.
        if (isOpen) closeBlocking()
    }
}
