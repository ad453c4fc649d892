package gold.everest.android.data.model

/** Answer of fe-ex-api/gold/current_price: the coin's current price in the asked quote currency. */
class CoinPrice {
    var price: String? = null

    override fun toString(): String = "CoinPrice(price=$price)"
}
