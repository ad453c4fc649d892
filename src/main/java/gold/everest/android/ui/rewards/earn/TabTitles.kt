/*
 * Tab title string resources, listed in the same order as the adapter positions.
 */
package gold.everest.android.ui.rewards.earn

import gold.everest.android.R

val tabTitles = arrayOf(R.string.point_reward_history_title, R.string.ieo_history)
