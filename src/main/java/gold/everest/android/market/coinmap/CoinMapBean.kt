/*
 * Describes one trading pair, with its symbol, display name, price, volume, minimum order limits
 * and UI flags for selection, adding and sort order, and moves between Android components as a
 * Parcelable. Identity rests on symbol alone: equals compares only symbol, so two beans with
 * different prices or flags count as equal. writeToParcel and the private Parcel constructor must
 * list the fields in the same order, with the booleans stored as ints. shortName derives a display
 * string from name.
 */
package gold.everest.android.market.coinmap

import android.os.Parcel
import android.os.Parcelable

/**
 * sort and depth_level default to 1, and every other field to zero, empty or false, so a bean
 * built with no arguments has an empty symbol.
 */
class CoinMapBean(
        val volume: Int = 0,
        private val limitVolumeMin: Double = 0.0,
        val symbol: String = "",
        private val depth: String = "",
        private val marketBuyMin: Double = 0.0,
        val price: Int = 0,
        val name: String = "",
        private val marketSellMin: Double = 0.0,
        private val limitPriceMin: Double = 0.0,
        private var isSelected: Boolean = false,
        private var isAdd: Boolean = false,
        var sort: Int = 1,
        private val newcoinFlag:Int = 0,
        private val depth_level: Int = 1
) : Parcelable {
    private var nameMarket = ""

    val shortName: String
        get() {
            // indexOf returns -1 when there is no slash, so index becomes 0 and the whole name is
            // returned. For "BTC/USDT", index is 4 and the result is "USDT".
            val index = name.indexOf("/") + 1
            return name.substring(index)
        }


    override fun equals(o: Any?): Boolean {
        // null or any other type falls through to false; otherwise the symbols decide, whatever
        // the other fields hold.
        if (o is CoinMapBean) {
            return if (this === o) {
                true
            } else {
                symbol == o.symbol
            }
        }
        return false
    }

    override fun toString(): String {
        return "CoinMapBean(volume=$volume, limitVolumeMin=$limitVolumeMin, symbol='$symbol', depth='$depth', marketBuyMin=$marketBuyMin, price=$price, name='$name', marketSellMin=$marketSellMin, limitPriceMin=$limitPriceMin, isSelected=$isSelected, isAdd=$isAdd, sort=$sort, newcoinFlag=$newcoinFlag, depth_level=$depth_level)"
    }


    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(volume)
        parcel.writeDouble(limitVolumeMin)
        parcel.writeString(symbol)
        parcel.writeString(depth)
        parcel.writeDouble(marketBuyMin)
        parcel.writeInt(price)
        parcel.writeString(name)
        parcel.writeDouble(marketSellMin)
        parcel.writeDouble(limitPriceMin)
        // Booleans are written as 1 or 0. The constructor restores them with != 0, so any nonzero
        // int reads back as true.
        parcel.writeInt((if (isSelected) 1 else 0))
        parcel.writeInt((if (isAdd) 1 else 0))
        parcel.writeInt(sort)
        parcel.writeInt(newcoinFlag)
        parcel.writeInt(depth_level)
    }

    /**
     * The returned hash depends on symbol alone, matching equals, so changing price, flags or
     * sort does not alter the hash of an instance already held in a hash-based collection.
     */
    override fun hashCode(): Int {
        var result = volume
        result = 31 * result + limitVolumeMin.hashCode()
        result = 31 * result + symbol.hashCode()
        result = 31 * result + depth.hashCode()
        result = 31 * result + marketBuyMin.hashCode()
        result = 31 * result + price
        result = 31 * result + name.hashCode()
        result = 31 * result + marketSellMin.hashCode()
        result = 31 * result + limitPriceMin.hashCode()
        result = 31 * result + (if (isSelected) 1 else 0)
        result = 31 * result + (if (isAdd) 1 else 0)
        result = 31 * result + sort
        result = 31 * result + newcoinFlag
        result = 31 * result + depth_level
        return symbol.hashCode()
    }

    companion object CREATOR : Parcelable.Creator<CoinMapBean> {

        override fun createFromParcel(parcel: Parcel): CoinMapBean {
            // Delegates to the private Parcel constructor, whose reads must follow writeToParcel
            // field for field.
            return CoinMapBean(parcel)
        }

        override fun newArray(size: Int): Array<CoinMapBean?> {
            return arrayOfNulls(size)
        }

    }

    // Reads the fields in the same order as writeToParcel writes them
    private constructor(parcel: Parcel) : this(
            volume = parcel.readInt(),
            limitVolumeMin = parcel.readDouble(),
            symbol = parcel.readString()!!,
            depth = parcel.readString()!!,
            marketBuyMin = parcel.readDouble(),
            price = parcel.readInt(),
            name = parcel.readString()!!,
            marketSellMin = parcel.readDouble(),
            limitPriceMin = parcel.readDouble(),
            isSelected = parcel.readInt() != 0,
            isAdd = parcel.readInt() != 0,
            sort = parcel.readInt(),
            newcoinFlag = parcel.readInt(),
            depth_level = parcel.readInt()
    ) {

    }
}
