package gold.everest.android.util

import android.util.Patterns

/**
 * Checks what the user typed before it is sent: email addresses, phone numbers and new passwords.
 */
object EmailValidator {
    /** 8 to 20 characters, with at least one letter and one digit. */
    private val PASSWORD = Regex("^(?=.*[A-Za-z])(?=.*\\d).{8,20}$")
    /** The national number only (the country code is chosen apart): 5 to 15 digits. */
    private val MOBILE = Regex("^\\d{5,15}$")

    fun isEmailValid(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

    fun isValidMobile(mobile: String): Boolean = MOBILE.matches(mobile)

    fun isValidPassword(password: String): Boolean = PASSWORD.matches(password)
}
