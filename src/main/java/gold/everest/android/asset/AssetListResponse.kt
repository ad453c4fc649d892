/*
 * Carries two nullable supply totals and a list of assets across a Parcel. Each Double is written
 * as a presence int, followed by the value only when present. The list is written as a marker, a
 * size, and then each AssetItem through its own writeToParcel. createFromParcel reads the same
 * fields in the same order.
 */
package gold.everest.android.asset

import android.os.Parcel
import android.os.Parcelable

/**
 * Asset List Response
 */

data class AssetListResponse(val egtTotalSupply: Double?, val egtInVault: Double?,
                             val assetList: ArrayList<AssetItem>?): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, egtTotalSupply 12.5 writes 1 and then 12.5, while null writes only 0. The
        // reader therefore must skip readDouble whenever it sees 0.
        if (egtTotalSupply != null) {
            dest.writeInt(1)
            dest.writeDouble(egtTotalSupply)
        } else {
            dest.writeInt(0)
        }

        if (egtInVault != null) {
            dest.writeInt(1)
            dest.writeDouble(egtInVault)
        } else {
            dest.writeInt(0)
        }

        if (assetList != null) {
            dest.writeInt(1)
            dest.writeInt(assetList.size)

            // Each AssetItem appends its own markers and counts, so its layout is nested inside
            // this list's section.
            for (asset in assetList) {
                asset.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }


    }

    companion object CREATOR: Parcelable.Creator<AssetListResponse> {
        override fun createFromParcel(source: Parcel): AssetListResponse {
            var egtTotalSupply: Double? = null
            if (source.readInt() != 0) {
                egtTotalSupply = source.readDouble()
            }

            var egtInVault: Double? = null
            if (source.readInt() != 0) {
                egtInVault = source.readDouble()
            }

            var assetList: ArrayList<AssetItem>? = null
            if (source.readInt() != 0) {
                // A count of zero yields an empty list rather than null. The loop counts down from
                // count to 0, reading one AssetItem per pass.
                val count = source.readInt()
                assetList = ArrayList(count)
                var i = count
                while (i != 0) {
                    assetList.add(AssetItem.createFromParcel(source))
                    i--
                }
            }

            return AssetListResponse(egtTotalSupply, egtInVault, assetList)
        }

        override fun newArray(size: Int): Array<AssetListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
