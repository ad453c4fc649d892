/*
 * Holds an account's per-coin fund entries and its total balance, and writes them into a Parcel
 * and reads them back so the object can pass between Android components.
 */
package gold.everest.android.bank.model

import android.os.Parcel
import android.os.Parcelable

data class AccountInfo(
        val allCoinMap: LinkedHashMap<String, FundCoinInfo> = linkedMapOf(),
        val totalBalanceSymbol: String = "",
        val totalBalance: String = "0"
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size goes first so createFromParcel knows how many key/value pairs follow; entries
        // are written in map order, which LinkedHashMap keeps as insertion order.
        parcel.writeInt(allCoinMap.size)
        allCoinMap.forEach {
            parcel.writeString(it.key)
            it.value.writeToParcel(parcel, 0)
        }
        parcel.writeString(totalBalanceSymbol)
        parcel.writeString(totalBalance)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccountInfo> {
        override fun createFromParcel(parcel: Parcel): AccountInfo {
            val size = parcel.readInt()
            val map = LinkedHashMap<String, FundCoinInfo>(size)
            for (index in 0 until size) {
                val key = parcel.readString()!!
                // Each FundCoinInfo is read straight from the same parcel, so its fields must come
                // right after their key in the order FundCoinInfo writes them.
                map[key] = FundCoinInfo.CREATOR.createFromParcel(parcel)
            }
            // Both strings are read after the map, matching the write order; a null string makes
            // the !! throw.
            val totalBalanceSymbol = parcel.readString()!!
            val totalBalance = parcel.readString()!!

            return AccountInfo(map, totalBalanceSymbol, totalBalance)
        }

        override fun newArray(size: Int): Array<AccountInfo?> {
            return arrayOfNulls(size)
        }
    }



}
