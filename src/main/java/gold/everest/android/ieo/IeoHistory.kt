/*
 * Represents one subscription history record and formats it for display. The money values
 * payAmount and investPrice go through PublicInfoCache.pricePrecision and NumberUtil.formatMoney;
 * on failure they print the stack trace and fall back to "0.00". Coin amounts go through
 * coinPrecision and formatFourDigits and fall back to "0" without logging. getStatusColor maps the
 * numeric status to a color resource resolved against the given Context. Equality covers status
 * and the numeric fields only.
 */
package gold.everest.android.ieo

import android.content.Context
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import gold.everest.android.R
import gold.everest.android.cache.PublicInfoCache
import gold.everest.android.util.NumberUtil
import gold.everest.android.util.TimeFormatter

class IeoHistory {
    /**
     * Statuses 1 and 5 share brownishOrangeTwo and 2 gives grassyGreen. Statuses 3 and 4, and any
     * other value, resolve to transparent, so an unknown status shows no color instead of failing.
     */
    @ColorInt
    fun getStatusColor(context: Context) = when (status) {
        1 -> ContextCompat.getColor(context, R.color.brownishOrangeTwo)
        2 -> ContextCompat.getColor(context, R.color.grassyGreen)
        3 -> ContextCompat.getColor(context, R.color.transparent)
        4 -> ContextCompat.getColor(context, R.color.transparent)
        5 -> ContextCompat.getColor(context, R.color.brownishOrangeTwo)
        else -> ContextCompat.getColor(context, R.color.transparent)
    }

    private var status = 0
    private var statusContentRes: Int = 0
    private var points: String? = null
    private var subscribedEGT: String? = null
    private var time: String? = null
    private var payAmount = 0.0
    val payAmountText: String
        get() = payAmount.toString().let {
            // The currency symbol is prepended only on success; on failure the text is "0.00" with
            // no symbol.
            try {
                NumberUtil.formatMoney(NumberUtil.parseScaled(it, PublicInfoCache.pricePrecision).toPlainString()).let {
                    "${PublicInfoCache.currencySymbol}$it"
                }
            } catch (e: Exception) {
                e.printStackTrace()
                "0.00"
            }
        }
    private var payAmountData: String? = null
    private var payPointsAmount = 0.0
    private var investPriceData: String? = null
    private var investPrice = 0.0//当前项目的平摊价
    val payPointsAmountText: String
        get() = payPointsAmount.toString().let {
            // Unlike the money getters, a failure here is swallowed without logging.
            try {
                NumberUtil.formatFourDigits(NumberUtil.parseScaled(it, PublicInfoCache.coinPrecision).toPlainString())
            } catch (e: Exception) {
                "0"
            }
        }
    private var investAmount = 0.0//当前项目的投资数量
    private var investGotAmount = 0.0//当前项目的投资获得到的数量
    /**
     * Passed to TimeFormatter.formatTime as its seconds argument.
     */
    private var ctime: Long = 0
    val formattedCtime: String
        get() = TimeFormatter.formatTime(seconds = ctime)
    /**
     * The got and invested amounts are formatted separately and joined with "/". A failure on one
     * side shows "0" for that side only, while the other side still formats.
     */
    val investGotText: String
        get() = "${investGotAmount.toString().let {
            try {
                NumberUtil.formatFourDigits(NumberUtil.parseScaled(it, PublicInfoCache.coinPrecision).toPlainString())
            } catch (e: Exception) {
                "0"
            }
        }}/${investAmount.toString().let {
            try {
                NumberUtil.formatFourDigits(NumberUtil.parseScaled(it, PublicInfoCache.coinPrecision).toPlainString())
            } catch (e: Exception) {
                "0"
            }
        }}"

    val investPriceText: String
        get() = investPrice.toString().let {
            try {
                // Same steps as payAmountText but without the currency prefix.
                NumberUtil.formatMoney(NumberUtil.parseScaled(it, PublicInfoCache.pricePrecision).toPlainString())
            } catch (e: Exception) {
                e.printStackTrace()
                "0.00"
            }
        }

    /**
     * Only status and the six numeric fields are compared. points, subscribedEGT, time,
     * statusContentRes and the *Data strings are ignored, so records that differ only in those
     * fields are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IeoHistory) return false

        if (status != other.status) return false
        if (payAmount.compareTo(other.payAmount) != 0) return false
        if (ctime != other.ctime) return false
        if (investPrice.compareTo(other.investPrice) != 0) return false
        if (investAmount.compareTo(other.investAmount) != 0) return false
        if (investGotAmount.compareTo(other.investGotAmount) != 0) return false
        if (payPointsAmount.compareTo(other.payPointsAmount) != 0) return false

        return true
    }

    /**
     * Mirrors equals field for field with multiplier 31, so equal records hash alike.
     */
    override fun hashCode(): Int {
        var result = status
        result = 31 * result + payAmount.hashCode()
        result = 31 * result + ctime.hashCode()
        result = 31 * result + investPrice.hashCode()
        result = 31 * result + investAmount.hashCode()
        result = 31 * result + investGotAmount.hashCode()
        result = 31 * result + payPointsAmount.hashCode()
        return result
    }

    override fun toString(): String {
        return "IEOHistory(status=$status, payAmount=$payAmount, ctime=$ctime, " +
                "investPrice=$investPrice, investAmount=$investAmount, " +
                "investGotAmount=$investGotAmount, payPointsAmount=$payPointsAmount)"
    }

}
