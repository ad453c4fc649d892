/*
 * Flattens an asset record into an Android Parcel and rebuilds it from one. writeToParcel writes
 * the five properties in declaration order, each preceded by a presence int (1 for present, 0 for
 * null), and each list also carries a size int before its elements. The CREATOR companion reads
 * the same sequence back in the same order. Nested values go through their own writeToParcel and
 * CREATOR, so each nested type's layout must stay in step with its reader.
 */
package gold.everest.android.asset

import android.os.Parcel
import android.os.Parcelable

/**
 * Asset Model
 */

data class AssetItem (val summary: AssetSummary?, val information: AssetInformation?,
                      val vendorDocument: ArrayList<AssetDocument>?, val custodianDocument: ArrayList<AssetDocument>?,
                      val assetDocumentEvent: ArrayList<AssetEvent>?): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The flags argument is never consulted, and nested writes always pass 0. Any change in order
     * here must be mirrored in createFromParcel, which reads purely by position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (summary != null) {
            dest.writeInt(1)
            summary.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }

        if (information != null) {
            dest.writeInt(1)
            information.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }

        // A list writes marker 1, then its size, then each element. Two vendor documents produce
        // 1, 2, doc, doc. An empty list writes 1, 0, and a null list writes only 0, so empty and
        // null stay distinct after the round trip.
        if (vendorDocument != null) {
            dest.writeInt(1)
            dest.writeInt(vendorDocument.size)

            for (document in vendorDocument) {
                document.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }

        if (custodianDocument != null) {
            dest.writeInt(1)
            dest.writeInt(custodianDocument.size)

            for (document in custodianDocument) {
                document.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }


        if (assetDocumentEvent != null) {
            dest.writeInt(1)
            dest.writeInt(assetDocumentEvent.size)

            for (event in assetDocumentEvent) {
                event.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }


    }

    companion object CREATOR: Parcelable.Creator<AssetItem> {
        /**
         * Reads back the exact sequence writeToParcel wrote: a marker, then the payload only when
         * the marker is non-zero.
         */
        override fun createFromParcel(source: Parcel): AssetItem {
            var summary: AssetSummary? = null
            if (source.readInt() != 0) {
                summary = AssetSummary.createFromParcel(source)
            }

            var information: AssetInformation? = null
            if (source.readInt() != 0) {
                information = AssetInformation.CREATOR.createFromParcel(source)
            }

            var vendorDocument: ArrayList<AssetDocument>? = null
            if (source.readInt() != 0) {
                // The count sizes the list up front and drives the countdown loop. Zero skips the
                // loop and yields an empty list. A negative count from a malformed parcel makes
                // the ArrayList constructor throw IllegalArgumentException.
                val count = source.readInt()
                vendorDocument = ArrayList(count)
                var i = count
                while (i != 0) {
                    vendorDocument.add(AssetDocument.CREATOR.createFromParcel(source))
                    i--
                }
            }

            var custodianDocument: ArrayList<AssetDocument>? = null
            if (source.readInt() != 0) {
                val count = source.readInt()
                custodianDocument = ArrayList(count)
                var i = count
                while (i != 0) {
                    custodianDocument.add(AssetDocument.CREATOR.createFromParcel(source))
                    i--
                }
            }

            var assetDocumentEvent: ArrayList<AssetEvent>? = null
            if (source.readInt() != 0) {
                val count = source.readInt()
                assetDocumentEvent = ArrayList(count)
                var i = count
                while (i != 0) {
                    assetDocumentEvent.add(AssetEvent.CREATOR.createFromParcel(source))
                    i--
                }
            }


            // Any section whose marker was 0 stays null here, so a null field comes back as null
            // rather than as an empty list.
            return AssetItem(summary, information, vendorDocument, custodianDocument, assetDocumentEvent)
        }

        override fun newArray(size: Int): Array<AssetItem?> {
            return arrayOfNulls(size)
        }
    }

}
