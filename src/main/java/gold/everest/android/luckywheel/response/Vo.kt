/*
 * Describes one reward entry nested inside LuckyWheelConfigResponse and makes it Parcelable. Long
 * fields are written as an int presence flag plus a long. String fields and the wheelConfig list
 * go through Parcel's own string methods, which encode null themselves. createFromParcel in
 * LuckyWheelVoCreator must mirror writeToParcel field for field, because LuckyWheelConfigResponse
 * embeds this layout in its own parcel with no size marker.
 */
package gold.everest.android.luckywheel.response

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class Vo(
    val id: Long? = null,

    val rewardType: String? = null,

    val wheelDetailConfig: String? = null,

    val isOpen: String? = null,

    val imageUrl: String? = null,

    val startDate: Long? = null,

    val expireDate: Long? = null,

    val totalNum: Long? = null,

    val rewardRule: String? = null,

    val ctime: Long? = null,

    val mtime: Long? = null,

    val winRewardNum: String? = null,

    val wheelConfig: List<String>? = null
) : Parcelable {
    class LuckyWheelVoCreator : Creator<Vo> {

        /**
         * Reads in the exact write order: id, four strings, startDate, expireDate, totalNum,
         * rewardRule, ctime, mtime, winRewardNum, then the list. createStringArrayList returns
         * null when a null list was written.
         */
        override fun createFromParcel(source: Parcel): Vo {
            return Vo(
                id = if (source.readInt() != 0) source.readLong() else null,
                rewardType = source.readString(),
                wheelDetailConfig = source.readString(),
                isOpen = source.readString(),
                imageUrl = source.readString(),
                startDate = if (source.readInt() != 0) source.readLong() else null,
                expireDate = if (source.readInt() != 0) source.readLong() else null,
                totalNum = if (source.readInt() != 0) source.readLong() else null,
                rewardRule = source.readString(),
                ctime = if (source.readInt() != 0) source.readLong() else null,
                mtime = if (source.readInt() != 0) source.readLong() else null,
                winRewardNum = source.readString(),
                wheelConfig = source.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<Vo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * flags is not used, and the nested writes from LuckyWheelConfigResponse pass 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (null != id) {
            parcel.writeInt(1)
            parcel.writeLong(id!!)
        } else {
            parcel.writeInt(0)
        }
        // Strings get no flag, because writeString records null itself and readString restores it.
        parcel.writeString(rewardType)
        parcel.writeString(wheelDetailConfig)
        parcel.writeString(isOpen)
        parcel.writeString(imageUrl)
        if (null != startDate) {
            parcel.writeInt(1)
            parcel.writeLong(startDate!!)
        } else {
            parcel.writeInt(0)
        }
        if (null != expireDate) {
            parcel.writeInt(1)
            parcel.writeLong(expireDate!!)
        } else {
            parcel.writeInt(0)
        }
        // Example: totalNum = 3 writes int 1 then long 3, while null writes only int 0. A reader
        // expecting a different layout would therefore shift every later field.
        if (null != totalNum) {
            parcel.writeInt(1)
            parcel.writeLong(totalNum!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(rewardRule)
        if (null != ctime) {
            parcel.writeInt(1)
            parcel.writeLong(ctime!!)
        } else {
            parcel.writeInt(0)
        }
        if (null != mtime) {
            parcel.writeInt(1)
            parcel.writeLong(mtime!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(winRewardNum)
        // writeStringList pairs with createStringArrayList, so a null list and an empty list stay
        // distinct after the round trip.
        parcel.writeStringList(wheelConfig)
    }

    companion object {
        /**
         * This field is necessary for Android to generate instances containing your Parcelable data.
         */
        @JvmField
        val CREATOR: Creator<Vo> = LuckyWheelVoCreator()
    }
}
