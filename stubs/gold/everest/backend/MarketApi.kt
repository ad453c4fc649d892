// Stand-in backend: the EGT/SGD market - moving price, order book and matching, candles, orders API and the websocket.
package gold.everest.backend

import com.google.gson.JsonParser
import gold.everest.backend.Store.Companion.EGT
import gold.everest.backend.Store.Companion.SGD
import org.java_websocket.WebSocket
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.WebSocketServer
import java.io.ByteArrayOutputStream
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Random
import java.util.TreeMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPOutputStream
import kotlin.math.abs
import kotlin.math.sqrt

internal class Order(val id: Long, val uid: Long, val side: String, val type: Int, var price: BigDecimal, var volume: BigDecimal, val ctime: Long) {
    var status = 1          // 1 open, 2 filled, 4 cancelled
    var locked: BigDecimal = BigDecimal.ZERO
    var dealVolume: BigDecimal = BigDecimal.ZERO
    var dealMoney: BigDecimal = BigDecimal.ZERO
    val buy get() = side == "BUY"
}
internal class Fill(val id: Long, val order: Order, val price: BigDecimal, val volume: BigDecimal, val time: Long)
internal class Candle(val id: Long, var open: BigDecimal, var close: BigDecimal, var high: BigDecimal, var low: BigDecimal, var vol: BigDecimal)
internal class Print(val time: Long, val price: BigDecimal, val volume: BigDecimal, val side: String)

/**
 * One market, egtsgd. The house quotes ask = price and bid = price - 0.01 with depth behind them;
 * a limit order fills against it once the quote crosses its price, a market order at once.
 */
internal class Market(private val b: LocalBackend, startPrice: BigDecimal) {
    companion object {
        const val SYMBOL = "egtsgd"
        val TICK = BigDecimal("0.01")
        val PERIODS = linkedMapOf("1min" to 60L, "5min" to 300L, "15min" to 900L, "30min" to 1800L, "60min" to 3600L,
            "1day" to 86400L, "1week" to 604800L, "1month" to 2592000L)
        private val CHANNEL = Regex("market_([a-z0-9]+)_(ticker|trade_ticker|depth_step\\d+|kline_(\\w+))")
    }

    var price: BigDecimal = startPrice.money(); private set
    val bid get() = price - TICK
    private val floor = price.divide(BigDecimal(2)); private val ceiling = price * BigDecimal(2)
    val orders = ArrayList<Order>()
    val fills = ArrayList<Fill>()
    private val prints = ArrayList<Print>()
    private val candles = HashMap<String, ArrayList<Candle>>()
    private val rnd = Random()
    private var house = levels()
    private val conns = CopyOnWriteArrayList<Conn>()
    private var exec: ScheduledExecutorService? = null
    private var socket: WebSocketServer? = null

    init { // candle history per period, walked back from the current price
        val now = System.currentTimeMillis() / 1000
        for ((name, sec) in PERIODS) {
            val sigma = 0.0005 * sqrt(sec / 60.0)
            var close = price.toDouble()
            candles[name] = ArrayList((0 until 300).map { i ->
                val open = close * (1 + rnd.nextGaussian() * sigma)
                fun d(x: Double) = BigDecimal(x).money()
                Candle((now / sec - i) * sec, d(open), d(close), d(maxOf(open, close) * (1 + abs(rnd.nextGaussian()) * sigma / 2)),
                    d(minOf(open, close) * (1 - abs(rnd.nextGaussian()) * sigma / 2)), BigDecimal(rnd.nextDouble() * 40 * sqrt(sec / 60.0)).setScale(4, RoundingMode.DOWN))
                    .also { close = open }
            }.reversed())
        }
    }

