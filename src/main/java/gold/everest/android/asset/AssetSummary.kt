/*
 * Writes six nullable strings into a Parcel in declaration order and reads them back in that same
 * order. Parcel's writeString and readString carry nulls themselves, so no presence markers are
 * needed, unlike in the wrapping types.
 */
package gold.everest.android.asset

import android.os.Parcel
import android.os.Parcelable

/**
 * Asset Summary
 */

data class AssetSummary (val assetId: String?, val serialNo: String?, val productName: String?,
                         val productImage: String?, val custodian: String?, val weight: String?): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(assetId)
        dest.writeString(serialNo)
        dest.writeString(productName)
        dest.writeString(productImage)
        dest.writeString(custodian)
        dest.writeString(weight)
    }

    companion object CREATOR : Parcelable.Creator<AssetSummary> {
        override fun createFromParcel(source: Parcel): AssetSummary {
            // Kotlin evaluates arguments left to right, so the six reads line up with the fields
            // in the order writeToParcel wrote them.
            return AssetSummary(source.readString(), source.readString(), source.readString(),
                    source.readString(), source.readString(), source.readString())
        }

        override fun newArray(size: Int): Array<AssetSummary?> {
            return arrayOfNulls(size)
        }
    }
}
