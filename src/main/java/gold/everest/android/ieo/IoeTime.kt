/*
 * Holds a duration split into days, hours, minutes and seconds, with equality over all four
 * values. Nothing normalizes the parts, so hours = 25 is accepted and is not equal to days + 1,
 * hours = 1.
 */
package gold.everest.android.ieo

class IoeTime(
        val days: Int,
        val hours: Int,
        val minutes: Int,
        val seconds: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IoeTime) return false

        if (days != other.days) return false
        if (hours != other.hours) return false
        if (minutes != other.minutes) return false
        if (seconds != other.seconds) return false

        return true
    }

    override fun hashCode(): Int {
        var result = days
        result = 31 * result + hours
        result = 31 * result + minutes
        result = 31 * result + seconds
        return result
    }

    override fun toString(): String {
        return "IOETime(days=$days, hours=$hours, minutes=$minutes, seconds=$seconds)"
    }
}
