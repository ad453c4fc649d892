/*
 * Wraps the response's record list, which stays null, not empty, when absent.
 */
package gold.everest.android.ieo

import java.util.ArrayList

data class RewardedPointListResponse(
    val record: ArrayList<RewardedPoint>? = null
)
