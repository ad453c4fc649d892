/*
 * Parcels one document entry's metadata strings and optional size so that AssetDocument's list can
 * embed it; createFromParcel must read the fields in exactly the order writeToParcel writes them.
 */
package gold.everest.android.asset

import android.os.Parcel
import android.os.Parcelable

data class AssetDocumentItem(
    val id: String?,
    val fileName: String?,
    val centralDownloadUri: String?,
    val ipfsDownloadUri: String?,
    val fileType: String?,
    val size: Int?,
    val createdTime: String?
): Parcelable {

    class AssetDocumentItemCreator : Parcelable.Creator<AssetDocumentItem> {
        /**
         * The size read consumes one int when absent and two when present, so the createdTime
         * string after it lands at the right position only if the flag matches what was written.
         */
        override fun createFromParcel(parcel: Parcel) = AssetDocumentItem(
            id = parcel.readString(),
            fileName = parcel.readString(),
            centralDownloadUri = parcel.readString(),
            ipfsDownloadUri = parcel.readString(),
            fileType = parcel.readString(),
            size = if (parcel.readInt() != 0) parcel.readInt() else null,
            createdTime = parcel.readString()
        )

        override fun newArray(size: Int): Array<AssetDocumentItem?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(fileName)
        parcel.writeString(centralDownloadUri)
        parcel.writeString(ipfsDownloadUri)
        parcel.writeString(fileType)
        // presence flag followed by the value, or a single 0 when absent
        if (size != null) {
            parcel.writeInt(1)
            // For example, a size of 2048 is written as 1 then 2048.
            parcel.writeInt(size)
        } else parcel.writeInt(0)
        parcel.writeString(createdTime)
    }

    companion object {
        @JvmField
        val CREATOR = AssetDocumentItemCreator()
    }
}
