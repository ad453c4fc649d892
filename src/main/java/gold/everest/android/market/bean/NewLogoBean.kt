/*
 * Holds a pair of logo strings that Gson fills from the logo_black and logo_white JSON keys, and
 * passes them between Android components as a Parcelable. Equality and hash use both strings, and
 * the parcel carries them in a fixed order that the creator reads back.
 */
package gold.everest.android.market.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class NewLogoBean(
        @SerializedName("logo_black") val logo_black: String = "",
        @SerializedName("logo_white") val logo_white: String = ""
) : Parcelable {
    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is NewLogoBean) {
            if (logo_black != other.logo_black) return false
            if (logo_white != other.logo_white) return false
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        var result = logo_black.hashCode()
        result = 31 * result + logo_white.hashCode()
        return result
    }

    override fun toString(): String {
        return "NewLogoBean(logo_black=$logo_black, logo_white=$logo_white)"
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(logo_black)
        parcel.writeString(logo_white)
    }

    companion object CREATOR : Parcelable.Creator<NewLogoBean> {
        override fun createFromParcel(parcel: Parcel): NewLogoBean {
            return parcel.run {
                // Reads black then white, the order writeToParcel used; the !! throws if a null
                // string was written.
                NewLogoBean(readString()!!, readString()!!)
            }
        }

        override fun newArray(size: Int): Array<NewLogoBean?> {
            return arrayOfNulls(size)
        }
    }
}
