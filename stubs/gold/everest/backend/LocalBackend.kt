// Stand-in backend: the app's REST API and market websocket, served in-process on loopback (core, requests, envelope).
package gold.everest.backend

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.math.BigDecimal
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.concurrent.Executors

/** A business error, answered as {"code":code,"message":message} with HTTP 200, as the app's converter expects. */
internal class Fail(val code: Int, message: String) : RuntimeException(message)

/**
 * The backend the app talks to through ExchangeApi and KlineSocketClient, kept in memory.
 * start() serves the REST API (JDK HttpServer) and the market websocket (Java-WebSocket) on
 * loopback ports; every request is checked (signature, session) and answered from the state it
 * changes. secretKey is the key RequestSigner signs with; tickMillis is how often the market
 * price moves (0: only setPrice moves it).
 */
class LocalBackend @JvmOverloads constructor(
    private val secretKey: String,
    internal val tickMillis: Long = 1000L,
    startPrice: String = "105.00"
) {
    class Urls(@JvmField val baseUrl: String, @JvmField val socketUrl: String)

    internal val gson = Gson()
    internal val random = SecureRandom()
    internal val store = Store(this)
    internal val market = Market(this, BigDecimal(startPrice))
    private var server: HttpServer? = null
    private val routes = HashMap<String, Route>()

    internal class Route(val signed: Boolean, val handler: (Req) -> Any?)

    internal fun route(path: String, signed: Boolean = true, handler: (Req) -> Any?) {
        routes[path] = Route(signed, handler)
    }

    init {
        accountRoutes()
        tradeRoutes()
        fundsRoutes()
        rewardRoutes()
        contentRoutes()
    }

    /** Starts serving; returns the REST base URL and the websocket URL to give AppConfig. */
    fun start(): Urls {
        val loopback = InetAddress.getLoopbackAddress()
        val http = HttpServer.create(InetSocketAddress(loopback, 0), 0)
        http.createContext("/") { answer(it) }
        http.executor = Executors.newCachedThreadPool { Thread(it, "stand-in-http").apply { isDaemon = true } }
        http.start()
        server = http
        val socketPort = market.start(loopback)
        return Urls("http://${loopback.hostAddress}:${http.address.port}/", "ws://${loopback.hostAddress}:$socketPort/kline-api/ws")
    }

    fun shutdown() {
        market.stop()
        server?.stop(0)
    }

    // ---- the stand-in's own accessors (for tests and runs) ----

    /** The last verification code "sent" to a phone number or email address, or null. */
    fun lastCode(phoneOrEmail: String): String? = synchronized(this) { store.outbox.lastOrNull { it.to == phoneOrEmail }?.code }

    /** Every message "sent" to a phone number or email address, oldest first. */
    fun messagesTo(phoneOrEmail: String): List<String> = synchronized(this) { store.outbox.filter { it.to == phoneOrEmail }.map { it.text } }

    /** Available balance per coin (EGT, SGD, GPS) of the account (phone, email or registered name). */
    fun balances(account: String): Map<String, BigDecimal> = synchronized(this) { store.userOf(account).wallet.mapValues { it.value.normal } }

    /** Balance locked in open orders, per coin. */
    fun lockedBalances(account: String): Map<String, BigDecimal> = synchronized(this) { store.userOf(account).wallet.mapValues { it.value.lock } }

    /** Credits an account, as an operator would (e.g. to fund a test account). */
    fun credit(account: String, coin: String, amount: String) = synchronized(this) { store.userOf(account).bal(coin).normal += BigDecimal(amount) }

    /** The current Google Authenticator code for the secret issued to the account (bound or pending). */
    fun googleCode(account: String): String = synchronized(this) { Totp.code(store.userOf(account).let { it.googleKey.ifEmpty { it.pendingGoogleKey } }) }

    /** Sets the market price (EGT in SGD): resting orders that it crosses fill and the socket pushes the change. */
    fun setPrice(price: String) = synchronized(this) { market.move(BigDecimal(price)) }

    fun price(): BigDecimal = synchronized(this) { market.price }

    /** How many market websocket connections are open now. */
    fun openSockets(): Int = market.openSockets()

    /** The newest published app build that common/getVersion reports (0: none newer than the installed one). */
    @Volatile var latestVersionCode = 0

    // ---- dispatch ----

    private fun answer(ex: HttpExchange) = try { respond(ex) } finally { ex.close() }

    private fun respond(ex: HttpExchange) {
        val path = ex.requestURI.rawPath.removePrefix("/")
        val route = routes[path] ?: routes[path.substringBeforeLast('/', "").substringBeforeLast('/', "") + "/*"]
        if (route == null) return ex.sendResponseHeaders(404, -1)
        val json = try {
            val req = Req(this, ex.requestHeaders, ex.requestURI, ex.requestBody.readBytes(), path)
            if (route.signed) checkSign(req.params)
            val data = synchronized(this) { route.handler(req) }
            gson.toJson(mapOf("code" to 0, "message" to "success", "data" to data))
        } catch (e: Fail) {
            gson.toJson(mapOf("code" to e.code, "message" to e.message))
        } catch (e: Exception) {
            e.printStackTrace()
            gson.toJson(mapOf("code" to -1, "message" to "Service temporarily unavailable"))
        }
        val bytes = json.toByteArray()
        ex.responseHeaders.set("Content-Type", "application/json;charset=utf-8")
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    /** RequestSigner's scheme: lowercase hex MD5 of the other entries sorted by key as k=v joined by &, then the key. */
    private fun checkSign(params: Map<String, String>) {
        val text = params.filterKeys { it != "sign" }.toSortedMap().entries.joinToString("&") { "${it.key}=${it.value}" } + secretKey
        if (params["sign"] != hex(MessageDigest.getInstance("MD5").digest(text.toByteArray()))) throw Fail(1003, "Invalid request signature")
    }
}

internal fun hex(bytes: ByteArray) = bytes.joinToString("") { "%02x".format(it) }

/** One request: its parameters (JSON body, query or multipart parts) and the session it carries. */
internal class Req(private val b: LocalBackend, headers: Headers, uri: URI, body: ByteArray, val path: String) {
    private val headerToken = headers.getFirst("exchange-token").orEmpty()
    val params = HashMap<String, String>()
    val files = HashMap<String, ByteArray>()

    init {
        val type = headers.getFirst("Content-Type").orEmpty()
        for (pair in uri.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() })
            params[URLDecoder.decode(pair.substringBefore('='), "UTF-8")] = URLDecoder.decode(pair.substringAfter('=', ""), "UTF-8")
        if (type.startsWith("multipart/")) parseMultipart(body, type.substringAfter("boundary=").trim('"'))
        else if (body.isNotEmpty()) {
            val json = try { JsonParser.parseString(String(body, Charsets.UTF_8)).asJsonObject } catch (e: Exception) { throw Fail(1001, "Malformed request body") }
            for ((k, v) in json.entrySet()) params[k] = if (v.isJsonPrimitive) v.asString else if (v.isJsonNull) "" else v.toString()
        }
    }

    private fun parseMultipart(body: ByteArray, boundary: String) {
        val text = String(body, Charsets.ISO_8859_1)
        for (part in text.split("--$boundary")) {
            val head = part.substringBefore("\r\n\r\n", "")
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: continue
            files[name] = part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        }
    }

    fun str(key: String) = params[key]?.trim().orEmpty()
    fun need(key: String) = str(key).ifEmpty { throw Fail(1001, "Missing parameter: $key") }
    fun dec(key: String): BigDecimal = need(key).replace(",", "").toBigDecimalOrNull() ?: throw Fail(1001, "Not a number: $key")
    fun int(key: String, default: Int) = str(key).toIntOrNull() ?: default

    /** The token of the body first, then the exchange-token header, that maps to a session of this kind (any kind: null). */
    fun session(kind: String?): Session? = listOf(str("token"), headerToken)
        .firstNotNullOfOrNull { t -> b.store.sessions[t]?.takeIf { kind == null || it.kind == kind } }

    fun sessionOrFail(kind: String?): Session = session(kind) ?: throw Fail(10002, "Session expired, please start again")

    fun userOrNull(): User? = session("login")?.let { b.store.users[it.uid] }
    fun user(): User = userOrNull() ?: throw Fail(10002, "Please log in again")

    /** The page of a list that page (from 1) and pageSize select; all of it when no page is asked. */
    fun <T> page(list: List<T>): List<T> {
        if (str("page").isEmpty()) return list
        val size = int("pageSize", 20).coerceAtLeast(1)
        val from = ((int("page", 1) - 1).coerceAtLeast(0) * size).coerceAtMost(list.size)
        return list.subList(from, minOf(list.size, from + size))
    }
}
