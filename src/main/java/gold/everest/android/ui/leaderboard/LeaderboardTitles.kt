/*
 * Supplies the string resource ids for the two leaderboard tab titles, in page order.
 */
package gold.everest.android.ui.leaderboard

import gold.everest.android.R

object LeaderboardTitles {
    private val TITLES = arrayOf(
        R.string.top_profit_title,
        R.string.lowest_profit_title
    )

    val titles: Array<Int>
        get() = TITLES
}
