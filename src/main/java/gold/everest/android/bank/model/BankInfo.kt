/*
 * Small bank record that a Parcel carries as account name, bank number and id.
 */
package gold.everest.android.bank.model

import android.os.Parcel
import android.os.Parcelable

data class BankInfo(
        val accountName: String,
        val bankNo: Long,
        val id: Int
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel: string, then long, then int.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountName)
        parcel.writeLong(bankNo)
        parcel.writeInt(id)
    }
    companion object CREATOR : Parcelable.Creator<BankInfo> {
        override fun createFromParcel(parcel: Parcel): BankInfo {
            // Kotlin evaluates arguments left to right, so the reads happen in the order they were
            // written; a null name makes the !! throw.
            return BankInfo(parcel.readString()!!, parcel.readLong(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<BankInfo?> {
            return arrayOfNulls(size)
        }
    }


}