    /** Serves the websocket on a free loopback port (returned) and starts the price moving. */
    fun start(loopback: InetAddress): Int {
        val bound = CountDownLatch(1)
        val server = object : WebSocketServer(InetSocketAddress(loopback, 0)) {
            override fun onStart() = bound.countDown()
            override fun onOpen(ws: WebSocket, handshake: ClientHandshake) {
                if (handshake.resourceDescriptor.substringBefore('?') != "/kline-api/ws") return ws.close(1008, "unknown path")
                conns += Conn(ws).also { ws.setAttachment(it) }
            }
            override fun onMessage(ws: WebSocket, text: String) = guarded { ws.getAttachment<Conn>()?.let { request(it, text) } }
            override fun onClose(ws: WebSocket, code: Int, reason: String?, remote: Boolean) { conns.remove(ws.getAttachment<Conn>()) }
            override fun onError(ws: WebSocket?, ex: Exception) { if (ws == null) ex.printStackTrace() }
        }
        server.isReuseAddr = true
        server.start()
        bound.await()
        socket = server
        exec = Executors.newSingleThreadScheduledExecutor { Thread(it, "stand-in-market").apply { isDaemon = true } }.also {
            if (b.tickMillis > 0) it.scheduleAtFixedRate({ guarded { tick() } }, b.tickMillis, b.tickMillis, TimeUnit.MILLISECONDS)
            it.scheduleAtFixedRate({ guarded { heartbeat() } }, 5, 5, TimeUnit.SECONDS)
        }
        return server.port
    }

    fun openSockets() = conns.size

    fun stop() {
        exec?.shutdownNow()
        socket?.stop(1000)
    }

    private fun guarded(task: () -> Unit) = try { synchronized(b) { task() } } catch (e: Exception) { e.printStackTrace() }

    /** A random step of the price, with a trade of the house on the tape. */
    private fun tick() {
        val next = (price + BigDecimal(price.toDouble() * rnd.nextGaussian() * 0.0005)).money()
        move(if (next < floor || next > ceiling) price else next)
        val side = if (rnd.nextBoolean()) "BUY" else "SELL"
        print(if (side == "BUY") price else bid, BigDecimal(rnd.nextDouble() * 2 + 0.01).setScale(4, RoundingMode.DOWN), side)
    }

    /** A new price: candles take it, resting orders it crosses fill, subscribers see it. */
    fun move(p: BigDecimal) {
        price = p.money()
        house = levels()
        candle(price, BigDecimal.ZERO)
        for (o in orders.filter { it.status == 1 && it.type == 1 }) cross(o)
        push("market_${SYMBOL}_ticker") { mapOf("tick" to ticker()) }
        pushDepth()
    }

    /** The house's volume at its ten ask and ten bid levels, renewed with each price. */
    private fun levels() = List(20) { BigDecimal(rnd.nextDouble() * 25 + 0.1).setScale(4, RoundingMode.DOWN) }

    private fun cross(o: Order) {
        if (o.buy && o.price >= price) fill(o, price) else if (!o.buy && o.price <= bid) fill(o, bid)
    }

    // ---- orders ----

    fun place(u: User, side: String, type: Int, volume: BigDecimal, limit: BigDecimal?): Order {
        if (side != "BUY" && side != "SELL") throw Fail(1001, "Invalid side")
        val buy = side == "BUY"
        val at = if (buy) price else bid
        // a market buy's volume is the SGD to spend; every other volume is EGT
        val qty = (if (type == 2 && buy) volume.divide(at, 4, RoundingMode.DOWN) else volume.setScale(4, RoundingMode.DOWN))
        if (qty.signum() <= 0) throw Fail(1030, "The quantity is less than the minimum")
        val px = if (type == 1) (limit ?: throw Fail(1001, "Missing parameter: price")).money() else at
        if (px.signum() <= 0) throw Fail(1001, "Invalid price")
        val o = Order(b.store.nextId(), u.id, side, type, px, qty, System.currentTimeMillis())
        val wallet = u.bal(if (buy) SGD else EGT)
        o.locked = if (buy) (px * qty).setScale(2, RoundingMode.UP) else qty
        if (wallet.normal < o.locked) throw Fail(1031, "Insufficient balance")
        wallet.normal -= o.locked
        wallet.lock += o.locked
        orders += o
        if (type == 2) fill(o, at) else cross(o)
        if (o.status == 1) pushDepth()
        return o
    }

