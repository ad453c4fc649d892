/*
 * Carries one page of IeoHistory records plus a count that is set separately from the list.
 * Equality uses the list's element-wise equals and also compares count, and a null record hashes
 * as 0.
 */
package gold.everest.android.ieo

class IeoHistoryListResponse {
    var record: ArrayList<IeoHistory>? = null
        private set
    var count: Int = 0
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IeoHistoryListResponse) return false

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
        return "IEOHistoryListResponse(record=$record, count=$count)"
    }


}
