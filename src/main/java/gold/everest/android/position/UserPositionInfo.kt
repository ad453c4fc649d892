/*
 * Holds a user's position volumes and average entry price, and turns a market price into a
 * percentage change from that average and into a currency-prefixed profit for a given coin
 * balance. Both formatters parse the market price from its string form, treat a missing or
 * unparsable value as 0.0, log intermediate values under debug tags, and return a fallback string
 * when formatting throws.
 */
package gold.everest.android.position

import android.util.Log
import gold.everest.android.cache.PublicInfoCache
import gold.everest.android.util.NumberUtil

data class UserPositionInfo(private val sellVolume: Double? = null,
                            private val posVolume: Double? = null,
                            private val posAvgPrice:Double? = null,
                            private val buyVolume: Double? = null) {

    fun getBuyVolume() = buyVolume
    fun getPosAvgPrice() = posAvgPrice
    fun getPosVolume() = posVolume
    fun getSellVolume() = sellVolume

    /**
     * marketPriceIP may be of any type, and only its toString text is parsed as a double.
     */
    fun formatGrowthProfit(marketPriceIP: Any): String{
        val marketPrice = marketPriceIP.toString().toDoubleOrNull()
        Log.d("marketPrice", marketPrice.toString())
        Log.d("marketPriceD", marketPrice.toString().toDoubleOrNull().toString())
        val posAvgPrice = this.posAvgPrice ?: 0.0
        val marketPriceD = marketPrice?.toString()?.toDouble() ?: 0.0
        // Gives the percent change from the average price. For example, an average of 100.0 and a
        // market price of 110.0 give 10.0.
        val growthProfit = ((marketPriceD - posAvgPrice) / posAvgPrice) * 100
        Log.d("userPposAvgPrice", this.posAvgPrice.toString())
        Log.d("marketPrice", marketPriceD.toString())
        Log.d("posAvgPrice", posAvgPrice.toString())
        Log.d("growthProfit", growthProfit.toString())
        var result = "0"
        try {
            // Formats to two fraction digits and keeps "0" if formatting throws.
            result = NumberUtil.formatFraction(growthProfit.toString(), 2) + ""
        } catch (_: Exception) {
        }
        return result
    }

    fun formatTotalProfit(marketPriceIP: Any, totalBalanceCoin: String): String {
        val marketPrice = marketPriceIP.toString().toDoubleOrNull()
        Log.d("marketPrice", marketPrice.toString())
        val posAvgPrice = this.posAvgPrice ?: 0.0
        val marketPriceD = marketPrice?.toString()?.toDouble() ?: 0.0
        val growth = (marketPriceD - posAvgPrice) / posAvgPrice
        // Multiplying by 100 and dividing by 100 cancel, so growthProfit equals the growth
        // fraction. For example, an average of 100.0 and a market price of 110.0 give 0.1.
        val growthProfit = (growth * 100) / 100
        Log.d("marketPrice", marketPriceD.toString())
        Log.d("totalBalanceCoinValue", totalBalanceCoin)
        var totalBalanceCoinValue = 0.0
        // A "-" placeholder, or a balance that still fails to parse after its thousands commas are
        // removed, leaves the balance at 0.0.
        if (totalBalanceCoin != "-") {
            try {
                val strValue = totalBalanceCoin.replace(",", "").toDouble()
                totalBalanceCoinValue = strValue
            } catch (_: Exception) {
            }
        }
        val marketPriceVal = marketPriceD.toString().toDouble()
        // Multiplies the growth fraction by the balance. For example, growth of 0.1 on a balance
        // of 2,000 gives 200.0, which is shown as the currency symbol followed by 200 formatted to
        // two digits.
        val profit = (growthProfit * totalBalanceCoinValue)
        var result = PublicInfoCache.currencySymbol + "0"
        var result1 = "0"
        try {
            result = PublicInfoCache.currencySymbol + NumberUtil.formatFraction(profit.toString(), 2) + ""
        } catch (_: Exception) {
        }
        try {
            result1 = NumberUtil.formatFraction(profit.toString(), 2) + ""
        } catch (_: Exception) {
        }

        // result1 repeats the formatting without the symbol, and "-" is returned only when it ends
        // up empty.
        if (result1 != "") {
            return result
        } else {
            return "-"
        }
    }
}
