/*
 * Holds a channel, an optional timestamp string and a tick of buys and asks.
 */
package gold.everest.android.role

import com.google.gson.JsonArray

data class TransactionData(val channel: String? = null,
                           val tick: Tick?,
                           private val ts: String? = null) {
    /**
     * Both lists start empty and keep each entry as a raw JsonArray.
     */
    data class Tick(
            val buys: MutableList<JsonArray> = arrayListOf(),
            val asks: MutableList<JsonArray> = arrayListOf()
    )
}
