// Stand-in backend: accounts - codes, sign-up, sign-in, password reset, security settings, KYC, uploads.
package gold.everest.backend

import java.math.BigDecimal
import java.util.Base64

internal fun LocalBackend.accountRoutes() {
    val s = store

    // ---- verification codes ----
    route("v4/common/smsValidCode") { r ->
        val mobile = r.str("mobile")
        val to = mobile.ifEmpty { r.sessionOrFail(null).let { s.users[it.uid]!! }.let { it.mobile.ifEmpty { it.email } } }
        s.sendCode(to, r.str("operationType"))
    }
    route("v4/common/emailValidCode") { r ->
        val email = r.str("email")
        val to = email.ifEmpty { s.users[r.sessionOrFail(null).uid]!!.email.ifEmpty { throw Fail(1004, "No email address is bound") } }
        if (!to.contains('@')) throw Fail(1004, "Invalid email address")
        s.sendCode(to, r.str("operationType"))
    }

    // ---- sign-up: register sends a code to the phone or address, valid_code checks it, confirm_pwd opens the account ----
    route("user/register") { r ->
        val email = r.str("email")
        val account = r.str("mobile").ifEmpty { email }.ifEmpty { throw Fail(1001, "Missing parameter: mobile or email") }
        if (account == email && !email.contains('@')) throw Fail(1004, "Invalid email address")
        if (s.findUser(account) != null) throw Fail(1005, "This account is already registered")
        s.registrations[account] = Registration(account, r.str("country"), account == email)
        s.sendCode(account, r.str("verificationType"))
        null
    }
    route("user/valid_code") { r ->
        val reg = s.registrations[r.need("registerCode")] ?: throw Fail(1009, "Request a verification code first")
        if (!s.takeCode(reg.account, r.need("numberCode"))) throw Fail(1007, "Incorrect verification code")
        reg.verified = true
        mapOf("message" to "verified")
    }
    route("user/confirm_pwd") { r ->
        val reg = s.registrations[r.need("registerCode")]?.takeIf { it.verified } ?: throw Fail(1009, "Verify your phone or email first")
        val password = r.need("loginPword")
        if (password != r.str("newPassword")) throw Fail(1010, "The passwords do not match")
        val inviter = r.str("invitedCode").takeIf { it.isNotEmpty() }
            ?.let { code -> s.users.values.firstOrNull { it.inviteCode.equals(code, true) } ?: throw Fail(1012, "Invalid invitation code") }
        if (s.findUser(reg.account) != null) throw Fail(1005, "This account is already registered")
        val u = User(s.nextId(), reg.account)
        if (reg.byEmail) u.email = reg.account else { u.mobile = reg.account; u.countryCode = reg.country }
        u.passwordHash = s.hash(u, password)
        r.str("deviceId").takeIf { it.isNotEmpty() }?.let { u.devices += it }
        s.users[u.id] = u
        s.registrations.remove(reg.account)
        s.award(u, "other", "register", BigDecimal(100))
        inviter?.let { s.award(it, "invite", "invite", BigDecimal(50)); s.notify(it, "Referral reward", "${u.account} joined with your invitation code.") }
        s.notify(u, "Welcome to Everest Gold", "Your account is ready. Deposit SGD to start buying EGT.")
        mapOf("token" to s.login(u))
    }
    route("user/mobile_bind_nocheck_save") { r ->
        val u = r.user()
        val mobile = r.need("mobileNumber")
        if (mobile != u.mobile && !(u.mobile.isEmpty() && mobile == u.account)) throw Fail(1018, "Bind this phone with a verification code")
        u.mobile = mobile
        u.countryCode = r.str("countryCode").ifEmpty { u.countryCode }
        null
    }

    // ---- sign-in: login_AI signs in from a known device; otherwise login_in + a code by SMS + confirm_login ----
    route("user/login_AI") { r ->
        val u = s.findUser(r.need("mobileNumber")) ?: throw Fail(1002, "Incorrect account or password")
        s.checkPassword(u, r.need("loginPword"))
        val device = r.str("deviceId")
        if (device.isNotEmpty() && device in u.devices) mapOf("code" to "0", "token" to s.login(u))
        else { u.pendingDevice = device; mapOf("code" to "1") }
    }
    route("user/login_in") { r ->
        val u = s.findUser(r.need("mobileNumber")) ?: throw Fail(1002, "Incorrect account or password")
        s.checkPassword(u, r.need("loginPword"))
        mapOf("token" to s.newSession(u, "pending"))
    }
    route("user/confirm_login") { r ->
        val session = r.sessionOrFail("pending")
        val u = s.users[session.uid]!!
        if (!s.takeUserCode(u, r.need("authCode"))) throw Fail(1007, "Incorrect verification code")
        session.kind = "login"
        if (u.pendingDevice.isNotEmpty()) u.devices += u.pendingDevice
        s.daily(u)
        null
    }
    route("user/login_handPwd") { r ->
        val u = s.findUser(r.need("mobileNumber")) ?: throw Fail(1002, "Incorrect account or password")
        s.checkPassword(u, r.need("loginPwd"))
        if (u.handPwdHash.isEmpty() || u.handPwdHash != s.hash(u, r.need("handPwd"))) throw Fail(1013, "Incorrect gesture password")
        mapOf("token" to s.login(u))
    }

    // ---- forgotten password: account -> code -> (Google code) -> new password, on one reset token ----
    route("user/search_step_one") { r ->
        val u = s.findUser(r.need("registerCode")) ?: throw Fail(1014, "Account not found")
        mapOf("token" to s.newSession(u, "reset"))
    }
    route("user/search_step_two") { r ->
        val session = r.sessionOrFail("reset")
        val u = s.users[session.uid]!!
        if (!s.takeUserCode(u, r.need("numberCode"))) throw Fail(1007, "Incorrect verification code")
        session.stage = if (u.googleKey.isEmpty()) 2 else 1
        mapOf("isGoogleAuth" to if (u.googleKey.isEmpty()) "0" else "1", "isCertificateNumber" to "0")
    }
    route("user/search_step_three") { r ->
        val session = r.sessionOrFail("reset")
        val u = s.users[session.uid]!!
        if (session.stage < 1) throw Fail(1009, "Verify the code first")
        if (u.googleKey.isNotEmpty() && !Totp.check(u.googleKey, r.need("googleCode"))) throw Fail(1008, "Incorrect Google Authenticator code")
        val certificate = r.str("certifcateNumber")
        if (certificate.isNotEmpty() && certificate != u.kyc?.get("certificateNumber")) throw Fail(1020, "The ID number does not match")
        session.stage = 2
        null
    }
    route("user/search_step_four") { r ->
        val session = r.sessionOrFail("reset")
        val u = s.users[session.uid]!!
        if (session.stage < 2) throw Fail(1009, "Verify your identity first")
        val password = r.need("loginPword")
        if (password != r.str("newPassword")) throw Fail(1010, "The passwords do not match")
        u.passwordHash = s.hash(u, password)
        s.sessions.values.remove(session)
        s.notify(u, "Password changed", "Your login password was reset.")
        null
    }

    // ---- profile and security settings ----
    route("fe-ex-api/common/user_info") { r -> userInfo(r.user()) + ("token" to r.str("token")) }   // the session it was read with (UserInfo.token: the gesture unlock keeps it)
    route("user/nickname_update") { r -> r.user().nickname = r.need("nickname"); null }
    route("user/password_update") { r ->
        val u = r.user()
        s.checkPassword(u, r.need("loginPword"))
        s.checkFactors(u, r.str("smsAuthCode"), r.str("googleCode"))
        u.passwordHash = s.hash(u, r.need("newLoginPword"))
        null
    }
    route("user/toopen_google_authenticator") { r ->
        val u = r.user()
        if (u.googleKey.isNotEmpty()) throw Fail(1016, "Google Authenticator is already bound")
        u.pendingGoogleKey = Totp.newSecret(random)
        val uri = "otpauth://totp/Everest%20Gold:${u.account}?secret=${u.pendingGoogleKey}&issuer=Everest%20Gold"
        mapOf("googleKey" to u.pendingGoogleKey, "googleImg" to "data:text/plain;base64," + Base64.getEncoder().encodeToString(uri.toByteArray()))
    }
    route("user/google_verify") { r ->
        val u = r.user()
        val key = r.need("googleKey")
        if (key != u.pendingGoogleKey) throw Fail(1017, "Request a new Google Authenticator key first")
        s.checkPassword(u, r.need("loginPwd"))
        if (!Totp.check(key, r.need("googleCode"))) throw Fail(1008, "Incorrect Google Authenticator code")
        u.googleKey = key
        u.pendingGoogleKey = ""
        null
    }
    route("user/close_google_verify") { r ->
        val u = r.user()
        if (!s.takeUserCode(u, r.need("smsValidCode"))) throw Fail(1007, "Incorrect verification code")
        s.checkFactors(u, "", r.str("googleCode"), required = false)
        u.googleKey = ""
        null
    }
    route("user/mobile_bind_save") { r ->
        val u = r.user()
        val mobile = r.need("mobileNumber")
        if (s.findUser(mobile)?.let { it !== u } == true) throw Fail(1005, "This phone is used by another account")
        if (!s.takeCode(mobile, r.need("smsAuthCode"))) throw Fail(1007, "Incorrect verification code")
        s.checkFactors(u, "", r.str("googleCode"), required = false)
        u.mobile = mobile
        u.countryCode = r.str("countryCode")
        null
    }
    route("user/email_bind_save") { r ->
        val u = r.user()
        val email = r.need("email")
        if (u.email.isNotEmpty()) throw Fail(1005, "An email address is already bound")
        if (s.findUser(email) != null) throw Fail(1005, "This email is used by another account")
        if (!s.takeCode(email, r.need("emailValidCode"))) throw Fail(1007, "Incorrect email code")
        s.checkFactors(u, r.str("smsValidCode"), r.str("googleCode"), required = false)
        u.email = email
        null
    }
    route("user/email_update") { r ->
        val u = r.user()
        val email = r.need("email")
        if (!s.takeCode(u.email, r.need("emailOldValidCode"))) throw Fail(1007, "Incorrect code for the current email")
        if (s.findUser(email) != null) throw Fail(1005, "This email is used by another account")
        if (!s.takeCode(email, r.need("emailNewValidCode"))) throw Fail(1007, "Incorrect code for the new email")
        s.checkFactors(u, r.str("smsValidCode"), r.str("googleCode"), required = false)
        u.email = email
        null
    }
    route("otc/capital_password/set") { r ->
        val u = r.user()
        if (u.capitalPwdHash.isNotEmpty()) throw Fail(1019, "The fund password is already set")
        s.checkFactors(u, r.str("smsAuthCode"), r.str("googleCode"))
        u.capitalPwdHash = s.hash(u, r.need("capitalPwd"))
        null
    }
    route("otc/v4/capital_password/reset") { r ->
        val u = r.user()
        s.checkFactors(u, r.str("smsAuthCode"), r.str("googleCode"))
        u.capitalPwdHash = s.hash(u, r.need("newCapitalPwd"))
        null
    }
    route("user/open_handPwd_one") { r ->
        val u = r.user()
        s.checkPassword(u, r.need("loginPwd"))
        s.checkFactors(u, r.str("smsValidCode"), r.str("googleCode"))
        mapOf("token" to s.newSession(u, "hand"))
    }
    route("user/open_handPwd_two") { r ->
        val session = r.sessionOrFail("hand")
        s.users[session.uid]!!.let { it.handPwdHash = s.hash(it, r.need("handPwd")) }
        s.sessions.values.remove(session)
        null
    }
    route("user/open_handPwd_V2") { r ->
        val session = r.session("hand") ?: r.sessionOrFail("login")
        s.users[session.uid]!!.let { it.handPwdHash = s.hash(it, r.need("handPwd")) }
        if (session.kind == "hand") s.sessions.values.remove(session)
        null
    }
    route("user/close_handPwd_verify") { r ->
        val u = r.user()
        s.checkPassword(u, r.need("loginPwd"))
        s.checkFactors(u, r.str("smsValidCode"), r.str("googleCode"))
        u.handPwdHash = ""
        mapOf("isPass" to 1)
    }

    // ---- KYC: the stand-in reviews a complete submission at once ----
    route("user/v4/kyc_info") {
        fun list(vararg names: String) = gson.toJson(names.mapIndexed { i, n -> mapOf("lang" to "en_US", "key" to n.lowercase().replace(' ', '_'), "name" to n, "code" to "${i + 1}") })
        mapOf("occupationList" to list("Employed", "Self-employed", "Business owner", "Student", "Retired", "Unemployed"),
            "annualIncomeList" to list("Below S$30,000", "S$30,000 - S$100,000", "S$100,000 - S$300,000", "Above S$300,000"),
            "otherIncomeList" to list("None", "Investments", "Rental", "Inheritance", "Other"))
    }
    route("user/v4/auth_realname") { r ->
        val u = r.user()
        val name = "${r.str("name")} ${r.str("familyName")}".trim().ifEmpty { r.need("userName") }
        val number = r.need("certificateNumber"); r.need("firstPhoto")
        checkUploads(r, "firstPhoto", "secondPhoto", "thirdPhoto", "fourthPhoto", "fifthPhoto", "sixthPhoto")
        // an ID number that another account's identity holds is rejected (kycStatus 2)
        u.kycRejected = s.users.values.any { it !== u && it.kyc?.get("certificateNumber") == number }
        if (u.kycRejected) return@route null
        val first = u.kyc == null
        u.kyc = r.params.filterKeys { it !in setOf("sign", "token", "time") }
        u.realName = name
        if (first) s.award(u, "kyc", "kyc", BigDecimal(200))
        s.notify(u, "Identity verified", "Your identity verification was approved.")
        null
    }
    route("user/v4/update_edd_realname") { r ->
        val u = r.user()
        r.need("occupation"); r.need("annualIncome")
        checkUploads(r, "fifthPhoto", "sixthPhoto")
        u.edd = r.params.filterKeys { it !in setOf("sign", "token", "time") }
        s.notify(u, "Due diligence approved", "Your enhanced due diligence was approved.")
        null
    }
    route("common/upload_img") { r ->
        val u = r.user()
        val data = try { Base64.getMimeDecoder().decode(r.need("imageData").substringAfter(",")) } catch (e: IllegalArgumentException) { throw Fail(1023, "Invalid image data") }
        keepUpload(u, data).let { mapOf("filenameStr" to it, "filename" to it, "base_image_url" to "/") }
    }
    route("fe-ex-api/common/aws_upload_img", signed = false) { r ->
        val u = r.user()
        mapOf("filenameStr" to keepUpload(u, r.files["img4"] ?: throw Fail(1001, "Missing parameter: img4")))
    }
    route("common/get_image_token") { r ->
        val u = r.user()
        fun key() = hex(ByteArray(12).also { random.nextBytes(it) })
        mapOf("endpoint" to "", "accessKeyId" to "STS." + key(), "accessKeySecret" to key(), "securityToken" to key(),
            "bucketName" to "everest-uploads", "folder" to "${r.str("operate_type")}/${u.id}/")
    }
    route("common/get_level_user") { r -> mapOf("webUserRole" to webUserRole(r.userOrNull())) }
    route("user/v4/app_access_page") { r -> s.screenVisits += Triple(r.userOrNull()?.id, r.need("pageKey"), r.str("accessType")); null }
}

