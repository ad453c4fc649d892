/*
 * Immutable trade-history row that can be passed between Android components as a Parcelable.
 * writeToParcel and the creator handle fields in the same order: id, price, time, quantity, then
 * isSell as an int.
 */
package gold.everest.android.order.detail

import android.os.Parcel
import android.os.Parcelable

data class MarketHistory(
    private val id: Int,
    private val price: String,
    private val time: String,
    private val quantity: String,
    private val isSell: Boolean
) : Parcelable {

    fun getPrice() =price

    fun getQuantity() = quantity

    fun getTime() = time

    fun isSell() = isSell

    /**
     * Compares every field except isSell, so two rows that differ only in side count as the same.
     */
    fun isSameAs(data: MarketHistory) = data.id == id
            && data.price == price
            && data.time == time
            && data.quantity == quantity

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(price)
        parcel.writeString(time)
        parcel.writeString(quantity)
        // The side flag is written as 1 or 0, and createFromParcel turns it back into a boolean
        // with != 0.
        parcel.writeInt((if(isSell)1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarketHistory> = MarketHistoryCreator()
    }

    class MarketHistoryCreator : Parcelable.Creator<MarketHistory> {
        override fun createFromParcel(source: Parcel): MarketHistory {
            // Reads must follow writeToParcel's order exactly. The !! calls throw if a string
            // comes back null.
            return MarketHistory(source.readInt(), source.readString()!!, source.readString()!!,
                source.readString()!!, source.readInt() != 0)
        }

        override fun newArray(size: Int): Array<MarketHistory?> {
            return arrayOfNulls(size)
        }

    }
}