    fun cancel(u: User, id: Long) {
        val o = orders.firstOrNull { it.id == id && it.uid == u.id } ?: throw Fail(1032, "Order not found")
        if (o.status != 1) throw Fail(1033, "The order is no longer open")
        val wallet = u.bal(if (o.buy) SGD else EGT)
        wallet.lock -= o.locked
        wallet.normal += o.locked
        o.locked = BigDecimal.ZERO
        o.status = 4
        pushDepth()
    }

    private fun fill(o: Order, at: BigDecimal) {
        val u = b.store.users[o.uid]!!
        val qty = o.volume
        val money = (at * qty).money()
        if (o.buy) {
            u.bal(SGD).lock -= o.locked
            u.bal(SGD).normal += o.locked - money
            u.bal(EGT).normal += qty
            u.position += qty; u.positionCost += money; u.bought += qty
        } else {
            u.bal(EGT).lock -= o.locked
            u.bal(SGD).normal += money
            if (u.position.signum() > 0) u.positionCost -= u.positionCost * qty.min(u.position) / u.position
            u.position = (u.position - qty).max(BigDecimal.ZERO); u.sold += qty
        }
        o.locked = BigDecimal.ZERO; o.dealVolume = qty; o.dealMoney = money; o.status = 2
        if (o.type == 2) o.price = at
        fills += Fill(b.store.nextId(), o, at, qty, System.currentTimeMillis())
        u.superSpins++
        b.store.notify(u, "Order filled", "Your ${o.side.lowercase()} order ${o.id} filled: ${qty.plain()} EGT at S$${at.toPlainString()}.", 2)
        print(at, qty, o.side)
    }

    private fun print(at: BigDecimal, qty: BigDecimal, side: String) {
        val p = Print(System.currentTimeMillis(), at, qty, side)
        prints += p
        if (prints.size > 500) prints.removeAt(0)
        candle(at, qty)
        push("market_${SYMBOL}_trade_ticker") { mapOf("tick" to mapOf("items" to listOf(item(p)))) }
    }

    private fun item(p: Print) = mapOf("time" to Store.time(p.time), "price" to p.price.toPlainString(), "quantity" to p.volume.plain(), "side" to p.side)

    // ---- market data ----

    private fun candle(at: BigDecimal, qty: BigDecimal) {
        val now = System.currentTimeMillis() / 1000
        for ((name, sec) in PERIODS) {
            val list = candles[name]!!
            val id = now / sec * sec
            val c = list.last().takeIf { it.id == id } ?: Candle(id, list.last().close, at, at, at, BigDecimal.ZERO).also {
                list += it
                if (list.size > 1000) list.removeAt(0)
            }
            c.close = at; c.high = c.high.max(at); c.low = c.low.min(at); c.vol += qty
            push("market_${SYMBOL}_kline_$name") { mapOf("tick" to candleJson(c)) }
        }
    }

    private fun candleJson(c: Candle) = mapOf("id" to c.id, "open" to c.open, "close" to c.close, "high" to c.high, "low" to c.low, "vol" to c.vol)

    /** The last 24 hours, from the hourly candles. */
    fun ticker(): Map<String, String> {
        val day = candles["60min"]!!.takeLast(24)
        val open = day.first().open
        return mapOf("price" to price.toPlainString(), "close" to price.toPlainString(), "open" to open.toPlainString(),
            "high" to day.maxOf { it.high }.toPlainString(), "low" to day.minOf { it.low }.toPlainString(),
            "vol" to day.sumOf { it.vol }.plain(), "amount" to day.sumOf { it.vol * it.close }.money().toPlainString(),
            "rose" to ((price - open).divide(open, 4, RoundingMode.HALF_UP)).toPlainString())
    }

