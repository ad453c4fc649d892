package gold.everest.android.util

import com.google.gson.Gson
import gold.everest.android.tracking.TrackingEvent

/**
 * Builds the market socket's requests and the channel names its frames carry, per market symbol
 * (e.g. "egtsgd"). A request is {"event":"sub"|"req"|"unsub","params":{"cbId":symbol,"channel":...}};
 * "sub" starts a stream on that channel, "req" asks once for a snapshot ("data"), "unsub" stops it.
 */
object PriceFormatter {

    /** A channel with the request sent for it. */
    class Topic(val channel: String, val message: String)

    /** The ticker (latest quote, frames with "tick"): its "sub" request, or with isChannel its channel. */
    fun format(symbol: String, isChannel: Boolean = false): String {
        val channel = "market_${symbol}_ticker"
        return if (isChannel) channel else request("sub", symbol, channel)
    }

    private fun request(event: String, symbol: String, channel: String): String =
        Gson().toJson(TrackingEvent(event, TrackingEvent.EventParams(symbol, channel)))

    private fun topic(event: String, symbol: String, channel: String) =
        Topic(channel, request(event, symbol, channel))

    object Formatter {
        /** The order book (frames with tick.buys / tick.asks). */
        fun depth(symbol: String) = topic("sub", symbol, "market_${symbol}_depth_step0")

        /** Live trades (frames with "tick"). */
        fun trade(symbol: String) = topic("sub", symbol, "market_${symbol}_trade_ticker")

        /** The recent trades snapshot, answered once on the trade channel with "data". */
        fun tradeHistory(symbol: String) = topic("req", symbol, "market_${symbol}_trade_ticker")

        /** Live candles of a period such as "60min" or "1day"; subscribe = false stops them. */
        fun kline(symbol: String, period: String, subscribe: Boolean = true) =
            topic(if (subscribe) "sub" else "unsub", symbol, "market_${symbol}_kline_${period}")

        /** The candle history of a period, answered once on the kline channel with "data". */
        fun klineHistory(symbol: String, period: String) =
            topic("req", symbol, "market_${symbol}_kline_${period}")
    }
}
