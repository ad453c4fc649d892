/*
 * Holds observable position and balance values for data binding and derives display strings from
 * them. Each property setter notifies the BR id given to bindable, so bound views refresh when a
 * value is set. The getters then read the current coin balance, quote price, average price and
 * UserPositionInfo. They format these with NumberUtil and with the currency symbol and precision
 * from PublicInfoCache, and fall back to fixed defaults when parsing fails.
 */
package gold.everest.android.ui.common.position

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import gold.everest.android.cache.PublicInfoCache
import gold.everest.android.role.Quote
import gold.everest.android.position.UserPositionInfo
import gold.everest.android.util.NumberUtil as BigDecimalUtils
import gold.everest.android.util.DelegateFactory.Companion.bindable
import gold.everest.android.util.format.removeCommas

// The second argument of bindable is the generated BR id notified on change.
class PositionViewModel : BaseObservable() {

    @get:Bindable
    var totalBalanceCoin: String by bindable("", 69)

    @get:Bindable
    var availableBalanceCoin: String by bindable("", 3)

    @get:Bindable
    var totalBalanceCash: String by bindable("", 68)

    @get:Bindable
    var unitGold: String by bindable("", 74)

    @get:Bindable
    var unitGoldG: String by bindable("", 75)

    @get:Bindable
    var tick: Quote by bindable(Quote(), 65)

    @get:Bindable
    var totalInvested: String by bindable("", 72)

    @get:Bindable
    var availableEGT: String by bindable("0", 5)

    @get:Bindable
    var frozenEGT: String by bindable("0", 31)

    @get:Bindable
    var profitPerLoss: String by bindable("", 53)

    @get:Bindable
    var setProfitLossText: String by bindable("", 58)

    @get:Bindable
    var growthPercentage: String by bindable("", 33)

    @get:Bindable
    var sellVolume: String by bindable("0", 57)

    @get:Bindable
    var posVolume: String by bindable("0", 51)

    @get:Bindable
    var posAvgPrice: String by bindable("0", 49)

    @get:Bindable
    var userPositionInfo: UserPositionInfo by bindable(UserPositionInfo(), 79)

    @get:Bindable
    var buyVolume: String by bindable("0", 11)

    /**
     * Empty input counts as non-negative; otherwise commas are stripped and the number is compared
     * with zero, so "1,234.50" gives true and "-0.01" gives false. Text that throws during parsing
     * gives true.
     */
    fun isNotNegative(valueuserPositionInfoGrowth: String) = try {
        if (valueuserPositionInfoGrowth.isEmpty()) true else BigDecimalUtils.compareNumbers(valueuserPositionInfoGrowth.removeCommas(), "0.00") >= 0
    } catch (e: Exception) {
        true
    }

    /**
     * Multiplies the coin balance by the quote price, passes the result through formatFourDigits,
     * rescales it to the cached price precision and prefixes the currency symbol; any exception
     * leaves "0.00" without a symbol.
     */
    fun getFormattedTotalBalance(): String {
        var v = "0.00"
        val totalBalanceCoin = totalBalanceCoin
        val tick = tick.price
        val totalPrice = if (totalBalanceCoin == null) {
            "0"
        } else {
            BigDecimalUtils.formatFourDigits(BigDecimalUtils.multiply2(totalBalanceCoin, tick.toString()).toPlainString())
        }
        if (totalPrice != null) {
            val totalBalance = totalPrice
            try {
                v = PublicInfoCache.currencySymbol + BigDecimalUtils.formatMoney(BigDecimalUtils.parseScaled(totalBalance, PublicInfoCache.pricePrecision).toPlainString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return v
    }

    /**
     * Builds its result by the same steps, and with the same defaults, as
     * getFormattedTotalBalance.
     */
    fun getFormattedTotalBalanceAlt(): String {
        var v = "0.00"
        val totalBalanceCoin = totalBalanceCoin
        val tick = tick.price
        val totalPrice = if (totalBalanceCoin == null) {
            "0"
        } else {
            BigDecimalUtils.formatFourDigits(BigDecimalUtils.multiply2(totalBalanceCoin, tick.toString()).toPlainString())
        }
        if (totalPrice != null) {
            val totalBalance = totalPrice
            try {
                v = PublicInfoCache.currencySymbol + BigDecimalUtils.formatMoney(BigDecimalUtils.parseScaled(totalBalance, PublicInfoCache.pricePrecision).toPlainString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return v
    }

    fun getFormattedPosAvgPrice(): String {
        val posAvgPrice = posAvgPrice.toString()
        var v = "-"
        val posAvgPriceText = PublicInfoCache.currencySymbol + posAvgPrice
        if (posAvgPrice.toDoubleOrNull() != null) {
            if (posAvgPrice.toDoubleOrNull() != 0.0) {
                v = posAvgPriceText
            }
        }
        return v
    }

    fun getFormattedGrowth(): String {
        // Growth comes from UserPositionInfo using the current quote price; a null result or a
        // formatting exception returns "0", and otherwise the value is formatted with two fraction
        // digits.
        val growth = userPositionInfo.formatGrowthProfit(tick.price.toString())
        var v = "0"
        if (growth != null) {
            try {
                v = "${BigDecimalUtils.formatFraction(growth, 2)}"
            } catch (e: Exception) {
                // keeps the default when the value can't be parsed
            }
        }
        return v
    }

    fun getPosProfitText(): String {
        // Leaves the profit text entirely to UserPositionInfo, passing it the quote price and the
        // coin balance.
        return userPositionInfo.formatTotalProfit(tick.price.toString(), totalBalanceCoin)
    }

    fun isPosAvgPriceZero(): Boolean {
        // True exactly when getFormattedPosAvgPrice returns "-", that is, for text that is not
        // numeric or is zero.
        return posAvgPrice.toString().toDoubleOrNull() == null || posAvgPrice.toString().toDoubleOrNull() == 0.0
    }
}