    /** House levels plus the open limit orders, ten levels a side: [[price, volume], ...]. */
    fun depth(): Map<String, List<List<BigDecimal>>> {
        val asks = TreeMap<BigDecimal, BigDecimal>()
        val buys = TreeMap<BigDecimal, BigDecimal>(Comparator.reverseOrder())
        for (k in 0 until 10) {
            asks[price + TICK * BigDecimal(k)] = house[k]
            (bid - TICK * BigDecimal(k)).takeIf { it.signum() > 0 }?.let { buys[it] = house[10 + k] }
        }
        for (o in orders) if (o.status == 1) (if (o.buy) buys else asks).merge(o.price, o.volume, BigDecimal::add)
        fun side(m: TreeMap<BigDecimal, BigDecimal>) = m.entries.take(10).map { listOf(it.key, it.value) }
        return mapOf("buys" to side(buys), "asks" to side(asks))
    }

    // ---- websocket: gzip'd JSON frames per channel; {"ping":ts} heartbeats answered with {"pong":ts} ----

    inner class Conn(val ws: WebSocket) {
        @Volatile var lastPong = System.currentTimeMillis()
        val subs: MutableSet<String> = ConcurrentHashMap.newKeySet()
        fun send(frame: Map<String, Any?>) { if (ws.isOpen) ws.send(gzip(b.gson.toJson(frame))) }
    }

    /** {"event":"sub"|"req"|"unsub","params":{"channel":...}}, or a bare channel name (sub). */
    private fun request(c: Conn, text: String) {
        if (text.contains("pong")) { c.lastPong = System.currentTimeMillis(); return }
        val (event, channel) = try {
            JsonParser.parseString(text).asJsonObject.let { it["event"].asString to it["params"].asJsonObject["channel"].asString }
        } catch (e: Exception) { "sub" to text.trim() }
        val m = CHANNEL.matchEntire(channel) ?: return
        if (m.groupValues[1] != SYMBOL || (m.groupValues[3].isNotEmpty() && m.groupValues[3] !in PERIODS)) return
        val kline = candles[m.groupValues[3]]
        when {
            event == "unsub" -> c.subs -= channel
            event == "req" && kline != null -> c.send(mapOf("channel" to channel, "ts" to System.currentTimeMillis(), "data" to kline.takeLast(300).map { candleJson(it) }))
            event == "req" -> c.send(mapOf("channel" to channel, "ts" to System.currentTimeMillis(), "data" to prints.takeLast(50).reversed().map { item(it) }))
            else -> {
                c.subs += channel
                when {
                    kline != null -> kline.last().let { c.send(mapOf("channel" to channel, "ts" to System.currentTimeMillis(), "tick" to candleJson(it))) }
                    m.groupValues[2] == "ticker" -> c.send(mapOf("channel" to channel, "ts" to System.currentTimeMillis(), "tick" to ticker()))
                    m.groupValues[2].startsWith("depth") -> c.send(mapOf("channel" to channel, "ts" to System.currentTimeMillis(), "tick" to depth()))
                }
            }
        }
    }

    private fun push(channel: String, body: () -> Map<String, Any?>) {
        val targets = conns.filter { channel in it.subs }
        if (targets.isEmpty()) return
        val frame = mapOf("channel" to channel, "ts" to System.currentTimeMillis()) + body()
        targets.forEach { it.send(frame) }
    }

    private fun pushDepth() {
        val tick by lazy { depth() }
        for (c in conns) for (ch in c.subs) if (ch.startsWith("market_${SYMBOL}_depth")) c.send(mapOf("channel" to ch, "ts" to System.currentTimeMillis(), "tick" to tick))
    }

    /** A ping every 5 s; a client silent for 30 s is closed. */
    private fun heartbeat() {
        val now = System.currentTimeMillis()
        for (c in conns) {
            if (now - c.lastPong > 30_000) { conns -= c; c.ws.close(1001, "heartbeat timeout") } else c.send(mapOf("ping" to now))
        }
    }

