/*
 * Gson fills the caller's own leaderboard entry, and two members turn its totalValue into display
 * text or a sign test. Both read totalValue as text, strip commas and ask
 * NumberUtil.compareNumbers whether it ranks below "0.00". For display, the minus is dropped, the
 * digits are scaled to PublicInfoCache.pricePrecision and passed through NumberUtil.formatMoney,
 * and the cached currency symbol goes in front.
 */
package gold.everest.android.leaderboard

import com.google.gson.annotations.SerializedName
import gold.everest.android.cache.PublicInfoCache
import gold.everest.android.util.NumberUtil
import gold.everest.android.util.format.removeCommas

data class PersonalInfo(
	@SerializedName("id") val id: Long? = null,
	@SerializedName("uid") val uid: Long? = null,
	@SerializedName("symbol") val symbol: String? = null,
	@SerializedName("totalInputCost") val totalInputCost: Long? = null,
	@SerializedName("totalValue") val totalValue: Double? = null,
	@SerializedName("profitLossPer") val profitLossPer: Double? = null,
	@SerializedName("createTime") val createTime: Long? = null,
	@SerializedName("updateTime") val updateTime: Long? = null,
	@SerializedName("nickName") val nickName: String? = null,
	@SerializedName("mobileNumber") val mobileNumber: String? = null,
	@SerializedName("userRank") val userRank: String? = null,
) {

    fun formatTotalValue(): String {
        // Kotlin renders a null totalValue as the text "null" here, which then goes through the
        // same parsing path.
        val personalInfoTotalValue = totalValue.toString()
        // Returned when formatting fails: the unsigned value for negatives, else "0.00"
        var fallbackValue = "0.00"
        return try {
            var currencySymbol = PublicInfoCache.currencySymbol

            // Check if the value is negative
            val isNegative = try {
                if (personalInfoTotalValue.isNotEmpty()) {
                    val cleaned = personalInfoTotalValue.removeCommas()
                    NumberUtil.compareNumbers(cleaned, "0.00") < 0
                } else false
            } catch (_: Exception) {
                false
            }

            // Negative values get "- " before the currency symbol
            val formattedValue = if (isNegative) {
                val cleanValue =
                    personalInfoTotalValue.removePrefix("-") // remove negative sign
                // Recorded before formatting so any later failure returns the unsigned digits,
                // with neither sign nor currency symbol.
                fallbackValue = cleanValue
                // Example: -12.5 gives "12.5" for formatting and a prefix of "- " followed by the
                // cached symbol.
                currencySymbol = "- " + PublicInfoCache.currencySymbol
                cleanValue
            } else {
                personalInfoTotalValue
            }

            // Scale the unsigned value and format it as money
            val finalValue = NumberUtil.formatMoney(
                NumberUtil.parseScaled(
                    formattedValue.removePrefix("-"), PublicInfoCache.pricePrecision
                )
                    .toPlainString()
            )
            "$currencySymbol$finalValue"
        } catch (e: Exception) {
            e.printStackTrace()
            fallbackValue
        }
    }

    /**
     * True unless compareNumbers ranks the comma-free text below "0.00"; a comparison error also
     * yields true, since the inner false is inverted.
     */
    val isNonNegative: Boolean
        get() {
            val cleaned = totalValue.toString().removeCommas()
            return try {
                if (!cleaned.isNullOrEmpty()) {
                    val c = cleaned.removeCommas()
                    NumberUtil.compareNumbers(c, "0.00") < 0
                } else false
            } catch (_: Exception) {
                false
            } == false
        }
}
