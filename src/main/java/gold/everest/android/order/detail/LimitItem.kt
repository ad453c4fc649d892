package gold.everest.android.order.detail

import android.os.Parcel
import android.os.Parcelable

/**
 * One order-book row built from a depth frame: the level's price and amount as display text
 * ("--" for an empty level), the cumulative depth up to this row as quantity and as a percentage
 * of the side's total (progress), and which side it is on.
 */
class LimitItem(
    val id: Int,
    val price: String,
    val amount: String?,
    val progress: Int,
    val quantity: Float,
    private val sell: Boolean
) : Parcelable {

    fun isSell(): Boolean = sell

    /** The sum column: the cumulative depth as text, "--" for an empty level. */
    val subtitle: String get() = if (amount == null || amount == "--") "--" else
        // The sum is added up in Float; it is shown at the level amount's scale, so 24.6437 + 5.3268 reads 29.9705, not 29.970499.
        quantity.toBigDecimal().setScale(amount.substringAfter('.', "").length, java.math.RoundingMode.HALF_UP).toPlainString()

    /** Same row contents, so the list can skip rebinding it. */
    fun isSameAs(other: LimitItem): Boolean = other.id == id && other.price == price &&
            other.amount == amount && other.progress == progress && other.quantity == quantity &&
            other.sell == sell

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(price)
        parcel.writeString(amount)
        parcel.writeInt(progress)
        parcel.writeFloat(quantity)
        parcel.writeInt(if (sell) 1 else 0)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String =
        "LimitItem(id=$id, price=$price, amount=$amount, progress=$progress, quantity=$quantity, sell=$sell)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LimitItem> = object : Parcelable.Creator<LimitItem> {
            override fun createFromParcel(source: Parcel): LimitItem = LimitItem(
                source.readInt(), source.readString() ?: "", source.readString(), source.readInt(),
                source.readFloat(), source.readInt() == 1
            )

            override fun newArray(size: Int): Array<LimitItem?> = arrayOfNulls(size)
        }
    }
}
