/*
 * Gson maps a leaderboard response into nullable fields: the caller's entry, two ranked lists of
 * one entry type, and trade rank details.
 */
package gold.everest.android.leaderboard

import com.google.gson.annotations.SerializedName

data class LeaderboardRankResponse(
	@SerializedName("personalInfo") val personalInfo: PersonalInfo? = null,
	@SerializedName("profitRankLostList") val profitRankLostList: ArrayList<ProfitRankLList>? = null,
	@SerializedName("profitRankList") val profitRankList: ArrayList<ProfitRankLList>? = null,
	@SerializedName("tradeRank") val tradeRank: TradeRank? = null
)