    private fun gzip(text: String): ByteArray = ByteArrayOutputStream().also { out -> GZIPOutputStream(out).use { it.write(text.toByteArray()) } }.toByteArray()
}

internal fun LocalBackend.tradeRoutes() {
    val m = market
    fun symbol(r: Req) = r.need("symbol").lowercase().also { if (it != Market.SYMBOL) throw Fail(1040, "Unknown market: $it") }
    fun json(o: Order) = mapOf("id" to o.id, "side" to o.side, "type" to o.type, "price" to o.price.toPlainString(), "volume" to o.volume.plain(),
        "dealVolume" to o.dealVolume.plain(), "avgPrice" to (if (o.dealVolume.signum() > 0) o.dealMoney.divide(o.dealVolume, 2, RoundingMode.HALF_UP) else BigDecimal.ZERO).toPlainString(),
        "status" to o.status, "symbol" to Market.SYMBOL, "ctime" to o.ctime)
    fun entrust(r: Req, filter: (Order) -> Boolean): Map<String, Any?> {
        symbol(r)
        val u = r.user()
        val list = m.orders.filter { it.uid == u.id && filter(it) }.sortedByDescending { it.ctime }
        return mapOf("orderList" to r.page(list).map { json(it) }, "count" to list.size, "baseCoinBalance" to u.bal(EGT).normal.plain(),
            "countCoinBalance" to u.bal(SGD).normal.plain(), "price" to m.price.toPlainString(), "pricePrecision" to 2,
            "volumePrecision" to 4, "symbol" to Market.SYMBOL, "minPrice" to "0.01", "minVolume" to "0.0001")
    }

    route("order/create") { r ->
        symbol(r)
        val type = r.need("type").toIntOrNull()?.takeIf { it == 1 || it == 2 } ?: throw Fail(1001, "Invalid order type")
        val o = m.place(r.user(), r.need("side").uppercase(), type, r.dec("volume"), if (type == 1) r.dec("price") else null)
        mapOf("order_id" to o.id)
    }
    route("order/cancel") { r -> symbol(r); m.cancel(r.user(), r.need("orderId").toLongOrNull() ?: throw Fail(1032, "Order not found")); null }
    route("order/list/new") { r -> entrust(r) { it.status == 1 } }
    route("order/list/all") { r -> entrust(r) { true } }
    route("v4/order/entrust_history") { r -> entrust(r) { it.status != 1 } }
    route("trade/list_by_order") { r ->
        symbol(r)
        val u = r.user()
        val id = r.need("order_id").toLongOrNull()
        val list = m.fills.filter { it.order.id == id && it.order.uid == u.id }.map {
            mapOf("id" to it.id, "volume" to it.volume.plain(), "side" to it.order.side, "feeCoin" to SGD, "time_long" to it.time,
                "price" to it.price.toPlainString(), "fee" to "0", "ctime" to Store.time(it.time), "deal_price" to (it.price * it.volume).money().toPlainString())
        }
        mapOf("trade_list" to list, "count" to list.size)
    }
    route("order/buy_sell_proportion") { r ->
        symbol(r)
        val depth = m.depth()
        mapOf("buyVolume" to depth["buys"]!!.sumOf { it[1] }.toDouble(), "sellVolume" to depth["asks"]!!.sumOf { it[1] }.toDouble())
    }
    route("order/user_position_info") { r ->
        symbol(r)
        val u = r.user()
        val avg = if (u.position.signum() > 0) u.positionCost.divide(u.position, 2, RoundingMode.HALF_UP) else BigDecimal.ZERO
        mapOf("posVolume" to u.position.toDouble(), "posAvgPrice" to avg.toDouble(), "buyVolume" to u.bought.toDouble(), "sellVolume" to u.sold.toDouble())
    }
    route("fe-ex-api/gold/current_price") { r ->
        if (!r.need("quoteSymbol").equals(SGD, ignoreCase = true)) throw Fail(1040, "Unknown quote currency")
        mapOf("price" to m.price.toPlainString())
    }
}
