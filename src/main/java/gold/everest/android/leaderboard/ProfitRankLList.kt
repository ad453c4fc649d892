/*
 * Gson fills one ranked leaderboard entry with the same fields as the caller's own entry, plus a
 * mutable sn. getDisplayName picks the text shown for the user. formatTotalValue turns totalValue
 * into signed currency text exactly as the personal entry does: a sign test through
 * NumberUtil.compareNumbers, scaling to PublicInfoCache.pricePrecision, NumberUtil.formatMoney,
 * then the cached symbol in front.
 */
package gold.everest.android.leaderboard

import com.google.gson.annotations.SerializedName
import gold.everest.android.cache.PublicInfoCache
import gold.everest.android.util.NumberUtil
import gold.everest.android.util.format.removeCommas

data class ProfitRankLList(
	var sn: String = "",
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
	@SerializedName("userRank") val userRank: String? = null
) {
	// Helper function to get the display name
	fun getDisplayName(): String {
		return when {
			// A blank nickname such as "  " is skipped: the mobile number is used, or an empty
			// string when that is null too.
			!nickName.isNullOrBlank() -> nickName
			else -> mobileNumber ?: ""
		}
	}

    fun formatTotalValue(): String {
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
                // Failures after this point return the digits without the minus and without any
                // currency symbol; otherwise "0.00".
                fallbackValue = cleanValue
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
            // Any exception in symbol lookup, parsing or formatting ends here instead of reaching
            // the caller.
            e.printStackTrace()
            fallbackValue
        }
    }

}
