package gold.everest.android.order.params

/**
 * A market as the trading screens need it: its symbol (e.g. "egtsgd"), the two coins of its name
 * ("EGT/SGD"), and how many decimals prices and quantities are shown with.
 */
class OrderParams(
    val isSelected: Boolean,
    val symbol: String,
    val baseCoin: String,
    val quoteCoin: String,
    val priceScale: Int,
    val quantityScale: Int
)
