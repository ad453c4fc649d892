/*
 * Holds one page of deposit history results: the list of DepositHistory entries, the total count
 * and the page size, and all three take part in equals and hashCode.
 */
package gold.everest.android.bank.model

/**
 * Deposit History List Data
 */
class DepositHistoryListData {
    private var financeList = arrayListOf<DepositHistory>()
    /**
     * Returns the backing list itself, so a caller that adds or removes entries changes this
     * object, its equality and its hash.
     */
    fun getFinanceList(): ArrayList<DepositHistory> {
        return financeList
    }

    /**
     * Amount of data
     */
    private var count: Int = 0
    fun getCount() = count

    /**
     * pagesize
     */
    private var pageSize: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DepositHistoryListData) return false
        return financeList == other.financeList && count == other.count && pageSize == other.pageSize
    }

    override fun hashCode(): Int {
        var result = financeList.hashCode()
        result = 31 * result + count
        result = 31 * result + pageSize
        return result
    }

    override fun toString(): String {
        return "DepositHistoryListData(" +
                "financeList=$financeList, " +
                "count=$count, pageSize=$pageSize" +
                ")"
    }
}
