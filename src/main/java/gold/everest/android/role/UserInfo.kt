package gold.everest.android.role

import gold.everest.android.bank.model.UserBankInfo

/**
 * The signed-in user as fe-ex-api/common/user_info returns it (and as it is cached on the device).
 * Status fields are 1 when the thing is set up or approved, 0 otherwise; kycStatus is 0 submitted,
 * 1 approved, 2 rejected. The read-only properties at the end are the other names callers read
 * the same fields by.
 */
class UserInfo {
    var id: Long = 0
    var token: String? = null
    var userName: String? = null
    var nickname: String = ""
    var email: String? = null
    var countryCode: String? = null
    var mobileNumber: String? = null
    var inviteCode: String? = null
    var inviteLink: String? = null
    var level: Int? = null

    /** "1" once the account's contact (phone or email) is verified. */
    var verifyFlag: String? = null
    var verifyStatus: Int = 0
    var realNameStatus: Int = 0
    var gesturePwd: String? = null

    var kycStatus: Int? = null
    var kycLevel: Int = 0
    var kycApproved: Boolean = false
    var authLevel: Int? = null
    var isEdd: String? = null
    var diligenceStatus: String? = null
    var currentEddLevel: Int = 0

    var googleStatus: Int = 0
    var mobileStatus: Int = 0
    var fiatStatus: Int = 0
    var fiatPasswordStatus: Int = 0

    var bankList: List<UserBankInfo>? = null

    /** Identity verified (real-name check passed). */
    fun isVerified(): Boolean = realNameStatus == 1

    val isVerified: Boolean
        @JvmName("verified") get() = isVerified()

    fun getStatus(): Int? = kycStatus

    /** Marks the capital (fiat) password as set (1) or not (0). */
    fun setStatus(status: Int) {
        fiatPasswordStatus = status
    }

    val uid: Long get() = id
    val userId: String get() = id.toString()
    val nickName: String get() = nickname
    val phone: String? get() = mobileNumber
    val phoneNumber: String? get() = mobileNumber
    val bankInfoList: List<UserBankInfo>? get() = bankList
    val bankInfos: List<UserBankInfo>? get() = bankList
    val googleAuthStatus: Int get() = googleStatus
    val googleBound: Int get() = googleStatus
    val isGoogleAuthOn: Boolean get() = googleStatus == 1
    val smsEnabled: Int get() = mobileStatus
    val smsStatus: Int get() = mobileStatus
    val securityBound: Int get() = mobileStatus
    val securityEnabled: Int get() = mobileStatus
    val isOtpBound: Boolean get() = mobileStatus == 1
    val isEmailBound: Boolean get() = !email.isNullOrEmpty()
}
