package gold.everest.android.role

/** Answer of user/login_handPwd (sign-in with the gesture password): the session token. */
class LoginResult {
    var token: String? = null
}
