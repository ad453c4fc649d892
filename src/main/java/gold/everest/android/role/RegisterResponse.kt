package gold.everest.android.role

/** Answer of user/confirm_pwd, the last sign-up step: the new account's session token. */
class RegisterResponse {
    var token: String? = null
}
