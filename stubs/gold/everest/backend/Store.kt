// Stand-in backend: the state it keeps in memory (users, sessions, codes, balances, records) and its shared rules.
package gold.everest.backend

import java.math.BigDecimal
import java.math.RoundingMode
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

internal class Balance { var normal: BigDecimal = BigDecimal.ZERO; var lock: BigDecimal = BigDecimal.ZERO }

internal class User(val id: Long, val account: String) {
    var countryCode = ""; var mobile = ""; var email = ""; var nickname = ""
    var passwordHash = ""; var handPwdHash = ""; var capitalPwdHash = ""
    var googleKey = ""; var pendingGoogleKey = ""; var pendingDevice = ""
    val devices = HashSet<String>()
    val inviteCode = java.lang.Long.toString(id * 7919 % 2176782336, 36).uppercase().padStart(6, '0')
    var kyc: Map<String, String>? = null; var edd: Map<String, String>? = null; var realName = ""; var kycRejected = false
    val wallet = LinkedHashMap<String, Balance>()
    val banks = ArrayList<Map<String, Any?>>()
    var lastLoginDay = ""; var luckySpins = 0; var superSpins = 0
    val nextSlice = HashMap<String, Int>()        // lucky-wheel slice each wheel stops at next
    var position = BigDecimal.ZERO; var positionCost = BigDecimal.ZERO
    var bought = BigDecimal.ZERO; var sold = BigDecimal.ZERO
    val ctime = System.currentTimeMillis()
    fun bal(coin: String) = wallet.getOrPut(coin) { Balance() }
}

internal class Session(val uid: Long, var kind: String) { var stage = 0 }   // kind: login, pending (awaiting OTP), reset, hand
internal class Sent(val to: String, val code: String, val text: String, val time: Long)
internal class Registration(val account: String, val country: String, val byEmail: Boolean) { var verified = false }
internal class PointRecord(val id: Long, val uid: Long, val taskType: String, val desc: String, val amount: BigDecimal, val balance: BigDecimal, val ctime: Long)
internal class Message(val id: Long, val uid: Long, val type: Int, val title: String, val body: String, val ctime: Long) { var read = false }   // type 1 account, 2 trade, 3 funds
internal class FiatRecord(val id: Long, val uid: Long, val deposit: Boolean, val amount: BigDecimal, val voucher: String,
                          val companyCard: String, val userCard: String, val ctime: Long)

internal class Store(private val b: LocalBackend) {
    val users = LinkedHashMap<Long, User>()
    val sessions = HashMap<String, Session>()
    val registrations = HashMap<String, Registration>()
    val outbox = ArrayList<Sent>()
    private val liveCodes = HashMap<String, Sent>()
    val points = ArrayList<PointRecord>()
    val messages = ArrayList<Message>()
    val fiat = ArrayList<FiatRecord>()
    val uploads = HashMap<String, ByteArray>()
    val screenVisits = ArrayList<Triple<Long?, String, String>>()
    private var seq = 1000L
    fun nextId() = ++seq

    fun findUser(account: String): User? = if (account.isBlank()) null else users.values.firstOrNull {
        it.account == account || it.mobile == account || it.email.equals(account, ignoreCase = true)
    }
    fun userOf(account: String) = findUser(account) ?: throw IllegalArgumentException("No account $account")

    fun newSession(u: User, kind: String): String {
        val token = hex(ByteArray(16).also { b.random.nextBytes(it) })
        sessions[token] = Session(u.id, kind)
        return token
    }

    /** A login session; the first login of a day earns a lucky-wheel spin and login points. */
    fun login(u: User): String = newSession(u, "login").also { daily(u) }

    fun daily(u: User) {
        val today = day(System.currentTimeMillis())
        if (u.lastLoginDay == today) return
        u.lastLoginDay = today
        u.luckySpins++
        award(u, "login", "login_day", BigDecimal(10))
    }

    // ---- verification codes: a fresh code per request, kept as the message sent; one use, 10 minutes ----

