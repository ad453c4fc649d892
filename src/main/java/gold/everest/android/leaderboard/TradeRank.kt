/*
 * Gson fills trade rank details; the date getters hide missing or literal "null" dates.
 */
package gold.everest.android.leaderboard

import com.google.gson.annotations.SerializedName

data class TradeRank(
	@SerializedName("title") val title: String? = null,
	@SerializedName("startDate") private val startDate: String? = null,
	@SerializedName("endDate") private val endDate: String? = null,
	@SerializedName("message") val message: String? = null,
	@SerializedName("newsUrl") val newsUrl: String? = null,
) {
    fun getStartDate(): String {
        val startDate = startDate.let { if (it == null || it == "null") "" else it } ?: ""
        // Also catches padded text: " null " passes the check above unchanged but trims to "null",
        // so an empty string is returned.
        return if (this.startDate != "null" && this.startDate?.trim() != "null") startDate else ""
    }

    fun getEndDate(): String {
        val endDate = endDate.let { if (it == null || it == "null") "" else it } ?: ""
        return if (this.endDate != "null" && this.endDate?.trim() != "null") endDate else ""
    }
}
