/*
 * Carries a nullable PrimaryMarketInfo list plus private count and pageSize.
 */
package gold.everest.android.ieo

data class PrimaryMarketListResponse(
    val projectInfoList: ArrayList<PrimaryMarketInfo>?,
    private val count: Int,
    private val pageSize: Int
)
