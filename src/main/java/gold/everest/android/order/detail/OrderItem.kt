package gold.everest.android.order.detail

import android.os.Parcel
import android.os.Parcelable
import gold.everest.android.data.model.order.OrderDetailBean

/**
 * One order of EntrustBean.orderList (order/list/new, order/list/all, v4/order/entrust_history).
 * side is "BUY" or "SELL"; type 1 is a limit order, 2 a market order. isExpanded and tradeDetails
 * belong to the summary list only: whether the row is open and the fills loaded for it.
 */
class OrderItem() : Parcelable {
    var id: Long = 0
    var side: String = ""
    var type: Int = 0
    var price: String = ""
    var volume: String = ""
    var dealVolume: String = ""
    var avgPrice: String = ""
    var status: Int = 0
    var symbol: String = ""
    var ctime: Long = 0

    var isExpanded: Boolean = false
    var tradeDetails: List<OrderDetailBean.Trade?>? = null

    val orderId: Long get() = id
    val isSell: Boolean get() = side == "SELL"

    private constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        side = parcel.readString() ?: ""
        type = parcel.readInt()
        price = parcel.readString() ?: ""
        volume = parcel.readString() ?: ""
        dealVolume = parcel.readString() ?: ""
        avgPrice = parcel.readString() ?: ""
        status = parcel.readInt()
        symbol = parcel.readString() ?: ""
        ctime = parcel.readLong()
        isExpanded = parcel.readInt() == 1
    }

    /** The parcel keeps the order's own fields and the expanded flag, not the loaded fills. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(side)
        parcel.writeInt(type)
        parcel.writeString(price)
        parcel.writeString(volume)
        parcel.writeString(dealVolume)
        parcel.writeString(avgPrice)
        parcel.writeInt(status)
        parcel.writeString(symbol)
        parcel.writeLong(ctime)
        parcel.writeInt(if (isExpanded) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderItem> = object : Parcelable.Creator<OrderItem> {
            override fun createFromParcel(source: Parcel): OrderItem = OrderItem(source)
            override fun newArray(size: Int): Array<OrderItem?> = arrayOfNulls(size)
        }
    }
}