private fun LocalBackend.keepUpload(u: User, data: ByteArray): String {
    if (data.isEmpty()) throw Fail(1023, "Empty image")
    val name = "upload/${u.id}/${store.nextId()}.jpg"
    store.uploads[name] = data
    return name
}

/** Document photos must name images uploaded before. */
private fun LocalBackend.checkUploads(r: Req, vararg keys: String) {
    for (k in keys) if (r.str(k).isNotEmpty() && r.str(k) !in store.uploads) throw Fail(1021, "Upload the document photo first: $k")
}

/** The member role: the menus (leaderboards, simple UI) it opens. */
internal fun webUserRole(u: User?) = mapOf("id" to 1, "uid" to u?.id, "rid" to 2, "roleName" to "member", "ctime" to u?.ctime,
    "roleAcessList" to listOf("leaderboards", "simpleUI", "luckyWheel").mapIndexed { i, menu -> mapOf("id" to i + 1, "rid" to 2, "menuCode" to menu, "acessStatus" to 1) })

/** The user as fe-ex-api/common/user_info answers it (role.UserInfo). */
internal fun LocalBackend.userInfo(u: User): Map<String, Any?> {
    val kyc = u.kyc != null
    val kycStatus = if (kyc) 1 else if (u.kycRejected) 2 else null   // also the drawer's level: 1 approved; none or rejected starts KYC
    val edd = u.edd != null || u.kyc?.get("isPep") == "1"   // due diligence: the EDD form, or a PEP's KYC with its income page
    return mapOf("id" to u.id, "userName" to u.realName, "nickname" to u.nickname, "email" to u.email,
        "countryCode" to u.countryCode, "mobileNumber" to u.mobile, "inviteCode" to u.inviteCode,
        "inviteLink" to "https://www.everest.example/invite/${u.inviteCode}", "level" to kycStatus,
        "verifyFlag" to if (edd) "1" else "0", "verifyStatus" to if (u.googleKey.isEmpty()) 0 else 1,
        "realNameStatus" to if (kyc) 1 else 0, "gesturePwd" to if (u.handPwdHash.isEmpty()) "" else "1",
        "kycStatus" to kycStatus, "kycLevel" to if (kyc) 1 else 0, "kycApproved" to kyc,
        "authLevel" to if (u.edd != null) 1 else if (kyc) 0 else null,
        "isEdd" to if (edd) "1" else "0",
        "diligenceStatus" to if (u.edd != null) "1" else "0", "currentEddLevel" to if (u.edd != null) 1 else 0,
        "googleStatus" to if (u.googleKey.isEmpty()) 0 else 1, "mobileStatus" to if (u.mobile.isEmpty()) 0 else 1,
        "fiatStatus" to if (kyc) 1 else 0, "fiatPasswordStatus" to if (u.capitalPwdHash.isEmpty()) 0 else 1,
        "bankList" to u.banks)
}
