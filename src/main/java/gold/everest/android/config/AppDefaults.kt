package gold.everest.android.config

/**
 * Default verification code types for the sign-up and password-reset flows, drawn from the codes
 * in AppConfig; also reachable as AppConfig.AppDefaults.
 */
object AppDefaults {
    @JvmField
    val CODE_TWENTY_FOUR = AppConfig.codeTwentyFour

    @JvmStatic
    fun levelThree(): Int = AppConfig.levelThree

    /** Code type of the SMS sent to a new account's phone. */
    @JvmStatic
    fun smsCodeType(): Int = AppConfig.codeOne

    /** Code type of the email sent to a new account's address. */
    @JvmStatic
    fun emailCodeType(): Int = AppConfig.levelOne
}
