/*
 * Gson-mapped order-book snapshot that holds balances, the order list, price and precision limits.
 * Its helpers format the two balances for display, and each falls back to "0" when the balance is
 * null or formatting throws, so callers always get a string.
 */
package gold.everest.android.order.detail

import com.google.gson.annotations.SerializedName
import gold.everest.android.cache.PublicInfoCache
import gold.everest.android.util.NumberUtil

data class EntrustBean(
    @SerializedName("baseCoinBalance")
    private val baseCoinBalance: String? = "",
    @SerializedName("count")
    private val count: Int = 0,
    @SerializedName("countCoinBalance")
    private val countCoinBalance: String? = "",
    @SerializedName("minPrice")
    private val minPrice: String? = "",
    @SerializedName("minVolume")
    private val minVolume: String? = "",
    @SerializedName("orderList")
    private val orderList: ArrayList<OrderItem>? = ArrayList(),
    @SerializedName("price")
    private val price: String? = "",
    @SerializedName("pricePrecision")
    private val pricePrecision: Int? = 0,
    @SerializedName("symbol")
    private val symbol: String? = "",
    @SerializedName("volumePrecision")
    private val volumePrecision: Int? = 0) {

    private var balanceFundsFormated: String = ""
    private var balanceCoinFormated: String = ""

    fun getFormattedBaseCoinBalance() : String {
        var result = "0"
        baseCoinBalance?.let {
            try {
                // Scales the base balance by the cached coinPrecision before formatting it to four
                // digits. Any exception is swallowed and leaves "0".
                result = NumberUtil.formatFourDigits(NumberUtil.parseScaled(
                    it, PublicInfoCache.coinPrecision).toPlainString())
            } catch (e: Exception) {}
        }
        return result
    }

    fun getFormattedCountCoinBalance(): String {
        var result = "0"
        countCoinBalance?.let {
            try {
                // Prefixes the cached currency symbol and formats the raw balance to four fraction
                // digits, with no precision scaling. On failure the result is a bare "0" with no
                // symbol.
                result = PublicInfoCache.currencySymbol + NumberUtil.formatFraction(it, 4)
            } catch (_: Exception) {
            }
        }
        return result
    }

    fun getBaseCoinBalance() = baseCoinBalance

    fun getCountCoinBalance() = countCoinBalance

    fun getOrderList() = orderList
}
