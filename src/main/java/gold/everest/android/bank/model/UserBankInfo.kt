/*
 * Carries one user's bank card record and passes it between Android components as a Parcelable.
 * writeToParcel flattens every constructor field in declaration order, and
 * CREATOR.createFromParcel rebuilds the object by reading the same sequence back. The two lists
 * must stay aligned field for field. bankLabel derives a display string from the branch name and
 * card number.
 */
package gold.everest.android.bank.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Data-class equals, hashCode and copy use only primary-constructor properties, including the
 * private ones.
 */
data class UserBankInfo(
        /**
         * 银行简写
         */
        val bankName: String?,
        private val userName: String?,
        private val opName: String?,
        val id: Int,
        private val uid: Long,
        /**
         * 银行卡号
         */
        val cardNo: String,
        private val bankNo: Long,
        /**
         * 支行名称
         */
        val bankSub: String,
        /**
         * 持卡人
         */
        val name: String,
        private val ctime: Long,
        private val mtime: Long?,
        private val status: Int,
        private val email: String?,
        private val isDelete: Int,
        private val mobileNumber: String?,
        private val type: Int,
        private val outTransId: String,
        private val opUid: Int,
        private val remarks: String,
        private val transferVoucher: String,
        private val fee: Double,
        private val symbol: String
):Parcelable{
    /**
     * 银行卡
     */
    private var bankSettingInfo: String = ""
    /**
     * Gives the branch name, a space, then the card number. For example, bankSub "West Branch" and
     * cardNo "6222" give "West Branch 6222".
     */
    val bankLabel: String
        get() = "$bankSub $cardNo"

    /**
     * This order is the parcel layout and must match the reads in createFromParcel one to one.
     * Otherwise every later field shifts and is decoded as the wrong type.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.run {
            writeString(bankName)
            writeString(userName)
            writeString(opName)
            writeInt(id)
            writeLong(uid)
            writeString(cardNo)
            writeLong(bankNo)
            writeString(bankSub)
            writeString(name)
            writeLong(ctime)
            // presence flag, then the value when set
            if(mtime != null) {
                writeInt(1)
                writeLong(mtime)
            } else {
                writeInt(0)
            }
            writeInt(status)
            writeString(email)
            writeInt(isDelete)
            writeString(mobileNumber)
            writeInt(type)
            writeString(outTransId)
            writeInt(opUid)
            writeString(remarks)
            writeString(transferVoucher)
            writeDouble(fee)
            writeString(symbol)
         }
    }

    /**
     * Returns zero because no file descriptors are written.
     */
    override fun describeContents(): Int {
       return 0
    }


    companion object CREATOR : Parcelable.Creator<UserBankInfo> {
        override fun createFromParcel(parcel: Parcel): UserBankInfo {
            return parcel.run {
                // Arguments map by position to the constructor, in the same order as
                // writeToParcel. The !! reads throw NullPointerException if a required string was
                // written as null.
                UserBankInfo(
                        readString()
                        , readString()
                        , readString()
                        , readInt()
                        , readLong()
                        , readString()!!
                        , readLong()
                        , readString()!!
                        , readString()!!
                        , readLong()
                        , if (readInt() != 0) readLong() else null
                        , readInt()
                        , readString()
                        , readInt()
                        , readString()
                        , readInt()
                        , readString()!!
                        , readInt()
                        , readString()!!
                        , readString()!!
                        , readDouble()
                        , readString()!! )
            }

        }

        /**
         * Used by the framework to build typed arrays, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<UserBankInfo?> {
            return arrayOfNulls(size)
        }
    }
}
