package gold.everest.android.role

/** Answer of user/valid_code; callers only need the request to succeed. */
class ApiResponse {
    var message: String? = null
}
