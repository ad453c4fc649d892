/*
 * Builds the localized success text shown after a trade from its side, order kind, coin total and
 * order value. The host that resolves strings is kept in body properties, which are not part of
 * the data class's equals, hashCode, toString or copy, so a copy has no host. Each builder tries
 * the fragment first and then the activity, and returns an empty string when neither is set.
 * Callers need the secondary constructor to get non-empty text.
 */
package gold.everest.android.ui.opentrade

import android.app.Activity
import androidx.fragment.app.Fragment
import gold.everest.android.R

/**
 * Data class for trade success messages
 * Contains all parameters needed to build success messages for different UI modes
 */
data class TradeSuccessData(
    val isBuy: Boolean,
    val isMarket: Boolean,
    val totalCoin: String,
    val placeOrder: String
) {

    /**
     * Body properties, so copy() gives an instance with both of them null.
     */
    private var fragment : Fragment? = null
    private var activity : Activity? = null


    /**
     * This constructor is the only one that sets a host; the primary constructor leaves both null,
     * and every builder then returns "".
     */
    constructor(isBuy: Boolean,
                isMarket: Boolean,
                totalCoin: String,
                placeOrder: String, context: Fragment) : this(isBuy, isMarket, totalCoin, placeOrder) {
        fragment = context
    }



    /** The label the result screen shows: the limit message, or for a market order the market one. */
    val limitTitle: String get() = buildTradeMessage()
    /**
     * Computed on every access rather than stored, so each read formats the text again.
     */
    val marketSummary: String get() = buildMarketMessage()

    fun buildTradeMessage(): String {
        fragment?.let {
            // The arguments are the buy or sell title, then the coin total with the egt unit label
            // after a space, then placeOrder. For example, isBuy true with totalCoin "2" gives the
            // buy title followed by "2 " plus the unit label.
            return fragment!!.getString(R.string.open_trade_limit_success,
                if (isBuy) fragment!!.getString(R.string.buy_title) else fragment!!.getString(R.string.sell_title),
                "$totalCoin ${fragment!!.getString(R.string.egt)}", placeOrder
            )
        }

        activity?.let {
            return activity!!.getString(R.string.open_trade_limit_success,
                if (isBuy) activity!!.getString(R.string.buy_title) else activity!!.getString(R.string.sell_title),
                "$totalCoin ${fragment!!.getString(R.string.egt)}", placeOrder
            )
        }

        // Reached only when no host is set.
        return ""
    }

    /**
     * Same arguments as buildTradeMessage but without placeOrder, formatted with the simple-UI
     * string resource.
     */
    fun buildSimpleMessage(): String {

        fragment?.let {
            return fragment!!.getString(R.string.open_trade_limit_success_simplui,
                if (isBuy) fragment!!.getString(R.string.buy_title) else fragment!!.getString(R.string.sell_title),
                "$totalCoin ${fragment!!.getString(R.string.egt)}"
            )
        }

        activity?.let {
            return activity!!.getString(R.string.open_trade_limit_success_simplui,
                if (isBuy) activity!!.getString(R.string.buy_title) else activity!!.getString(R.string.sell_title),
                "$totalCoin ${fragment!!.getString(R.string.egt)}"
            )
        }

        return ""
    }

    fun buildMarketMessage(): String {

        fragment?.let {
            // Here placeOrder follows the purchased or sold word after a space, the unit label
            // gets a leading space, and totalCoin comes last; the wording depends on the
            // placeholders in open_trade_market_success1.
            return fragment!!.getString(R.string.open_trade_market_success1,
                if (isBuy) {
                    fragment!!.getString(R.string.tab_open_trade_purchased) + " ".plus(placeOrder)
                } else {
                    fragment!!.getString(R.string.tab_open_trade_sold) + " ".plus(placeOrder)
                },
                " ".plus(fragment!!.getString(R.string.egt)),
                totalCoin
            )
        }

        activity?.let {
            return activity!!.getString(R.string.open_trade_market_success1,
                if (isBuy) {
                    activity!!.getString(R.string.tab_open_trade_purchased) + " ".plus(placeOrder)
                } else {
                    activity!!.getString(R.string.tab_open_trade_sold) + " ".plus(placeOrder)
                },
                " ".plus(fragment!!.getString(R.string.egt)),
                totalCoin
            )
        }

        return ""
    }
}
