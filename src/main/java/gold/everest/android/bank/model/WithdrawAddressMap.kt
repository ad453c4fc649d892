/*
 * Holds one saved withdrawal address entry for a coin symbol, with hand-written value equality and
 * Parcelable support. Every constructor parameter has a default, so an entry can be built empty.
 * equals and hashCode use the same eight fields, which keeps them consistent for sets and map
 * keys. The parcel writer and CREATOR share one fixed field order.
 */
package gold.everest.android.bank.model

import android.os.Parcel
import android.os.Parcelable

class WithdrawAddressMap(
        /**
         * 提币地址
         */
        private val address: String = "",
        /**
         * 标签
         */
        private val label: String = "",
        val id: Int = 0,
        val uid:Int = 0,
        /**
         * 币种简称
         */
        val symbol: String = "",
        /**
         * 提币地址状态
         */
        private val status: Int = 0,
        private val trustType:Int = 0,
        /**
         * 创建时间
         */
        private val ctime: Long = 0L
): Parcelable {
    /**
     * trustType is left out here, although equals and hashCode include it.
     */
    override fun toString(): String {
        return "WithdrawAddressMap(address='$address', label='$label', id=$id, uid=$uid, symbol='$symbol', status=$status, ctime=$ctime)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two entries that differ only in trustType are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WithdrawAddressMap) return false

        if (address != other.address) return false
        if (label != other.label) return false
        if (id != other.id) return false
        if (uid != other.uid) return false
        if (symbol != other.symbol) return false
        if (status != other.status) return false
        if(trustType != other.trustType) return false
        if (ctime != other.ctime) return false

        return true
    }

    /**
     * Uses the usual 31-multiplier fold over the same fields that equals checks.
     */
    override fun hashCode(): Int {
        var result = address.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + id
        result = 31 * result + uid
        result = 31 * result + symbol.hashCode()
        result = 31 * result + status
        result = 31 * result + trustType
        // Folds the Long into an Int by xoring its high and low halves. For example, ctime = 2^32
        // + 5 gives (2^32 + 5) xor 1 = 2^32 + 4, which truncates to 4.
        result = 31 * result + (ctime xor (ctime ushr 32)).toInt()
        return result
    }


    companion object CREATOR : Parcelable.Creator<WithdrawAddressMap> {
        /**
         * Reads must follow writeToParcel's order, and the !! strings throw if null was written.
         */
        override fun createFromParcel(parcel: Parcel): WithdrawAddressMap {
            return parcel.run { WithdrawAddressMap(
                    readString()!!,
                    readString()!!,
                    readInt(),
                    readInt(),
                    readString()!!,
                    readInt(),
                    readInt(),
                    readLong()
            ) }
        }

        override fun newArray(size: Int): Array<WithdrawAddressMap?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * This field order defines the parcel layout that CREATOR reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(address)
            writeString(label)
            writeInt(id)
            writeInt(uid)
            writeString(symbol)
            writeInt(status)
            writeInt(trustType)
            writeLong(ctime)
        }
    }
}
