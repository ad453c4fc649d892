package gold.everest.android.role

import android.content.Context
import android.view.View
import gold.everest.android.R
import gold.everest.android.bank.model.UserBankInfo
import gold.everest.android.util.LanguageManager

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

    /** "1" once the account's due diligence is done: the settings hub then hides its row. */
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

    /** The account the user signs in with: the email, or the phone number when there is none. */
    val displayName: String? get() = if (email.isNullOrEmpty()) mobileNumber else email
    /** The phone number bound to the account, empty when none is. */
    val boundAccount: String? get() = mobileNumber
    /** Google Authenticator is connected. */
    val isConnected: Boolean get() = googleStatus == 1
    /** KYC was submitted and is waiting for review: nothing more to start meanwhile. */
    val isBusy: Boolean get() = kycStatus == 0
    /** The menu's red dot shows while KYC is not approved. */
    val redDotVisibility: Int get() = if (kycStatus == 1) View.GONE else View.VISIBLE
    val iconRes: Int get() = if (isVerified()) R.drawable.fiat_complete else R.drawable.fiat_unfinished

    /** 1 contact verified only, 2 identity checked (CDD), 3 enhanced due diligence (EDD) done as well. */
    val accountType: Int get() = when {
        kycStatus != 1 && !isVerified() -> 1
        currentEddLevel == 1 -> 3
        else -> 2
    }
    /** The due diligence the account has passed: "CDD", "EDD", or "" for none. */
    val verificationType: String get() = when (accountType) {
        3 -> "EDD"
        2 -> "CDD"
        else -> ""
    }

    fun getAccountTypeText(context: Context): String = context.getString(when (accountType) {
        3 -> R.string.account_type_edd
        2 -> R.string.account_type_cdd
        else -> R.string.account_type_basic
    })

    /** The KYC review's state: kycStatus 0 submitted, 1 approved, 2 rejected, none not submitted. */
    fun getAccountStatusText(context: Context): String = context.getString(when (kycStatus) {
        0 -> R.string.pending
        1 -> R.string.verified_user
        2 -> R.string.kyc_rejected
        else -> R.string.non_verified_user
    })

    /** The app's language, named in that language (e.g. "English"). */
    fun getLanguage(context: Context): String =
        LanguageManager.toLocale(LanguageManager.currentLanguage).let { it.getDisplayLanguage(it) }
}
