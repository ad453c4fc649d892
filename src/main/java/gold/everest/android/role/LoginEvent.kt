package gold.everest.android.role

/**
 * Answer of user/login_AI (password sign-in by phone): code "0" means signed in and token is the
 * session; any other code means a second step (login_in plus a code) is needed.
 */
class LoginEvent {
    var code: String? = null
    var token: String? = null
}
