/*
 * Holds a trade-list response deserialized by Gson, each Trade being one record whose numeric
 * strings are turned into display text on demand. Each getter falls back to "0" when its source
 * field is null or when formatting throws, so callers always receive a string.
 */
package gold.everest.android.data.model.order

import com.google.gson.annotations.SerializedName
import gold.everest.android.cache.PublicInfoCache
import gold.everest.android.util.NumberUtil

data class OrderDetailBean(
    @SerializedName("trade_list") val tradeList: MutableList<Trade?>,
    @SerializedName("count") private val count: Int
) {
    data class Trade(
        @SerializedName("volume") private val volume: String = "",
        @SerializedName("side") private val side: String = "",
        @SerializedName("feeCoin") private val feeCoin: String = "",
        @SerializedName("time_long") private val timeLong: Long = 0,
        @SerializedName("price") private val price: String = "",
        @SerializedName("fee") val fee: String = "",
        @SerializedName("ctime") val ctime: String = "",
        @SerializedName("deal_price") private val dealPrice: String = "",
        @SerializedName("id") private val id: Int = 0
    ) {
        private var priceFormated = ""

        /** The fill's fee with the code of the coin it was paid in, e.g. "0.12 SGD". */
        val code: String get() = "${NumberUtil.formatFourDigits(fee)} $feeCoin".trim()
        private var amountFormated = ""
        private var dealPriceFormated = ""

        /**
         * Passes volume and the coin precision cached in PublicInfoCache to
         * NumberUtil.parseScaled, renders the result with toPlainString, then applies
         * formatFourDigits; any exception along the way returns "0".
         */
        fun getFormattedVolume(): String {
            // Gson may leave the field null despite the declared type
            if (volume == null) return "0"
            return try {
                NumberUtil.formatFourDigits(
                    NumberUtil.parseScaled(
                        volume,
                        PublicInfoCache.coinPrecision
                    ).toPlainString()
                )
            } catch (e: Exception) {
                "0"
            }
        }

        /**
         * Passes 2 as the fraction argument to NumberUtil.formatFraction for dealPrice, whereas
         * getFormattedPrice passes 3 for price; either returns "0" on any exception.
         */
        fun getFormattedDealPrice(): String {
            if (dealPrice == null) return "0"
            return try {
                "${NumberUtil.formatFraction(dealPrice, 2)}"
            } catch (e: Exception) {
                "0"
            }
        }

        fun getFormattedPrice(): String {
            if (price == null) return "0"
            return try {
                "${NumberUtil.formatFraction(price, 3)}"
            } catch (e: Exception) {
                "0"
            }
        }
    }
}
