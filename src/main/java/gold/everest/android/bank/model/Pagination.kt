package gold.everest.android.bank.model

/**
 * page starts at 1 and pageSize defaults to 20. Callers change the vars in place.
 */
data class Pagination(
        var canLoadMore: Boolean = false,
        var isFirstLoad: Boolean = true,
        var page: Int = 1,
        val pageSize: Int = 20
) {
    // The names the list screens read the two flags by.
    fun isFirstPage() = isFirstLoad
    fun hasMore() = canLoadMore
}
