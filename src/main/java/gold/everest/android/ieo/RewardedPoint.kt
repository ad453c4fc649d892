/*
 * Models one reward record whose fields are all nullable, and turns it into display values.
 * formatAmount renders the amount as text. getIconResId and getTaskLabel pick a drawable and a
 * string by comparing taskType with lowercased RewardType names. equals, hashCode and toString
 * cover the twelve constructor properties and none of the class's own vars. The display methods
 * only read fields, so they can be called in any order.
 */
package gold.everest.android.ieo

import android.annotation.SuppressLint
import android.content.Context

import gold.everest.android.R
import gold.everest.android.util.NumberUtil as BigDecimalUtils

import java.util.Locale

class RewardedPoint(
    private val id: Double? = null,
    private val batchId: Double? = null,
    private val taskId: Double? = null,
    private val uid: Double? = null,
    private val recordType: Double? = null,
    private val recordDesc: String? = null,
    private val amount: Double? = null,
    private val balance: Double? = null,
    private val symbol: String? = null,
    private val ctime: Long? = null,
    private val taskType: String? = null,
    private val overdueTime: Long? = null,
) {
    private var typeResId = 0
    private var dataPointAmount: String = ""

    /**
     * Builds the text from amount's Double.toString. For example, 12.5 becomes "12.5", which
     * parseScaled reads at scale 2 before formatFourDigits formats it. A null amount gives "0",
     * and so does any exception thrown by either NumberUtil call, since the catch keeps the
     * initial value.
     */
    fun formatAmount(): String {
        var amount = "0"
        this.amount?.let {
            val decimalValue = it.toString()
            try {
                amount = BigDecimalUtils.formatFourDigits(
                    BigDecimalUtils.parseScaled(
                        decimalValue,
                        2
                    ).toPlainString()
                )
            } catch (_: Exception) {
            }
        }
        return amount
    }

    fun getTaskType(): String? {
        return this.taskType
    }

    /**
     * The match is exact and case-sensitive, so "LOGIN" or "Invite" falls to else, as does a null
     * taskType. Only "invite" and "trade" get icons of their own.
     */
    @SuppressLint("DefaultLocale")
    fun getIconResId(): Int {
        // KYC, beta and unknown rewards use the login icon
        val rewardType = when (taskType) {
            // The label is the enum name lowercased, for example LOGIN becomes "login".
            RewardType.LOGIN.name.lowercase(Locale.getDefault()) -> {
                R.drawable.ic_login_reward
            }

            RewardType.INVITE.name.lowercase(Locale.ROOT) -> {
                R.drawable.ic_invite_reward
            }

            RewardType.TRADE.name.lowercase(Locale.getDefault()) -> {
                R.drawable.ic_trade_reward
            }

            RewardType.KYC.name.lowercase(Locale.getDefault()) -> {
                R.drawable.ic_login_reward
            }

            RewardType.BETAREWARDS.name.lowercase(Locale.getDefault()) -> {
                R.drawable.ic_login_reward
            }

            else -> {
                R.drawable.ic_login_reward
            }
        }
        return rewardType
    }

    /**
     * Returns an empty string for a null or unmatched taskType, so callers get no label rather
     * than an exception.
     */
    @SuppressLint("DefaultLocale")
    fun getTaskLabel(context: Context): String {
        val rewardType = when (taskType) {
            RewardType.LOGIN.name.lowercase(Locale.ROOT) -> {
                context.getString(R.string.login_rewards)
            }

            RewardType.INVITE.name.lowercase(Locale.ROOT) -> {
                context.getString(R.string.referral_rewards)
            }

            RewardType.TRADE.name.lowercase(Locale.getDefault()) -> {
                context.getString(R.string.trade_rewards)
            }

            RewardType.KYC.name.lowercase(Locale.getDefault()) -> {
                context.getString(R.string.kyc_rewards)
            }

            RewardType.BETAREWARDS.name.lowercase(Locale.getDefault()) -> {
                context.getString(R.string.beta_rewards)
            }

            // "other" resolves to the same beta_rewards string as "betarewards".
            RewardType.Other.name.lowercase(Locale.getDefault()) -> {
                context.getString(R.string.beta_rewards)
            }

            else -> ""
        }
        return rewardType
    }

    /**
     * Equality covers the twelve constructor properties, and hashCode combines the same properties
     * in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is RewardedPoint) {
            return false
        }

        // The Double? and Long? comparisons are null-aware, so two null values count as equal.
        return this.id == other.id &&
                this.batchId == other.batchId &&
                this.taskId == other.taskId &&
                this.uid == other.uid &&
                this.recordType == other.recordType &&
                this.recordDesc == other.recordDesc &&
                this.amount == other.amount &&
                this.balance == other.balance &&
                this.symbol == other.symbol &&
                this.ctime == other.ctime &&
                this.taskType == other.taskType &&
                this.overdueTime == other.overdueTime
    }

    /**
     * Folds each property into the result with the multiplier 31, in the same order as equals. A
     * null property adds 0, so a record with every property null hashes to 0.
     */
    override fun hashCode(): Int {
        var result: Int
        // The first property seeds the result directly, with no multiplication.
        result = id?.hashCode() ?: 0
        result = 31 * result + (batchId?.hashCode() ?: 0)
        result = 31 * result + (taskId?.hashCode() ?: 0)
        result = 31 * result + (uid?.hashCode() ?: 0)
        result = 31 * result + (recordType?.hashCode() ?: 0)
        result = 31 * result + (recordDesc?.hashCode() ?: 0)
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (balance?.hashCode() ?: 0)
        result = 31 * result + (symbol?.hashCode() ?: 0)
        result = 31 * result + (ctime?.hashCode() ?: 0)
        result = 31 * result + (taskType?.hashCode() ?: 0)
        result = 31 * result + (overdueTime?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists the twelve constructor properties in declaration order, and a null property prints as
     * "null".
     */
    override fun toString(): String {
        return "RewardedPoint(" +
                "id=$id, " +
                "batchId=$batchId, " +
                "taskId=$taskId, " +
                "uid=$uid, " +
                "recordType=$recordType, " +
                "recordDesc=$recordDesc, " +
                "amount=$amount, " +
                "balance=$balance, " +
                "symbol=$symbol, " +
                "ctime=$ctime, " +
                "taskType=$taskType, " +
                "overdueTime=$overdueTime" +
                ")"
    }
}
