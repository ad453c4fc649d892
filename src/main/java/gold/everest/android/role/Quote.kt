package gold.everest.android.role

/**
 * The "tick" of a market's ticker frame on the websocket: the latest price and the period's open,
 * high, low, close, volume, turnover and change rate, all as decimal text.
 */
class Quote {
    var price: String? = null
    var open: String? = null
    var high: String? = null
    var low: String? = null
    var close: String? = null
    var vol: String? = null
    var amount: String? = null
    var rose: String? = null

    override fun toString(): String =
        "Quote(price=$price, open=$open, high=$high, low=$low, close=$close, vol=$vol, amount=$amount, rose=$rose)"
}
