/*
 * Parcels one asset event as two strings, createdAt then title, and is read back entry by entry
 * inside AssetInformation's event list.
 */
package gold.everest.android.asset

import android.os.Parcel
import android.os.Parcelable

data class AssetEvent(
    val createdAt: String?,
    val title: String?
) : Parcelable{

    class AssetEventCreator : Parcelable.Creator<AssetEvent> {
        override fun createFromParcel(parcel: Parcel): AssetEvent {
            return AssetEvent(
                createdAt = parcel.readString(),
                title = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AssetEvent?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order here must match createFromParcel, since a Parcel has no field names and values are
     * read back by position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createdAt)
        parcel.writeString(title)
    }

    companion object {
        @JvmField val CREATOR = AssetEventCreator()
    }
}
