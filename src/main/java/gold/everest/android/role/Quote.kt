package gold.everest.android.role

import gold.everest.android.util.NumberUtil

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

    /** The market's name (e.g. "EGT/SGD"): the frame doesn't carry it, the screen receiving it sets it. */
    var name: String? = null

    /** The period's change in price, close less open, signed: "+1.25" or "-0.5"; null while either is missing. */
    val changeBalance: String?
        get() {
            if (!NumberUtil.isNumeric(close) || !NumberUtil.isNumeric(open)) return null
            val change = NumberUtil.subtract2(close, open)
            return (if (change.signum() > 0) "+" else "") + NumberUtil.formatFraction(change.toPlainString(), 4)
        }

    override fun toString(): String =
        "Quote(price=$price, open=$open, high=$high, low=$low, close=$close, vol=$vol, amount=$amount, rose=$rose)"
}
