/*
 * Holds a lucky-wheel configuration and lets Android pass it between components as a Parcelable.
 * The configuration is two reward counts, an id and two nested Vo objects. writeToParcel and the
 * creator's createFromParcel must handle the fields in the same order: loginRewardCount, loginVo,
 * id, tradeRewardCount, tradeVo. Each nullable field is preceded by an int flag, 1 for present and
 * 0 for null. If a reader skips or reorders one field, it misreads every value after it.
 */
package gold.everest.android.luckywheel.response

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class LuckyWheelConfigResponse(
    val loginRewardCount: Long? = null,

    val loginVo: Vo? = null,

    val id: Long? = null,

    val tradeRewardCount: Long? = null,

    val tradeVo: Vo? = null
) : Parcelable {
    class LuckyWheelConfigResponseCreator : Creator<LuckyWheelConfigResponse> {

        /**
         * Reads each flag first and then the value only when the flag is nonzero, so a null id
         * costs one int and no long. Nested Vo objects are read inline through Vo.CREATOR,
         * matching the inline write in writeToParcel.
         */
        override fun createFromParcel(source: Parcel): LuckyWheelConfigResponse {
            return LuckyWheelConfigResponse(
                loginRewardCount = if (source.readInt() != 0) source.readLong() else null,
                loginVo = if (source.readInt() != 0) Vo.CREATOR.createFromParcel(source) else null,
                id = if (source.readInt() != 0) source.readLong() else null,
                tradeRewardCount = if (source.readInt() != 0) source.readLong() else null,
                tradeVo = if (source.readInt() != 0) Vo.CREATOR.createFromParcel(source) else null
            )
        }

        override fun newArray(size: Int): Array<LuckyWheelConfigResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (null != loginRewardCount) {
            parcel.writeInt(1)
            parcel.writeLong(loginRewardCount!!)
        } else {
            parcel.writeInt(0)
        }
        if (null != loginVo) {
            parcel.writeInt(1)
            // The nested Vo writes its fields straight into this parcel with no length prefix, so
            // its layout must match Vo.CREATOR exactly.
            loginVo!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (null != id) {
            parcel.writeInt(1)
            parcel.writeLong(id!!)
        } else {
            parcel.writeInt(0)
        }
        if (null != tradeRewardCount) {
            parcel.writeInt(1)
            parcel.writeLong(tradeRewardCount!!)
        } else {
            parcel.writeInt(0)
        }
        if (null != tradeVo) {
            parcel.writeInt(1)
            tradeVo!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        /**
         * This field is necessary for Android to generate instances containing your Parcelable data.
         */
        @JvmField
        val CREATOR: Creator<LuckyWheelConfigResponse> = LuckyWheelConfigResponseCreator()
    }
}
