/*
 * Logs screen views, events and caught failures, stamping each line with two shared values: the
 * user id from setUserId and the screen from the last screen call. An event is therefore tagged
 * with whatever screen was logged before it. The alias methods forward unchanged to trackScreen or
 * trackEvent. The enums give their entries lower-case names through the Named interface.
 */
package gold.everest.android.util

import android.content.Context
import android.os.Bundle
import android.util.Log

/**
 * Screen views and events of the app's analytics. No analytics SDK is on the class path, so each
 * record goes to the log under the tag "Analytics", with the user id set by [setUserId].
 */
object AnalyticsTracker {

    private const val TAG = "Analytics"

    /**
     * Null until setUserId is called, so earlier lines print "user=null".
     */
    var userId: String? = null
        private set

    /**
     * The last name passed to any screen method; events and crash traces are tagged with it.
     */
    var currentScreen: String? = null
        private set

    fun trackScreen(context: Context, screenName: String) {
        currentScreen = screenName
        // The context only supplies its class's simple name to the log line.
        Log.i(TAG, "screen_view screen=$screenName user=$userId context=${context.javaClass.simpleName}")
    }

    fun trackEvent(context: Context, event: String, params: Bundle? = null) {
        // Params become "key=value" pairs joined by ", ". For example, keys count→2 and
        // currency→"SGD" give "{count=2, currency=SGD}" in keySet order; null params give "{}".
        val text = params?.keySet()?.joinToString(", ") { "$it=${params.get(it)}" } ?: ""
        Log.i(TAG, "event=$event {$text} screen=$currentScreen user=$userId")
    }

    fun setUserId(context: Context, id: String?) {
        userId = id
        // Passing null clears the id for all later lines.
        Log.i(TAG, "user=$id")
    }

    /** A caught failure's message, kept with the screen it happened on. */
    fun logCrashTrace(context: Context, message: String) {
        // Logged at warning level, unlike the info level of the other records.
        Log.w(TAG, "crash_trace screen=$currentScreen user=$userId: $message")
    }

    /**
     * Each alias calls through with the same arguments.
     */
    fun track(context: Context, screenName: String) = trackScreen(context, screenName)
    fun screenView(context: Context, screenName: String) = trackScreen(context, screenName)
    fun logScreen(context: Context, screenName: String) = trackScreen(context, screenName)
    fun logEvent(context: Context, event: String, params: Bundle? = null) = trackEvent(context, event, params)

    /** The value each name is recorded under: the entry's name in lower case. */
    interface Named {
        val name: String
        // lowercase() ignores the device locale and keeps underscores, so OTP_EmailVERIFICATION is
        // recorded as "otp_emailverification" and Add_Email_Success as "add_email_success".
        val value: String get() = name.lowercase()
        // value(), screenName, description and eventName all return the same lower-case text.
        fun value(): String = value
        val screenName: String get() = value
        val description: String get() = value
        val eventName: String get() = value
    }

    /**
     * SUMMARY gives "summary", which SummaryFragment2 logs in each onStart.
     */
    enum class ScreenName : Named {
        SPLASH, INTRO, ENTER_PHONE_NUMBER, OTP_VERIFICATION, OTP_EmailVERIFICATION, GOOGLE_VERIFICATION,
        ENABLE_BIOMETRIC, LOGIN_REWARDS, SIGNUP_REWARDS, RESET_PASSWORD,
        GOLD_HOME, GOLD_STATS, SWITCH_LITE_TO_PRO, HELP, ABOUT_US, NOTIFICATION_LIST, NEW_FEEDS, NEW_FEED_DETAILS,
        ASSET_LIST, ASSET_INFORMATION, ASSET_DOCUMENT,
        TRADING_BUY_MARKET, TRADING_SELL_MARKET, TRADING_BUY_LIMIT, TRADING_SELL_LIMIT, VIEW_KLINE_CHART,
        SIMPLE_BUY_SUCCESS, SIMPLE_SELL_SUCCESS, LIMIT_BUY_SUCCESS, LIMIT_SELL_SUCCESS, TRADE_SUCCESS,
        SUMMARY, VIEW_PRO_OPEN_ORDERS, VIEW_PRO_ORDER_HISTORY, CANCEL_ORDER, CANCEL_LIMIT_BUY, CANCEL_LIMIT_SELL,
        DEPOSIT_FUNDS, WITHDRAW_FUNDS, DIRECT_BANK_TRANSFER, DEPOSIT_CONFIRM, DEPOSIT_SUCCESS, DEPOSIT_HISTORY,
        WITHDRAWAL_REQUEST, WITHDRAWAL_CONFIRM, WITHDRAWAL_SUCCESS, WITHDRAWAL_HISTORY,
        ADD_BANK_ACCOUNT, ADD_BANK_CONFIRM, ADD_BANK_SUCCESS,
        KYC_PROFILE, KYC_SUCCESS, KYC_SUCCESS_NOTICE, REAL_NAME_AUTH, REAL_NAME_UPLOAD_IMAGE, SUBMIT_REAL_AUTH_SUCCESS,
        MAIN_SETTINGS, VIEW_SETTINGS, GENERAL_SETTINGS, SECURITY_SETTINGS, EDIT_PERSONAL_INFO, BIND_GOOGLE_AUTH,
        Add_Email_Success, TERM_AND_POLICIES, USER_AGREEMENT, END_USER_LICENSE, PRIVACY_POLICY, COOKIE_POLICY,
        REWARDS_HOME, POINT_HISTORY, IOE_DETAILS, INVITE_FRIENDS, INITIATE_SHARE
    }

    /** Event names. */
    enum class Tracker : Named {
        /**
         * CANCEL_ORDER here gives the same text, "cancel_order", as ScreenName.CANCEL_ORDER.
         */
        LOGIN, SIGNUP, EARN_POINTS, BUY_EGT, SELL_EGT, BUY_IN_IOE, CHECKING_PRICE, READ_NEWFEEDS, FINISH_KYC,
        ADD_BANK, MAKE_FIRST_DEPOSIT, MAKE_DEPOSITS, WITHDRAWAL, CANCEL_ORDER
    }

    /** Event parameter keys. */
    enum class AnalyticsParam : Named {
        COUNT, CURRENCY, TRADE_VOLUME, TYPE_OF_EARNING, DEPOSIT_AMOUNT, WITHDRAW_AMOUNT, ORDER_ID, NEWFEED_ID,
        BANK_ID, ACCOUNT_NO, MERCHANT_ONBOARDING
    }

    /** Values of [AnalyticsParam.TYPE_OF_EARNING]. */
    enum class EarningType : Named {
        /**
         * LOGIN gives "login", the same text as Tracker.LOGIN.
         */
        BUY, SELL, LOGIN, REGISTER
    }
}
