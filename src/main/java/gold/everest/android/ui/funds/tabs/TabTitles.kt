package gold.everest.android.ui.funds.tabs

import gold.everest.android.R

/**
 * The order must match TabsPagerAdapter.getItem: deposit, withdrawal, collect gold, EGT transfer.
 */
val titles = arrayOf(
    R.string.deposit,
    R.string.withdrawal,
    R.string.collect_gold,
    R.string.title_Transfer_EGT
)
