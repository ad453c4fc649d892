/*
 * Pairs a transferred amount with its last transfer timestamp.
 */
package gold.everest.android.bank.model

data class UserDailyTransferAmount(
        /**
         * 已划转金额
         */
        val amount: Double,
        /**
         * 最后划转时间
         */
        val time : Long
)
