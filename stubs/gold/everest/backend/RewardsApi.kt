// Stand-in backend: rewards - points (GPS), IEO subscriptions, lucky wheels, the profit leaderboard.
package gold.everest.backend

import gold.everest.backend.Store.Companion.EGT
import gold.everest.backend.Store.Companion.GPS
import gold.everest.backend.Store.Companion.SGD
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar

/** An IEO project: EGT sold below the market price (marketDiscount), paid in SGD plus points. */
internal class Project(val id: Int, val name: String, val supply: BigDecimal, val discount: BigDecimal, val pointsPrice: BigDecimal,
                       val min: BigDecimal, val max: BigDecimal, val start: Long, val end: Long) {
    var sold: BigDecimal = BigDecimal.ZERO
    var raised: BigDecimal = BigDecimal.ZERO
}
internal class Investment(val id: Long, val uid: Long, val project: Int, val amount: BigDecimal, val price: BigDecimal,
                          val pay: BigDecimal, val points: BigDecimal, val ctime: Long)

/** The eight slices of each wheel (points), by rewardType: login_day is the lucky wheel, trade_reward the super wheel. */
private val WHEELS = mapOf("login_day" to listOf(0, 5, 10, 20, 0, 50, 10, 100), "trade_reward" to listOf(10, 20, 50, 100, 20, 200, 50, 500))

