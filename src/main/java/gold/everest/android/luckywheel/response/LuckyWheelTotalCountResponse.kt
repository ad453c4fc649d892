/*
 * Carries an id and a total count for the lucky wheel as a Parcelable. writeToParcel writes id and
 * then totalCount, each as an int flag (1 present, 0 null) followed by a long when present.
 * createFromParcel reads them back in that same order.
 */
package gold.everest.android.luckywheel.response

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class LuckyWheelTotalCountResponse(
    val id: Long? = null,

    val totalCount: Long? = null
) : Parcelable {
    class LuckyWheelTotalCountResponseCreator : Creator<LuckyWheelTotalCountResponse> {

        override fun createFromParcel(source: Parcel): LuckyWheelTotalCountResponse {
            return LuckyWheelTotalCountResponse(
                id = if (source.readInt() != 0) source.readLong() else null,
                totalCount = if (source.readInt() != 0) source.readLong() else null
            )
        }

        override fun newArray(size: Int): Array<LuckyWheelTotalCountResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: id = 5 and totalCount = null give the sequence int 1, long 5, int 0, and reading
     * that back restores the same null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (null != id) {
            parcel.writeInt(1)
            parcel.writeLong(id!!)
        } else {
            parcel.writeInt(0)
        }
        if (null != totalCount) {
            parcel.writeInt(1)
            parcel.writeLong(totalCount!!)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        /**
         * This field is necessary for Android to generate instances containing your Parcelable data.
         */
        @JvmField
        val CREATOR: Creator<LuckyWheelTotalCountResponse> = LuckyWheelTotalCountResponseCreator()
    }
}
