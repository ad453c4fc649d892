/*
 * Parcels a titled list of asset document entries and rebuilds it in the same order, delegating
 * each entry to the item's own parcel code, so writer and reader must change together.
 */
package gold.everest.android.asset

import android.os.Parcel
import android.os.Parcelable

data class AssetDocument(
    val title: String?,
    val data: ArrayList<AssetDocumentItem>?
): Parcelable {

    class AssetDocumentCreator : Parcelable.Creator<AssetDocument> {
        override fun createFromParcel(parcel: Parcel) = AssetDocument(
            title = parcel.readString(),
            data = if (parcel.readInt() != 0) ArrayList<AssetDocumentItem>().apply {
                (0 until parcel.readInt()).forEach {
                    add(AssetDocumentItem.CREATOR.createFromParcel(parcel))
                }
            } else null
        )

        override fun newArray(size: Int): Array<AssetDocument?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // Null writes one 0, an empty list writes 1 then 0, and two entries write 1, 2 followed by
        // each entry's fields, which lets createFromParcel restore null and empty distinctly.
        if (data != null) {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            data.forEach { item ->
                item.writeToParcel(parcel = parcel, flags = 0)
            }
        } else parcel.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR = AssetDocumentCreator()
    }
}
