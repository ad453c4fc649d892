/*
 * Holds one deposit record as an immutable Parcelable so it can be passed between Android
 * components, and turns its raw fields into display text. The amount is formatted with the shared
 * currency settings in PublicInfoCache, the date with TimeFormatter, and one specific server
 * status text is swapped for a string resource. writeToParcel and
 * DepositHistoryCreator.createFromParcel work as a pair: they must write and read the ten fields
 * in the same order and with the same types, including the presence flag that comes before the
 * optional updatedAt.
 */
package gold.everest.android.bank.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import gold.everest.android.R
import gold.everest.android.cache.PublicInfoCache
import gold.everest.android.util.NumberUtil
import gold.everest.android.util.TimeFormatter

/**
 * Deposit History
 */
class DepositHistory(
    /**
     * Deposit time
     */
    private val createdAt: Long,
    /**
     * Deposit currency
     */
    private val symbol: String,
    /**
     * Deposit amount
     */
    private val amount: Double,
    /**
     * Payment voucher
     */
    private val transferVoucher: String,
    /**
     * Company card
     */
    private val companyCard: String,
    /**
     * Processing status text
     */
    private val statusText: String,
    /**
     * User Card
     */
    private val userCard: String,
    /**
     * Confirmation amount
     */
    private val settledAmount: Double,
    /**
     * Status
     */
    private val status: Int,
    /**
     * Processing time
     */
    private val updatedAt: Long?,
) : Parcelable {

    fun getCreatedAt(): Long {
        return createdAt
    }

    /**
     * Converts the Double to its Kotlin string form (for example 1.5 becomes "1.5") and scales it
     * with NumberUtil.parseScaled to the cached price precision. The result is then formatted with
     * NumberUtil.formatMoney and prefixed with the cached currency symbol. Any exception along the
     * way is printed and yields "0.00" with no currency symbol, so the method returns a string
     * instead of throwing.
     */
    fun getFormattedAmount(): String {
        var money = "0.00"
        amount.toString().let {
            money = try {
                PublicInfoCache.currencySymbol + NumberUtil.formatMoney(
                    NumberUtil.parseScaled(it, PublicInfoCache.pricePrecision).toPlainString()
                )
            } catch (e: Exception) {
                e.printStackTrace()
                "0.00"
            }
        }

        return money
    }

    fun getFormattedDate(): String {
        return TimeFormatter.format(createdAt)
    }

    fun getStatusText(): String {
        return statusText
    }

    /**
     * Whether the deposit is still pending
     */
    fun isPending() = status == RequestStatus.PENDING.ordinal

    /**
     * Status text for display; the unpaid text is shown as the localized pending string
     */
    fun getDisplayStatus(context: Context): String {
        // The match is exact and case-sensitive, so any other status text, including a translation
        // or different spacing, is returned unchanged.
        return if (statusText == "Payment not received yet") {
            context.getString(R.string.pending)
        } else {
            statusText
        }
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(createdAt)
            writeString(symbol)
            writeDouble(amount)
            writeString(transferVoucher)
            writeString(companyCard)
            writeString(statusText)
            writeString(userCard)
            writeDouble(settledAmount)
            writeInt(status)
            // updatedAt is nullable, so an Int flag (1 present, 0 absent) goes first and the Long
            // follows only when the value is present; createFromParcel reads the flag to decide
            // whether to read the Long. For example, a null updatedAt writes only 0.
            updatedAt?.let {
                writeInt(1)
            } ?: run {
                writeInt(0)
            }
            updatedAt?.let {
                writeLong(it)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DepositHistory) return false
        // Doubles are compared with compareTo, so NaN equals NaN and 0.0 differs from -0.0, which
        // matches the Double.hashCode values used in hashCode.
        return createdAt == other.createdAt && symbol == other.symbol && amount.compareTo(other.amount) == 0 && transferVoucher == other.transferVoucher && companyCard == other.companyCard && statusText == other.statusText && userCard == other.userCard && settledAmount.compareTo(other.settledAmount) == 0 && status == other.status && updatedAt == other.updatedAt
    }

    override fun hashCode(): Int {
        // Combines the same ten fields as equals by multiplying by 31 at each step, so equal
        // objects produce equal hashes.
        var result = createdAt.hashCode()
        result = 31 * result + symbol.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + transferVoucher.hashCode()
        result = 31 * result + companyCard.hashCode()
        result = 31 * result + statusText.hashCode()
        result = 31 * result + userCard.hashCode()
        result = 31 * result + settledAmount.hashCode()
        result = 31 * result + status
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DepositHistory(" +
                "createdAt=$createdAt, " +
                "symbol=$symbol, " +
                "amount=$amount, " +
                "transferVoucher=$transferVoucher, " +
                "companyCard=$companyCard, " +
                "statusText=$statusText, " +
                "userCard=$userCard, " +
                "settledAmount=$settledAmount, " +
                "status=$status, " +
                "updatedAt=$updatedAt" +
                ")"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DepositHistory> = DepositHistoryCreator()
    }

    class DepositHistoryCreator : Parcelable.Creator<DepositHistory> {
        /**
         * Reads in the same order writeToParcel writes. Each !! relies on writeToParcel having
         * written a non-null String, since all five string fields are non-null.
         */
        override fun createFromParcel(source: Parcel): DepositHistory = DepositHistory(source.readLong(), source.readString()!!, source.readDouble(), source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!, source.readDouble(), source.readInt(), if (source.readInt() != 0) source.readLong() else null)

        override fun newArray(size: Int): Array<DepositHistory?> = arrayOfNulls(size)
    }
}
