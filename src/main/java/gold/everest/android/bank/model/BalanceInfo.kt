/*
 * Mutable per-symbol balance record with total, locked and withdrawable amounts, deposit and
 * withdraw limits, and Int fields.
 */
package gold.everest.android.bank.model

data class BalanceInfo(
	var symbol: String?,
	var totalBalance: Double,
	var withdrawMax: Double,
	var normalBalance: Double?,
	var sort: Int,
	var depositOpen: Int,
	var title: String?,
	var canWithdrawBalance: Double,
	var isAuth: Int,
	var depositMin: Double,
	var lockBalance: Double,
	var withdrawMin: Double,
	var withdrawOpen: Int,
	var btcValue: Double
)
