/*
 * Carries one page of PointHistory records plus a count that is set separately from the list.
 * Equality relies on the list comparing its elements with their equals and on count matching, and
 * a null record hashes as 0.
 */
package gold.everest.android.ieo

class PointHistoryListResponse {
    var record: ArrayList<PointHistory>? = null
        private set
    var count: Int = 0
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PointHistoryListResponse) return false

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
        return "PointHistoryListResponse(record=$record, count=$count)"
    }


}
