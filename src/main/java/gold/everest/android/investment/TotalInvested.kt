/*
 * Holds buy and sell transaction lists and reports the bought and sold amounts for the currency
 * code in PublicInfoCache, their difference, and a current value minus that difference. Each
 * getter takes only the first matching transaction, so later entries for the same currency are
 * ignored.
 */
package gold.everest.android.investment

import gold.everest.android.cache.PublicInfoCache
import gold.everest.android.util.NumberUtil

data class TotalInvested(
    private var Transaction_Buy:ArrayList<Transaction> = ArrayList(),
    private var Transaction_Sell:ArrayList<Transaction> = ArrayList()
) {

    fun getBuyAmount(): Double {
        // Returns on the first entry whose currency equals the cached code. For example, entries
        // of 5.0 and 7.0 in that currency give 5.0.
        Transaction_Buy.forEach(){
            if(it.getCurrency() == PublicInfoCache.currencyCode){
                return it.getAmount()
            }
        }
        return 0.0
    }

    fun getSellAmount(): Double {
        Transaction_Sell.forEach(){
            if(it.getCurrency() == PublicInfoCache.currencyCode){
                return it.getAmount()
            }
        }
        return 0.0
    }

    fun getNetProfit(): Double{
        return getSellAmount() - getBuyAmount()
    }

    /**
     * Multiplies marketPrice by totalEgt, formats the product to four digits, then subtracts the
     * net profit. A zero net profit returns "0" before any arithmetic.
     */
    fun formatNetRatio(totalEgt: String, marketPrice: String): String {
        if (this.getNetProfit() == 0.0) {
            return "0"
        }

        val totalCurrentPrice = NumberUtil.formatFourDigits(
            NumberUtil.multiply2(marketPrice, totalEgt.toString()).toPlainString())

        val formattedValue = (this.getNetProfit())

        var result = "0"

        // The result stays "0" when the four-digit formatting yields null.
        if (totalCurrentPrice != null) {
            result = NumberUtil.formatFourDigits(
                NumberUtil.subtract2(totalCurrentPrice, formattedValue.toString()).toPlainString())
        }
        return result
    }
}
