/*
 * Carries an IEO purchase confirmation between Android components as a Parcelable: writeToParcel
 * flattens the five constructor values, and IeoConfirmDataCreator, exposed as CREATOR, rebuilds
 * them in the same order. amountDisplay formats the amount on demand, and equals and hashCode
 * cover the same five values.
 */
package gold.everest.android.ieo

import android.os.Parcel
import android.os.Parcelable
import gold.everest.android.util.NumberUtil as BigDecimalUtils

class IeoConfirmData(
    val projectId: Int,
    val amount: Double,
    val price: Double,
    val points: String,
    val purchaseCost: String
) : Parcelable {
    private var amountDisplayData: String = ""

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel; swapping amount and price
     * here would silently exchange the two doubles on the receiving side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(projectId)
        parcel.writeDouble(amount)
        parcel.writeDouble(price)
        parcel.writeString(points)
        parcel.writeString(purchaseCost)
    }

    class IeoConfirmDataCreator : Parcelable.Creator<IeoConfirmData> {
        /**
         * Reads int, double, double, string, string; the non-null assertions would throw on a null
         * string, which writeToParcel never writes because both string properties are non-null.
         */
        override fun createFromParcel(parcel: Parcel): IeoConfirmData {
            return IeoConfirmData(
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<IeoConfirmData?> {
            return arrayOfNulls(size)
        }
    }

    // Formatted amount, or "0" when formatting fails
    val amountDisplay: String
        get() = try {
            // Recomputed on every read; nothing is cached.
            BigDecimalUtils.showSNormal(amount)
        } catch (e: java.lang.Exception) {
            "0"
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IeoConfirmData) return false

        return projectId == other.projectId
                && amount.compareTo(other.amount) == 0
                && price.compareTo(other.price) == 0
                && points == other.points
                && purchaseCost == other.purchaseCost
    }

    override fun hashCode(): Int {
        var result = projectId
        result = 31 * result + amount.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + points.hashCode()
        result = 31 * result + purchaseCost.hashCode()
        return result
    }

    override fun toString(): String {
        return "IEOConfirmData(projectId=$projectId, amount=$amount, price=$price, points=$points, purchaseCost=$purchaseCost)"
    }


    companion object {
        @JvmField
        val CREATOR = IeoConfirmDataCreator()
    }
}
