/*
 * Holds an hour value and an open flag, both kept as strings that Gson fills from the hour and
 * is_open JSON keys and that default to "0". isOpen returns the raw flag string rather than a
 * Boolean, so callers have to compare it themselves.
 */
package gold.everest.android.market.bean

import com.google.gson.annotations.SerializedName

class SafeWithdrawBean(
    @SerializedName("hour") var hour: String = "0",
    @SerializedName("is_open") private var is_open: String = "0"
) {

    fun isOpen() = is_open

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is SafeWithdrawBean) {
            if (hour != other.hour) return false
            if (is_open != other.is_open) return false
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        var result = hour.hashCode()
        result = 31 * result + is_open.hashCode()
        return result
    }

    override fun toString(): String {
        return "SafeWithdrawBea(hour=$hour, is_open=$is_open)"
    }


}
