/*
 * Holds one reward-point record and turns its raw fields into display strings. Every constructor
 * field is nullable and defaults to null, so any field can be missing. Each formatter falls back
 * to an empty string or "0" when its field is null. formatCtime, formatAmount and
 * formatOverdueTime hand their work to TimeFormatter and NumberUtil, imported here as
 * BigDecimalUtils. describeRecord turns the recordDesc code into a localized label. The methods
 * share no mutable state and need no particular call order.
 */
package gold.everest.android.ieo

import androidx.appcompat.widget.AppCompatTextView
import gold.everest.android.R
import gold.everest.android.util.NumberUtil as BigDecimalUtils
import gold.everest.android.util.TimeFormatter

/**
 * Only the primary-constructor fields take part in the generated equals, hashCode, copy, toString
 * and componentN functions. The private vars declared in the body are left out of all of them.
 */
data class RewardedPointByType(
    val id: Double? = null,
    val batchId: Double? = null,
    val taskId: Double? = null,
    val uid: Double? = null,
    val recordType: Double? = null,
    val recordDesc: String? = null,
    val amount: Double? = null,
    val balance: Double? = null,
    val symbol: String? = null,
    val ctime: Long? = null,
    val taskType: String? = null,
    val overdueTime: Long? = null
) {
    /**
     * Body properties such as this one are not constructor parameters, so copy() does not carry
     * them over and two records can be equal even when these values differ.
     */
    private var createdTime: String? = null

    /**
     * A null ctime gives an empty string rather than a formatted placeholder. Any other value goes
     * to TimeFormatter.formatTime unchanged.
     */
    fun formatCtime(): String {
        return ctime?.let { TimeFormatter.formatTime(it) } ?: ""
    }

    /**
     * Like createdTime and expiryTime, this is per-instance state outside the data-class contract,
     * so it is not compared and not copied.
     */
    private var dataPointAmount: String? = null

    /**
     * A null amount returns "0" without calling the number utilities. A non-null amount goes
     * through Double.toString, then parseScaled with scale 2, then toPlainString, and the result
     * is passed to showSNormal. For example, 12.5 is passed as "12.5" before scaling.
     */
    fun formatAmount(): String {
        val amount = amount ?: return "0"
        // Any exception thrown by parsing or formatting is caught here, and the method returns
        // "0". This means a bad value looks the same on screen as a missing amount.
        return try {
            BigDecimalUtils.showSNormal(BigDecimalUtils
                .parseScaled(amount.toString(), 2).toPlainString())
        } catch (e: Exception) {
            "0"
        }
    }

    /**
     * Unlike ctime, this field goes through formatDuration instead of formatTime, so it is shown
     * as a length of time rather than a timestamp. A null value gives an empty string.
     */
    fun formatOverdueTime(): String {
        return overdueTime?.let { TimeFormatter.formatDuration(it) } ?: ""
    }

    private var expiryTime: String? = null

    /**
     * Only tv.context is used here, to look up the string resource. The text of the view is never
     * set, and the label is returned to the caller. Codes must match exactly and are
     * case-sensitive. Some codes map to resource names that differ from the code: "ieo" maps to
     * R.string.IEO, and the trade_reward_N codes map to task_trade_reward_N. An unknown code is
     * returned as-is. A null recordDesc also falls through to the else branch, where Kotlin's
     * toString on a null value yields the text "null".
     */
    fun describeRecord(tv: AppCompatTextView) = when (recordDesc) {
        "trade_day" -> tv.context.getString(R.string.trade_day)
        "trade_week" -> tv.context.getString(R.string.trade_week)
        "trade_month" -> tv.context.getString(R.string.trade_month)
        "login_day" -> tv.context.getString(R.string.login_day)
        "login_continue" -> tv.context.getString(R.string.login_continue)
        "register" -> tv.context.getString(R.string.register)
        "kyc" -> tv.context.getString(R.string.kyc)
        "invite" -> tv.context.getString(R.string.invite)
        "admin_present" -> tv.context.getString(R.string.admin_present)
        "overdue" -> tv.context.getString(R.string.overdue)
        "ieo" -> tv.context.getString(R.string.IEO)
        "trade_reward" -> tv.context.getString(R.string.trade_reward)
        "trade_reward_5" -> tv.context.getString(R.string.task_trade_reward_5)
        "trade_reward_20" -> tv.context.getString(R.string.task_trade_reward_20)
        "trade_reward_40" -> tv.context.getString(R.string.task_trade_reward_40)
        "trade_loss_1_place" -> tv.context.getString(R.string.trade_loss_1_place)
        "trade_loss_2_place" -> tv.context.getString(R.string.trade_loss_2_place)
        "trade_loss_3_place" -> tv.context.getString(R.string.trade_loss_3_place)
        "trade_loss_4_place" -> tv.context.getString(R.string.trade_loss_4_place)
        "trade_loss_5_place" -> tv.context.getString(R.string.trade_loss_5_place)
        "trade_loss_6_place" -> tv.context.getString(R.string.trade_loss_6_place)
        "trade_loss_10_place" -> tv.context.getString(R.string.trade_loss_10_place)
        "trade_consolation" -> tv.context.getString(R.string.trade_consolation)
        "trade_profit_1_place" -> tv.context.getString(R.string.trade_profit_1_place)
        "trade_profit_2_place" -> tv.context.getString(R.string.trade_profit_2_place)
        "trade_profit_3_place" -> tv.context.getString(R.string.trade_profit_3_place)
        "trade_profit_4_place" -> tv.context.getString(R.string.trade_profit_4_place)
        "trade_profit_5_place" -> tv.context.getString(R.string.trade_profit_5_place)
        "trade_profit_6_place" -> tv.context.getString(R.string.trade_profit_6_place)
        "trade_profit_10_place" -> tv.context.getString(R.string.trade_profit_10_place)
        "app_page_reward_initiate_market_buy" -> tv.context.getString(
            R.string.app_page_reward_initiate_market_buy
        )
        "app_page_reward_initiate_market_sell" -> tv.context.getString(
            R.string.app_page_reward_initiate_market_sell
        )
        "app_page_reward_initiate_limit_buy" -> tv.context.getString(
            R.string.app_page_reward_initiate_limit_buy
        )
        "app_page_reward_initiate_limit_sell" -> tv.context.getString(
            R.string.app_page_reward_initiate_limit_sell
        )
        "app_page_reward_initiate_share" -> tv.context.getString(
            R.string.app_page_reward_initiate_share
        )
        "app_page_reward_view_kline_chart" -> tv.context.getString(
            R.string.app_page_reward_view_kline_chart
        )
        "app_page_reward_simple_buy_success" -> tv.context.getString(
            R.string.app_page_reward_simple_buy_success
        )
        "app_page_reward_simple_sell_success" -> tv.context.getString(
            R.string.app_page_reward_simple_sell_success
        )
        "app_page_reward_view_invite_page" -> tv.context.getString(
            R.string.app_page_reward_view_invite_page
        )
        "app_page_reward_limit_buy_success" -> tv.context.getString(
            R.string.app_page_reward_limit_buy_success
        )
        "app_page_reward_limit_sell_success" -> tv.context.getString(
            R.string.app_page_reward_limit_sell_success
        )
        "app_page_reward_switch_lite_to_pro" -> tv.context.getString(
            R.string.app_page_reward_switch_lite_to_pro
        )
        "app_page_reward_view_pro_open_orders" -> tv.context.getString(
            R.string.app_page_reward_view_pro_open_orders
        )
        "app_page_reward_cancel_limit_buy" -> tv.context.getString(
            R.string.app_page_reward_cancel_limit_buy
        )
        "app_page_reward_cancel_limit_sell" -> tv.context.getString(
            R.string.app_page_reward_cancel_limit_sell
        )
        "app_page_reward_view_pro_order_history" -> tv.context.getString(
            R.string.app_page_reward_view_pro_order_history
        )
        "app_page_reward_view_simple_trading_history" -> tv.context.getString(
            R.string.app_page_reward_view_simple_trading_history
        )
        "app_page_reward_view_reward_history" -> tv.context.getString(
            R.string.app_page_reward_view_reward_history
        )
        "app_page_reward_view_reward_page" -> tv.context.getString(
            R.string.app_page_reward_view_reward_page
        )
        "app_page_reward_view_IEO_main" -> tv.context.getString(
            R.string.app_page_reward_view_IEO_main
        )
        "app_page_reward_view_notification" -> tv.context.getString(
            R.string.app_page_reward_view_notification
        )
        "app_page_reward_view_news" -> tv.context.getString(
            R.string.app_page_reward_view_news
        )
        "app_page_reward_view_settings" -> tv.context.getString(
            R.string.app_page_reward_view_settings
        )
        "app_page_reward_initiate_help" -> tv.context.getString(
            R.string.app_page_reward_initiate_help
        )
        "app_page_reward_add_email_success" -> tv.context.getString(
            R.string.app_page_reward_add_email_success
        )
        else -> recordDesc.toString()
    }

}
