package gold.everest.android.role

import com.google.gson.annotations.SerializedName

/**
 * A live-trades frame on the websocket: its tick holds the trades made since the last frame.
 * A trade-history answer carries a plain list of the same items.
 */
class HistoryMessage {
    @SerializedName("tick")
    var data: HistoryData = HistoryData()

    class HistoryData {
        var items: List<HistoryItem> = ArrayList()
    }

    /** One trade: time as "yyyy-MM-dd HH:mm:ss", side "BUY" or "SELL". */
    class HistoryItem {
        var time: String = ""
        var price: String = ""
        var quantity: String = ""
        var side: String = ""
    }
}
