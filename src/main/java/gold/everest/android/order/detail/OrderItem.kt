package gold.everest.android.order.detail

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import gold.everest.android.R
import gold.everest.android.cache.PublicInfoCache
import gold.everest.android.data.model.order.OrderDetailBean
import gold.everest.android.util.DelegateFactory
import gold.everest.android.util.NumberUtil
import gold.everest.android.util.TimeFormatter
import java.math.BigDecimal

/**
 * One order of EntrustBean.orderList (order/list/new, order/list/all, v4/order/entrust_history).
 * side is "BUY" or "SELL"; type 1 is a limit order, 2 a market order. isExpanded and tradeDetails
 * belong to the summary list only: whether the row is open and the fills loaded for it.
 */
class OrderItem() : BaseObservable(), Parcelable {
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

    /** Bound as property 26: the order cards show or hide their fills when it changes. */
    var isExpanded: Boolean by DelegateFactory.bindable(false, 26)
    var tradeDetails: List<OrderDetailBean.Trade?>? = null
    /** Set by the simple-UI history cell: its card shows the total instead of the status. */
    var isSimpleUi: Boolean = false

    val orderId: Long get() = id
    val isSell: Boolean get() = side == "SELL"

    /** The side as the server writes it ("BUY" or "SELL"). */
    val sideLabel: String get() = side
    /** Ordered quantity of EGT. */
    val quantity: String get() = NumberUtil.formatFourDigits(volume)
    /** Filled quantity of EGT. */
    val egtQuantity: String get() = NumberUtil.formatFourDigits(dealVolume)
    /** Quantity of EGT still open: ordered less filled. */
    val amount: String get() = NumberUtil.formatFourDigits(NumberUtil.subtract2(volume, dealVolume).toPlainString())
    /** The order's price; a market order has none, so its average fill price. */
    val priceText: String get() = NumberUtil.formatMoney(if (type == 2) avgPrice else price)
    val priceLabel: String get() = NumberUtil.formatMoney(price)
    /** Money paid or received for the filled part: filled quantity times average price. */
    val amountText: String get() = NumberUtil.formatMoney(NumberUtil.multiply2(dealVolume, avgPrice).toPlainString())
    val time: String get() = TimeFormatter.format(ctime)
    val dateText: String get() = time
    val subtitle: String get() = time
    /** Filled of ordered, e.g. "2 / 5". */
    val detailText: String get() = "$egtQuantity / $quantity"
    /** Filled share of the order in percent, e.g. "40". */
    val progressText: String get() = if (NumberUtil.compareNumbers(volume, "0") <= 0) "0" else
        NumberUtil.divideWithScale(NumberUtil.multiply2(dealVolume, "100").toPlainString(), volume, 2)
            .stripTrailingZeros().toPlainString()
    /** Fees of the loaded fills, summed. */
    val feeLabel: String get() = NumberUtil.formatFourDigits((tradeDetails ?: emptyList())
        .fold(BigDecimal.ZERO) { sum, trade -> sum.add(NumberUtil.setScale2(trade?.fee ?: "0", 8)) }.toPlainString())
    /** How many fills are loaded for the order; null before they are. */
    val count: Int? get() = tradeDetails?.size

    /** The order's worth, ordered quantity times price, with the selected currency's code. */
    fun getTotalText(context: Context): String = context.getString(R.string.egt_sufix,
        NumberUtil.formatMoney(NumberUtil.multiply2(volume, price).toPlainString()), PublicInfoCache.getSelectedCurrencyCode())

    /** 0 and 1 open, 2 filled, 3 partly filled, 4 cancelled, 5 being cancelled, 6 expired. */
    fun getStatusText(context: Context): String = context.getString(when (status) {
        2 -> R.string.order_status_filled
        3 -> R.string.order_status_partially_filled
        4 -> R.string.order_status_cancelled
        5 -> R.string.pending
        6 -> R.string.order_status_expired
        else -> R.string.order_status_open
    })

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
