/*
 * Receives OkHttp logging lines and writes them to the Android log, pretty-printing JSON bodies
 * and splitting long output into pieces of 4000 characters.
 */
package gold.everest.android.data.networking

import android.util.Log

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException

import okhttp3.logging.HttpLoggingInterceptor

class HttpLogger : HttpLoggingInterceptor.Logger {
    /**
     * While this is false, both logChunked and log do nothing.
     */
    private var enabled = false

    // Logs the content in pieces of at most 4000 characters
    fun logChunked(tag: String, content: String) {
        if (enabled) {
            when {
                content.length > 4000 -> {
                    Log.d(tag, content.substring(0, 4000))
                    // Recurses on the remainder, so 9000 characters log as 4000, 4000, then 1000.
                    logChunked(tag, content.substring(4000))
                }
                else -> Log.d(tag, content)
            }
        }
    }

    override fun log(message: String) {
        if (enabled) {
            // Only text that starts with { or [ is treated as JSON; every other line is logged
            // as-is.
            if (!message.startsWith("{") && !message.startsWith("[")) {
                Log.d("ApiLogger", message)
                return
            }
            try {
                val prettyPrintJson: String = GsonBuilder().setPrettyPrinting().create().toJson(
                    JsonParser().parse(message))
                logChunked("ApiLogger", prettyPrintJson)
            } catch (m: JsonSyntaxException) {
                Log.d("ApiLogger", message)
            } catch (m: Exception) {
                m.printStackTrace()
            }
        }
    }
}