internal fun LocalBackend.rewardRoutes() {
    val s = store
    val day = 86_400_000L
    val now = System.currentTimeMillis()
    val projects = listOf(Project(1, "EGT Gold Subscription", BigDecimal(10000), BigDecimal("0.05"), BigDecimal(10), BigDecimal("0.1"), BigDecimal(10), now - 7 * day, now + 60 * day))
    val investments = ArrayList<Investment>()
    fun status(p: Project) = System.currentTimeMillis().let { t -> if (t < p.start) 1 else if (t > p.end || p.sold >= p.supply) 3 else 2 }
    fun price(p: Project) = (market.price * (BigDecimal.ONE - p.discount)).money()
    fun speed(p: Project) = (p.sold * BigDecimal(100)).divide(p.supply, 2, RoundingMode.HALF_UP).toDouble()
    fun project(id: String) = projects.firstOrNull { it.id.toString() == id.substringBefore('.') } ?: throw Fail(1050, "Project not found")

    // ---- points ----
    fun point(p: PointRecord) = mapOf("id" to p.id.toDouble(), "batchId" to 0.0, "taskId" to 0.0, "uid" to p.uid.toDouble(), "recordType" to 1.0,
        "recordDesc" to p.desc, "amount" to p.amount.toDouble(), "balance" to p.balance.toDouble(), "symbol" to GPS, "ctime" to p.ctime / 1000,
        "taskType" to p.taskType, "overdueTime" to p.ctime + 365 * day - System.currentTimeMillis())   // ctime in seconds; overdueTime: the ms left before the points expire, a year on
    route("fe-ex-api/integral/integral_group", signed = false) { r ->
        val u = r.user()
        val groups = s.points.filter { it.uid == u.id && it.amount.signum() > 0 }.groupBy { it.taskType }
        mapOf("record" to groups.map { (type, list) ->
            point(list.last()) + mapOf("taskType" to type, "amount" to list.sumOf { it.amount }.toDouble(), "balance" to u.bal(GPS).normal.toDouble())
        })
    }
    route("fe-ex-api/integral/integral_group_list") { r ->
        val u = r.user()
        val list = s.points.filter { it.uid == u.id && it.amount.signum() > 0 && it.taskType == r.need("type") }.reversed()
        mapOf("record" to r.page(list).map { point(it) }, "count" to list.size)
    }
    route("fe-ex-api/integral/integral_manage_list") { r ->
        val u = r.user()
        val list = s.points.filter { it.uid == u.id }.reversed()
        mapOf("record" to r.page(list).map { mapOf("recordDesc" to it.desc, "amount" to it.amount.toDouble(), "ctime" to it.ctime) }, "count" to list.size)
    }

    // ---- IEO ----
    route("fe-ex-api/ieo/ieo_project_list") { r ->
        val pay = r.str("paySymbol")
        val list = projects.filter { pay.isEmpty() || pay.equals(SGD, true) }
        mapOf("count" to list.size, "pageSize" to r.int("pageSize", 20), "projectInfoList" to r.page(list).map {
            mapOf("projectId" to it.id, "name" to it.name, "coinSymbol" to EGT, "logo" to "", "money" to it.raised.toDouble(),
                "startTime" to it.start, "endTime" to it.end, "status" to status(it), "speed" to speed(it))
        })
    }
    route("fe-ex-api/ieo/ieo_project_detail", signed = false) { r ->
        val p = project(r.need("projectId"))
        val u = r.userOrNull()
        val mine = investments.filter { it.uid == u?.id && it.project == p.id }
        mapOf("id" to p.id, "name" to p.name, "details" to "Subscribe to EGT, each token backed by one gram of vaulted gold.", "banner" to "", "logo" to "",
            "initPrice" to price(p).toDouble(), "marketPrice" to market.price.toDouble(), "isMarketPrice" to 1, "marketDiscount" to p.discount.toDouble(),
            "paySymbol" to SGD, "pointsSymbol" to GPS, "grantSymbol" to EGT, "pointsPrice" to p.pointsPrice.toDouble(), "tokenAmount" to 1.0,
            "singleMinAmount" to p.min.toDouble(), "singleMaxAmount" to p.max.toDouble(), "maxTokenAmount" to p.supply.toDouble(),
            "singleMaxBuyNumber" to p.max.toDouble(), "limitQuantity" to (p.supply - p.sold).plain(), "speed" to speed(p),
            "startTime" to p.start, "endTime" to p.end, "status" to status(p), "isAuthRealname" to 0, "isLimitBuyTimes" to 0,
            "my_invest_amount" to mine.sumOf { it.amount }.toDouble(), "myPayLockAmount" to 0.0,
            "u_pointsSymbol_amount" to (u?.bal(GPS)?.normal ?: BigDecimal.ZERO).toDouble(), "u_paySymbol_amount" to (u?.bal(SGD)?.normal ?: BigDecimal.ZERO).toDouble(),
            "applyOrders" to emptyList<Any>())
    }
    route("fe-ex-api/ieo/ieo_project_createOrder", signed = false) { r ->
        val u = r.user()
        val p = project(r.need("projectId"))
        val amount = r.dec("amount").setScale(4, RoundingMode.DOWN)
        if (status(p) != 2) throw Fail(1051, "This subscription is not active")
        if (amount < p.min || amount > p.max) throw Fail(1052, "Subscribe between ${p.min.plain()} and ${p.max.plain()} EGT")
        if (amount > p.supply - p.sold) throw Fail(1053, "Only ${(p.supply - p.sold).plain()} EGT are left")
        val unit = price(p)
        val pay = (amount * unit).setScale(2, RoundingMode.DOWN)   // truncated, as the confirmation shows it
        val points = amount * p.pointsPrice
        if (u.bal(SGD).normal < pay) throw Fail(1031, "Insufficient SGD balance")
        if (u.bal(GPS).normal < points) throw Fail(1054, "Insufficient points")
        u.bal(SGD).normal -= pay
        s.award(u, "ieo", "ieo", points.negate())
        u.bal(EGT).normal += amount
        u.position += amount; u.positionCost += pay
        p.sold += amount; p.raised += pay
        investments += Investment(s.nextId(), u.id, p.id, amount, unit, pay, points, System.currentTimeMillis())
        s.notify(u, "Subscription confirmed", "You subscribed ${amount.plain()} EGT at S$${unit.toPlainString()}.", 2)
        null
    }
    route("fe-ex-api/ieo/ieo_invest_manage_list") { r ->
        val u = r.user()
        val list = investments.filter { it.uid == u.id }.reversed()
        mapOf("count" to list.size, "record" to r.page(list).map {
            mapOf("status" to 2, "payAmount" to it.pay.toDouble(), "payPointsAmount" to it.points.toDouble(), "investPrice" to it.price.toDouble(),
                "investAmount" to it.amount.toDouble(), "investGotAmount" to it.amount.toDouble(), "ctime" to it.ctime / 1000,
                "points" to it.points.plain(), "subscribedEGT" to it.amount.plain(), "time" to Store.time(it.ctime))
        })
    }

    // ---- lucky wheels: a spin per first login of a day (lucky) or per filled order (super); the slice is drawn ahead ----
    fun slice(u: User, type: String) = u.nextSlice.getOrPut(type) { random.nextInt(8) }
    fun vo(u: User, type: String, spins: Int) = mapOf("id" to if (type == "login_day") 1 else 2, "rewardType" to type, "isOpen" to "1",
        "wheelConfig" to WHEELS[type]!!.map { it.toString() }, "wheelDetailConfig" to gson.toJson(WHEELS[type]), "winRewardNum" to slice(u, type).toString(),
        "totalNum" to spins, "imageUrl" to "", "startDate" to now - 7 * day, "expireDate" to now + 365 * day, "ctime" to now, "mtime" to now,
        "rewardRule" to if (type == "login_day") "One spin for the first login of each day." else "One spin for each filled order.")
    route("fe-ex-api/luckyWheel/get_lucky_wheel_config") { r ->
        val u = r.user()
        mapOf("id" to u.id, "loginRewardCount" to u.luckySpins, "tradeRewardCount" to u.superSpins,
            "loginVo" to vo(u, "login_day", u.luckySpins), "tradeVo" to vo(u, "trade_reward", u.superSpins))
    }
    route("fe-ex-api/luckyWheel/get_total_count") { r -> r.user().let { mapOf("id" to it.id, "totalCount" to it.luckySpins + it.superSpins) } }
    route("fe-ex-api/luckyWheel/start_lucky_wheel_roll") { r ->
        val u = r.user()
        val type = r.need("rewardType")
        val slices = WHEELS[type] ?: throw Fail(1060, "Unknown wheel")
        val lucky = type == "login_day"
        if ((if (lucky) u.luckySpins else u.superSpins) <= 0) throw Fail(1061, "No spins left")
        if (lucky) u.luckySpins-- else u.superSpins--
        val won = slices[slice(u, type)]
        u.nextSlice[type] = random.nextInt(8)
        if (won > 0) s.award(u, if (lucky) "login" else "trade", type, BigDecimal(won))
        mapOf("id" to s.nextId(), type to won)
    }

    // ---- leaderboard: profit of each depositor this month, (balances at market) - (net SGD paid in) ----
    route("tradeRank/tradeRankList") { r ->
        val me = r.userOrNull()
        val rows = s.users.values.mapNotNull { u ->
            val cost = s.fiat.filter { it.uid == u.id }.sumOf { if (it.deposit) it.amount else it.amount.negate() }
            if (cost.signum() <= 0) return@mapNotNull null
            val value = (u.bal(SGD).normal + u.bal(SGD).lock) + (u.bal(EGT).normal + u.bal(EGT).lock) * market.price
            val profit = (value - cost).money()
            Triple(u, cost, profit)
        }.sortedByDescending { it.third.divide(it.second, 6, RoundingMode.HALF_UP) }
        fun row(t: Triple<User, BigDecimal, BigDecimal>, rank: Int) = mapOf("sn" to "$rank", "id" to t.first.id, "uid" to t.first.id, "symbol" to EGT,
            "totalInputCost" to t.second.toLong(), "totalValue" to t.third.toDouble(),
            "profitLossPer" to (t.third * BigDecimal(100)).divide(t.second, 2, RoundingMode.HALF_UP).toDouble(),
            "createTime" to t.first.ctime, "updateTime" to System.currentTimeMillis(), "nickName" to t.first.nickname,
            "mobileNumber" to t.first.mobile.let { if (it.length > 4) "****" + it.takeLast(4) else it }, "userRank" to "$rank")
        val ranked = rows.mapIndexed { i, t -> row(t, i + 1) }
        val month = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1) }
        val first = Store.day(month.timeInMillis)
        month.add(Calendar.MONTH, 1); month.add(Calendar.DAY_OF_MONTH, -1)
        mapOf("profitRankList" to ranked.filter { (it["totalValue"] as Double) >= 0 }.take(10),
            "profitRankLostList" to ranked.filter { (it["totalValue"] as Double) < 0 }.reversed().take(10),
            "personalInfo" to me?.let { u -> ranked.firstOrNull { it["uid"] == u.id } ?: mapOf("uid" to u.id, "nickName" to u.nickname, "totalValue" to 0.0, "profitLossPer" to 0.0, "userRank" to "-") },
            "tradeRank" to mapOf("title" to "Monthly trading competition", "startDate" to first, "endDate" to Store.day(month.timeInMillis),
                "message" to "Ranked by profit on the SGD each trader paid in.", "newsUrl" to "https://www.everest.example/competition"))
    }
}