    fun sendCode(to: String, operationType: String): String {
        val code = "%06d".format(b.random.nextInt(1_000_000))
        val sent = Sent(to, code, "Everest Gold: your verification code is $code (operation $operationType). It expires in 10 minutes.", System.currentTimeMillis())
        outbox += sent
        liveCodes[to] = sent
        return to.take(3) + "****" + to.takeLast(2)
    }

    fun takeCode(to: String, code: String): Boolean {
        val sent = liveCodes[to] ?: return false
        if (to.isEmpty() || sent.code != code || System.currentTimeMillis() - sent.time > 600_000) return false
        liveCodes.remove(to)
        return true
    }

    fun takeUserCode(u: User, code: String) = takeCode(u.mobile, code) || takeCode(u.email, code)

    /** The second factors a sensitive change sends: at least one (unless optional), and each one given must be right. */
    fun checkFactors(u: User, smsCode: String, googleCode: String, required: Boolean = true) {
        if (required && smsCode.isEmpty() && googleCode.isEmpty()) throw Fail(1006, "Verification code is required")
        if (smsCode.isNotEmpty() && !takeUserCode(u, smsCode)) throw Fail(1007, "Incorrect verification code")
        if (googleCode.isNotEmpty() && (u.googleKey.isEmpty() || !Totp.check(u.googleKey, googleCode))) throw Fail(1008, "Incorrect Google Authenticator code")
    }

    fun checkPassword(u: User, password: String) {
        if (u.passwordHash != hash(u, password)) throw Fail(1002, "Incorrect account or password")
    }

    fun hash(u: User, secret: String) = hex(MessageDigest.getInstance("SHA-256").digest("${u.id}:$secret".toByteArray()))

    // ---- points (coin GPS) and messages ----

    fun award(u: User, taskType: String, desc: String, amount: BigDecimal) {
        val bal = u.bal(GPS)
        bal.normal += amount
        points += PointRecord(nextId(), u.id, taskType, desc, amount, bal.normal, System.currentTimeMillis())
    }

    fun notify(u: User, title: String, body: String, type: Int = 1) { messages += Message(nextId(), u.id, type, title, body, System.currentTimeMillis()) }

    companion object {
        const val EGT = "EGT"; const val SGD = "SGD"; const val GPS = "GPS"
        fun day(time: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(time))
        fun time(time: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(time))
    }
}

internal fun BigDecimal.plain(): String = stripTrailingZeros().toPlainString()
internal fun BigDecimal.money(): BigDecimal = setScale(2, RoundingMode.HALF_UP)

/** RFC 6238 codes (HMAC-SHA1, 30 s, 6 digits) from a base32 secret, as Google Authenticator makes them. */
internal object Totp {
    private const val ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567"

    fun newSecret(random: java.util.Random): String = (1..16).map { ALPHABET[random.nextInt(32)] }.joinToString("")

    fun code(secret: String, step: Long = System.currentTimeMillis() / 30_000): String {
        var bits = 0L; var count = 0
        val key = ArrayList<Byte>()
        for (c in secret.uppercase()) {
            bits = (bits shl 5) or ALPHABET.indexOf(c).toLong(); count += 5
            if (count >= 8) { key += (bits shr (count - 8) and 0xff).toByte(); count -= 8 }
        }
        val mac = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(key.toByteArray(), "HmacSHA1")) }
        val h = mac.doFinal(ByteBuffer.allocate(8).putLong(step).array())
        val o = h[19].toInt() and 0xf
        val n = ((h[o].toInt() and 0x7f) shl 24) or ((h[o + 1].toInt() and 0xff) shl 16) or ((h[o + 2].toInt() and 0xff) shl 8) or (h[o + 3].toInt() and 0xff)
        return "%06d".format(n % 1_000_000)
    }

    /** Accepts the code of the current 30 s step or of the one before or after (clock drift). */
    fun check(secret: String, code: String): Boolean {
        val now = System.currentTimeMillis() / 30_000
        return (-1L..1L).any { code(secret, now + it) == code }
    }
}
