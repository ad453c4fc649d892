/*
 * Holds one points-history record (a description key, a numeric amount and a timestamp) and turns
 * it into display text. The amount is shown through NumberUtil with a "0" fallback, the timestamp
 * goes through TimeFormatter, and the description key is looked up in a fixed table of string
 * resources. Two getLocalizedDesc overloads hold the same key table in the same order and differ
 * only in where the Context comes from, so a key added or changed in one must be mirrored in the
 * other. Keys not in the table pass through unchanged.
 */
package gold.everest.android.ieo

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import gold.everest.android.R
import gold.everest.android.util.NumberUtil
import gold.everest.android.util.TimeFormatter

/**
 * Because these are private constructor properties of a data class, equals, hashCode, toString and
 * copy all use exactly recordDesc, amount and ctime. recordDesc may be null; getLocalizedDesc then
 * returns null.
 */
data class PointHistory (
        private val recordDesc: String?,
        private val amount: Double,
        private val ctime: Long
) {

    /**
     * Declared in the class body rather than the constructor, so this property takes no part in
     * the generated equals, hashCode, toString or copy.
     */
    private val amountData: String? = null
    /**
     * Like amountData, this is a body property and is left out of the data-class generated
     * members.
     */
    private val time: String? = null

    /**
     * Gives the raw Double for callers that need the number itself, such as for arithmetic or
     * sorting; getAmountText is the display form.
     */
    fun getAmount(): Double {
        return amount
    }

    /**
     * Always returns a non-null string: either the text produced by NumberUtil or the literal "0"
     * when either helper throws.
     */
    fun getAmountText(): String {
        // Double.toString is the input to the parsing helper, so large or tiny amounts reach it in
        // exponent form (0.00001 becomes "1.0E-5"), while 12.5 becomes "12.5".
        return amount.toString().let {
            // The return statements inside this inline let block return from getAmountText itself,
            // so the let result is never used separately.
            try {
                // The string and a scale of 2 go to NumberUtil.parseScaled, its result is written
                // out with toPlainString, and that text is given to NumberUtil.formatFourDigits.
                // The result of formatFourDigits is what the caller sees.
                return NumberUtil.formatFourDigits(NumberUtil.parseScaled(it, 2).toPlainString())
            } catch (e: Exception) {
                // Any exception from parseScaled, toPlainString or formatFourDigits is caught
                // here, so a bad amount shows as "0" and does not reach the caller.
                return "0"
            }
        }
    }

    /**
     * Passes ctime unchanged to TimeFormatter.format; any unit or time-zone handling is done by
     * that helper.
     */
    fun getFormattedTime(): String {
        // The record stores only the raw Long, so the text is produced anew on each call.
        return TimeFormatter.format(ctime)
    }

    /**
     * Resolves the key with the given Context, so the current locale's string resources decide the
     * text. Matching is exact and case-sensitive: "kyc" gives the text of R.string.kyc, while
     * "KYC" or an unknown key such as "bonus" is returned as it is.
     */
    fun getLocalizedDesc(context: Context): String? {
        // Most keys map to the resource of the same name, but "trade_reward_5", "trade_reward_20"
        // and "trade_reward_40" map to task_trade_reward_* entries, and "ieo" maps to
        // R.string.IEO. The else branch covers both unknown keys and a null recordDesc, so null in
        // gives null out.
        return when (recordDesc) {
            "trade_month" -> context.getString(R.string.trade_month)
            "app_page_reward_limit_sell_success" -> context.getString(R.string.app_page_reward_limit_sell_success)
            "app_page_reward_switch_lite_to_pro" -> context.getString(R.string.app_page_reward_switch_lite_to_pro)
            "login_day" -> context.getString(R.string.login_day)
            "app_page_reward_view_pro_order_history" -> context.getString(R.string.app_page_reward_view_pro_order_history)
            "app_page_reward_initiate_share" -> context.getString(R.string.app_page_reward_initiate_share)
            "trade_loss_1_place" -> context.getString(R.string.trade_loss_1_place)
            "trade_reward" -> context.getString(R.string.trade_reward)
            "app_page_reward_initiate_limit_buy" -> context.getString(R.string.app_page_reward_initiate_limit_buy)
            "app_page_reward_simple_buy_success" -> context.getString(R.string.app_page_reward_simple_buy_success)
            "trade_profit_3_place" -> context.getString(R.string.trade_profit_3_place)
            "trade_loss_6_place" -> context.getString(R.string.trade_loss_6_place)
            "trade_profit_10_place" -> context.getString(R.string.trade_profit_10_place)
            "invite" -> context.getString(R.string.invite)
            "login_continue" -> context.getString(R.string.login_continue)
            "trade_loss_10_place" -> context.getString(R.string.trade_loss_10_place)
            "overdue" -> context.getString(R.string.overdue)
            "app_page_reward_view_reward_page" -> context.getString(R.string.app_page_reward_view_reward_page)
            "trade_consolation" -> context.getString(R.string.trade_consolation)
            "app_page_reward_initiate_market_buy" -> context.getString(R.string.app_page_reward_initiate_market_buy)
            "app_page_reward_view_kline_chart" -> context.getString(R.string.app_page_reward_view_kline_chart)
            "register" -> context.getString(R.string.register)
            "app_page_reward_view_notification" -> context.getString(R.string.app_page_reward_view_notification)
            "app_page_reward_initiate_market_sell" -> context.getString(R.string.app_page_reward_initiate_market_sell)
            "trade_loss_2_place" -> context.getString(R.string.trade_loss_2_place)
            "app_page_reward_cancel_limit_sell" -> context.getString(R.string.app_page_reward_cancel_limit_sell)
            "trade_profit_4_place" -> context.getString(R.string.trade_profit_4_place)
            "trade_reward_5" -> context.getString(R.string.task_trade_reward_5)
            "ieo" -> context.getString(R.string.IEO)
            "kyc" -> context.getString(R.string.kyc)
            "app_page_reward_initiate_help" -> context.getString(R.string.app_page_reward_initiate_help)
            "app_page_reward_view_settings" -> context.getString(R.string.app_page_reward_view_settings)
            "trade_loss_3_place" -> context.getString(R.string.trade_loss_3_place)
            "trade_profit_5_place" -> context.getString(R.string.trade_profit_5_place)
            "app_page_reward_simple_sell_success" -> context.getString(R.string.app_page_reward_simple_sell_success)
            "app_page_reward_view_IEO_main" -> context.getString(R.string.app_page_reward_view_IEO_main)
            "app_page_reward_initiate_limit_sell" -> context.getString(R.string.app_page_reward_initiate_limit_sell)
            "admin_present" -> context.getString(R.string.admin_present)
            "trade_day" -> context.getString(R.string.trade_day)
            "app_page_reward_view_reward_history" -> context.getString(R.string.app_page_reward_view_reward_history)
            "app_page_reward_view_invite_page" -> context.getString(R.string.app_page_reward_view_invite_page)
            "trade_profit_1_place" -> context.getString(R.string.trade_profit_1_place)
            "app_page_reward_limit_buy_success" -> context.getString(R.string.app_page_reward_limit_buy_success)
            "trade_loss_4_place" -> context.getString(R.string.trade_loss_4_place)
            "app_page_reward_add_email_success" -> context.getString(R.string.app_page_reward_add_email_success)
            "trade_profit_6_place" -> context.getString(R.string.trade_profit_6_place)
            "trade_reward_20" -> context.getString(R.string.task_trade_reward_20)
            "trade_reward_40" -> context.getString(R.string.task_trade_reward_40)
            "app_page_reward_view_news" -> context.getString(R.string.app_page_reward_view_news)
            "app_page_reward_view_pro_open_orders" -> context.getString(R.string.app_page_reward_view_pro_open_orders)
            "app_page_reward_cancel_limit_buy" -> context.getString(R.string.app_page_reward_cancel_limit_buy)
            "app_page_reward_view_simple_trading_history" -> context.getString(R.string.app_page_reward_view_simple_trading_history)
            "trade_week" -> context.getString(R.string.trade_week)
            "trade_profit_2_place" -> context.getString(R.string.trade_profit_2_place)
            "trade_loss_5_place" -> context.getString(R.string.trade_loss_5_place)
            else -> recordDesc
        }
    }

    /**
     * Same lookup as the Context overload, using the text view's own context. This suits adapter
     * code that holds only the view; the method reads the context but does not set the text on the
     * view.
     */
    fun getLocalizedDesc(tv: AppCompatTextView): String? {
        // This table must stay identical to the one in the Context overload, including the renamed
        // task_trade_reward_* and IEO mappings, or the same record would show different text
        // depending on which overload a caller uses.
        return when (recordDesc) {
            "trade_month" -> tv.context.getString(R.string.trade_month)
            "app_page_reward_limit_sell_success" -> tv.context.getString(R.string.app_page_reward_limit_sell_success)
            "app_page_reward_switch_lite_to_pro" -> tv.context.getString(R.string.app_page_reward_switch_lite_to_pro)
            "login_day" -> tv.context.getString(R.string.login_day)
            "app_page_reward_view_pro_order_history" -> tv.context.getString(R.string.app_page_reward_view_pro_order_history)
            "app_page_reward_initiate_share" -> tv.context.getString(R.string.app_page_reward_initiate_share)
            "trade_loss_1_place" -> tv.context.getString(R.string.trade_loss_1_place)
            "trade_reward" -> tv.context.getString(R.string.trade_reward)
            "app_page_reward_initiate_limit_buy" -> tv.context.getString(R.string.app_page_reward_initiate_limit_buy)
            "app_page_reward_simple_buy_success" -> tv.context.getString(R.string.app_page_reward_simple_buy_success)
            "trade_profit_3_place" -> tv.context.getString(R.string.trade_profit_3_place)
            "trade_loss_6_place" -> tv.context.getString(R.string.trade_loss_6_place)
            "trade_profit_10_place" -> tv.context.getString(R.string.trade_profit_10_place)
            "invite" -> tv.context.getString(R.string.invite)
            "login_continue" -> tv.context.getString(R.string.login_continue)
            "trade_loss_10_place" -> tv.context.getString(R.string.trade_loss_10_place)
            "overdue" -> tv.context.getString(R.string.overdue)
            "app_page_reward_view_reward_page" -> tv.context.getString(R.string.app_page_reward_view_reward_page)
            "trade_consolation" -> tv.context.getString(R.string.trade_consolation)
            "app_page_reward_initiate_market_buy" -> tv.context.getString(R.string.app_page_reward_initiate_market_buy)
            "app_page_reward_view_kline_chart" -> tv.context.getString(R.string.app_page_reward_view_kline_chart)
            "register" -> tv.context.getString(R.string.register)
            "app_page_reward_view_notification" -> tv.context.getString(R.string.app_page_reward_view_notification)
            "app_page_reward_initiate_market_sell" -> tv.context.getString(R.string.app_page_reward_initiate_market_sell)
            "trade_loss_2_place" -> tv.context.getString(R.string.trade_loss_2_place)
            "app_page_reward_cancel_limit_sell" -> tv.context.getString(R.string.app_page_reward_cancel_limit_sell)
            "trade_profit_4_place" -> tv.context.getString(R.string.trade_profit_4_place)
            "trade_reward_5" -> tv.context.getString(R.string.task_trade_reward_5)
            "ieo" -> tv.context.getString(R.string.IEO)
            "kyc" -> tv.context.getString(R.string.kyc)
            "app_page_reward_initiate_help" -> tv.context.getString(R.string.app_page_reward_initiate_help)
            "app_page_reward_view_settings" -> tv.context.getString(R.string.app_page_reward_view_settings)
            "trade_loss_3_place" -> tv.context.getString(R.string.trade_loss_3_place)
            "trade_profit_5_place" -> tv.context.getString(R.string.trade_profit_5_place)
            "app_page_reward_simple_sell_success" -> tv.context.getString(R.string.app_page_reward_simple_sell_success)
            "app_page_reward_view_IEO_main" -> tv.context.getString(R.string.app_page_reward_view_IEO_main)
            "app_page_reward_initiate_limit_sell" -> tv.context.getString(R.string.app_page_reward_initiate_limit_sell)
            "admin_present" -> tv.context.getString(R.string.admin_present)
            "trade_day" -> tv.context.getString(R.string.trade_day)
            "app_page_reward_view_reward_history" -> tv.context.getString(R.string.app_page_reward_view_reward_history)
            "app_page_reward_view_invite_page" -> tv.context.getString(R.string.app_page_reward_view_invite_page)
            "trade_profit_1_place" -> tv.context.getString(R.string.trade_profit_1_place)
            "app_page_reward_limit_buy_success" -> tv.context.getString(R.string.app_page_reward_limit_buy_success)
            "trade_loss_4_place" -> tv.context.getString(R.string.trade_loss_4_place)
            "app_page_reward_add_email_success" -> tv.context.getString(R.string.app_page_reward_add_email_success)
            "trade_profit_6_place" -> tv.context.getString(R.string.trade_profit_6_place)
            "trade_reward_20" -> tv.context.getString(R.string.task_trade_reward_20)
            "trade_reward_40" -> tv.context.getString(R.string.task_trade_reward_40)
            "app_page_reward_view_news" -> tv.context.getString(R.string.app_page_reward_view_news)
            "app_page_reward_view_pro_open_orders" -> tv.context.getString(R.string.app_page_reward_view_pro_open_orders)
            "app_page_reward_cancel_limit_buy" -> tv.context.getString(R.string.app_page_reward_cancel_limit_buy)
            "app_page_reward_view_simple_trading_history" -> tv.context.getString(R.string.app_page_reward_view_simple_trading_history)
            "trade_week" -> tv.context.getString(R.string.trade_week)
            "trade_profit_2_place" -> tv.context.getString(R.string.trade_profit_2_place)
            "trade_loss_5_place" -> tv.context.getString(R.string.trade_loss_5_place)
            else -> recordDesc
        }
    }
}
