/*
 * Has the same page shape for RewardedPointByType records: the record list may be null and then
 * hashes as 0, count is not derived from the list's size, and both must match for equality.
 */
package gold.everest.android.ieo

class PointListByTypeResponse {
    var record: ArrayList<RewardedPointByType>? = null
        private set
    var count: Int = 0
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PointListByTypeResponse) return false

        if (record != other.record) return false
        if (count != other.count) return false

        return true
    }

    override fun hashCode(): Int {
        var result = record?.hashCode() ?: 0
        result = 31 * result + count
        return result
    }

    override fun toString(): String {
        return "PointListByTypeResponse(record=$record, count=$count)"
    }

}
