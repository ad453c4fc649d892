/*
 * Holds a user's withdrawal amounts and three deposit limits, and passes them between Android
 * components as a Parcelable. getDepositLimit picks one of the three deposit limit strings from
 * two verification flags. writeToParcel and FundLimitCreator.createFromParcel must keep the same
 * field order and types. equals and hashCode compare all nine fields.
 */
package gold.everest.android.bank.model

import android.os.Parcel
import android.os.Parcelable

class FundLimit(
        val withdrawMaxDay: Double,
        val eddDepositLimit: String,
        val withDrawAmount: Double,
        val settleAmount: Double,
        private val withdrawMin: Double,
        val noKycDepositLimt: String,
        private val withdrawMax: Double,
        val kycDepositLimt: String,
        private val withdrawMaxDayNoAuth: Double
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = FundLimitCreator()
    }

    /**
     * isEdd matters only when isKyc is true: (true, true) gives eddDepositLimit, (true, false)
     * gives kycDepositLimt, and (false, either) gives noKycDepositLimt.
     */
    fun getDepositLimit(isKyc: Boolean, isEdd: Boolean): String =
            if (isKyc) {
                if (isEdd) {
                    eddDepositLimit
                } else {
                    kycDepositLimt
                }
            } else {
                noKycDepositLimt
            }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FundLimit) return false

        // Double.compare makes NaN equal to NaN and separates 0.0 from -0.0, which keeps equals
        // consistent with the Double hash codes used below.
        return java.lang.Double.compare(withdrawMaxDay, other.withdrawMaxDay) == 0 &&
                eddDepositLimit == other.eddDepositLimit &&
                java.lang.Double.compare(withDrawAmount, other.withDrawAmount) == 0 &&
                java.lang.Double.compare(settleAmount, other.settleAmount) == 0 &&
                java.lang.Double.compare(withdrawMin, other.withdrawMin) == 0 &&
                noKycDepositLimt == other.noKycDepositLimt &&
                java.lang.Double.compare(withdrawMax, other.withdrawMax) == 0 &&
                kycDepositLimt == other.kycDepositLimt &&
                java.lang.Double.compare(withdrawMaxDayNoAuth, other.withdrawMaxDayNoAuth) == 0
    }

    override fun hashCode(): Int {
        // Folds the same nine fields that equals checks, multiplying by 31 before each one, so
        // equal instances hash alike.
        var result = withdrawMaxDay.hashCode()
        result = 31 * result + eddDepositLimit.hashCode()
        result = 31 * result + withDrawAmount.hashCode()
        result = 31 * result + settleAmount.hashCode()
        result = 31 * result + withdrawMin.hashCode()
        result = 31 * result + noKycDepositLimt.hashCode()
        result = 31 * result + withdrawMax.hashCode()
        result = 31 * result + kycDepositLimt.hashCode()
        result = 31 * result + withdrawMaxDayNoAuth.hashCode()
        return result
    }

    override fun toString(): String {
        return "FundLimit(withdrawMaxDay=$withdrawMaxDay, eddDepositLimit=$eddDepositLimit, withDrawAmount=$withDrawAmount, settleAmount=$settleAmount, withdrawMin=$withdrawMin, noKycDepositLimt=$noKycDepositLimt, withdrawMax=$withdrawMax, kycDepositLimt=$kycDepositLimt, withdrawMaxDayNoAuth=$withdrawMaxDayNoAuth)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Doubles and strings are interleaved, so the creator has to call readDouble and
        // readString in exactly this alternation; a mismatch shifts every later field.
        parcel.writeDouble(withdrawMaxDay)
        parcel.writeString(eddDepositLimit)
        parcel.writeDouble(withDrawAmount)
        parcel.writeDouble(settleAmount)
        parcel.writeDouble(withdrawMin)
        parcel.writeString(noKycDepositLimt)
        parcel.writeDouble(withdrawMax)
        parcel.writeString(kycDepositLimt)
        parcel.writeDouble(withdrawMaxDayNoAuth)
    }

    class FundLimitCreator : Parcelable.Creator<FundLimit> {
        /**
         * Kotlin evaluates named arguments in the order they are written at the call site, so
         * these reads run top to bottom and match the write order, even though they are passed by
         * name.
         */
        override fun createFromParcel(parcel: Parcel): FundLimit =
                FundLimit(
                        withdrawMaxDay = parcel.readDouble(),
                        eddDepositLimit = parcel.readString()!!,
                        withDrawAmount = parcel.readDouble(),
                        settleAmount = parcel.readDouble(),
                        withdrawMin = parcel.readDouble(),
                        noKycDepositLimt = parcel.readString()!!,
                        withdrawMax = parcel.readDouble(),
                        kycDepositLimt = parcel.readString()!!,
                        withdrawMaxDayNoAuth = parcel.readDouble()
                )

        /**
         * Returns an empty array of the requested size for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<FundLimit?> = arrayOfNulls(size)
    }
}
