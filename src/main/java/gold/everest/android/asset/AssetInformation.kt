/*
 * Parcels an asset's wallet, report and audit strings followed by an optional list of events, and
 * rebuilds it in the same order. Each event is written and read through AssetEvent's own parcel
 * code.
 */
package gold.everest.android.asset

import android.os.Parcel
import android.os.Parcelable

data class AssetInformation(
    val mintedWallet: String?,
    val auditedReport: String?,
    val lastAudit: String?,
    val assetEvent: ArrayList<AssetEvent>?
): Parcelable {

    class AssetInformationCreator : Parcelable.Creator<AssetInformation> {
        override fun createFromParcel(parcel: Parcel): AssetInformation {
            // After the three strings, a non-zero flag means a count follows and that many events
            // are read in sequence; a zero flag yields null.
            return AssetInformation(
                mintedWallet = parcel.readString(),
                auditedReport = parcel.readString(),
                lastAudit = parcel.readString(),
                assetEvent = if (parcel.readInt() != 0) ArrayList<AssetEvent>().apply {
                    (0 until parcel.readInt()).forEach {
                        add(AssetEvent.CREATOR.createFromParcel(parcel))
                    }
                } else null
            )
        }

        override fun newArray(size: Int): Array<AssetInformation?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mintedWallet)
        parcel.writeString(auditedReport)
        parcel.writeString(lastAudit)
        // Null writes one 0, empty writes 1 then 0, and three events write 1, 3 then six strings,
        // so null and empty survive the round trip as different values.
        if (assetEvent != null) {
            parcel.writeInt(1)
            parcel.writeInt(assetEvent.size)
            assetEvent.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = AssetInformationCreator()
    }
}
