// Stand-in backend: funds - balances, SGD deposits and withdrawals, bank accounts, limits.
package gold.everest.backend

import gold.everest.backend.Store.Companion.EGT
import gold.everest.backend.Store.Companion.GPS
import gold.everest.backend.Store.Companion.SGD
import java.math.BigDecimal

/** Daily SGD limits: deposits by verification level, withdrawals with and without KYC. */
private object Limits {
    val withdrawMin = BigDecimal(10); val withdrawMax = BigDecimal(50000)
    val withdrawDay = BigDecimal(50000); val withdrawDayNoKyc = BigDecimal(1000)
    val depositNoKyc = BigDecimal(1000); val depositKyc = BigDecimal(50000); val depositEdd = BigDecimal(200000)
}

private val BANKS = listOf("DBS Bank" to 7171L, "OCBC Bank" to 7339L, "UOB" to 7375L, "Standard Chartered" to 9496L,
    "HSBC" to 7232L, "Maybank" to 7302L, "Citibank" to 7214L).mapIndexed { i, (name, code) -> mapOf("id" to i + 1, "accountName" to name, "bankNo" to code) }

internal fun LocalBackend.fundsRoutes() {
    val s = store
    fun fiat(r: Req) { if (!r.need("symbol").equals(SGD, true)) throw Fail(1041, "Unsupported currency") }
    fun today(u: User, deposit: Boolean) = s.fiat.filter { it.uid == u.id && it.deposit == deposit && Store.day(it.ctime) == Store.day(System.currentTimeMillis()) }.sumOf { it.amount }
    fun depositLimit(u: User) = if (u.kyc == null) Limits.depositNoKyc else if (u.edd != null) Limits.depositEdd else Limits.depositKyc
    fun withdrawLimit(u: User) = if (u.kyc == null) Limits.withdrawDayNoKyc else Limits.withdrawDay
    fun amount(r: Req) = r.dec("amount").also { if (it.signum() <= 0 || it.stripTrailingZeros().scale() > 2) throw Fail(1042, "Invalid amount") }
    fun valuation(coin: String, b: Balance) = when (coin) { EGT -> (b.normal + b.lock) * market.price; SGD -> b.normal + b.lock; else -> BigDecimal.ZERO }
    fun history(r: Req, deposit: Boolean): Map<String, Any?> {
        fiat(r)
        val u = r.user()
        val list = s.fiat.filter { it.uid == u.id && it.deposit == deposit }.sortedByDescending { it.ctime }
        return mapOf("count" to list.size, "pageSize" to r.int("pageSize", 20), "financeList" to r.page(list).map {
            mapOf("createdAt" to it.ctime, "symbol" to SGD, "amount" to it.amount.toDouble(), "transferVoucher" to it.voucher,
                "companyCard" to it.companyCard, "statusText" to "Completed", "userCard" to it.userCard,
                "settledAmount" to it.amount.toDouble(), "status" to 1, "updatedAt" to it.ctime)
        })
    }

    route("fe-ex-api/finance/v4/account_balance") { r ->
        val u = r.user()
        val coins = listOf(EGT, SGD, GPS)
        val map = coins.associateWith { c ->
            val b = u.bal(c)
            val value = valuation(c, b).money().toPlainString()
            mapOf("coinName" to c, "total_balance" to (b.normal + b.lock).plain(), "normal_balance" to b.normal.plain(),
                "lock_balance" to b.lock.plain(), "present_coin_balance" to b.normal.plain(), "btcValuatin" to value, "allBtcValuatin" to value,
                "depositOpen" to if (c == SGD) 1 else 0, "withdrawOpen" to if (c == SGD) 1 else 0,
                "withdraw_min" to Limits.withdrawMin.toDouble(), "withdraw_max" to Limits.withdrawMax.toDouble(), "defaultFee" to 0.0,
                "feeMin" to 0.0, "feeMax" to 0.0, "checked" to "0", "lock_grant_divided_balance" to "0", "sort" to coins.indexOf(c) + 1,
                "withdrawAddressMap" to emptyList<Any>())
        }
        mapOf("allCoinMap" to map, "totalBalanceSymbol" to SGD, "totalBalance" to coins.sumOf { valuation(it, u.bal(it)) }.money().toPlainString())
    }
    route("fe-ex-api/fiat/balance") { r ->
        fiat(r)
        val u = r.user()
        val b = u.bal(SGD)
        val canWithdraw = b.normal.min((withdrawLimit(u) - today(u, false)).max(BigDecimal.ZERO))
        val info = mapOf("symbol" to SGD, "title" to "Singapore Dollar", "totalBalance" to (b.normal + b.lock).toDouble(),
            "normalBalance" to b.normal.toDouble(), "lockBalance" to b.lock.toDouble(), "canWithdrawBalance" to canWithdraw.toDouble(),
            "withdrawMin" to Limits.withdrawMin.toDouble(), "withdrawMax" to Limits.withdrawMax.toDouble(), "depositMin" to 1.0,
            "depositOpen" to 1, "withdrawOpen" to 1, "isAuth" to if (u.kyc != null) 1 else 0, "sort" to 1, "btcValue" to (b.normal + b.lock).toDouble())
        mapOf("allCoinMap" to listOf(info), "totalBalanceSymbol" to SGD, "totalBtcValue" to (b.normal + b.lock).toDouble(),
            "depositTip" to "Transfer from a bank account in your own name and quote your reference.",
            "withdrawTip" to "Withdrawals are paid to a bank account you added.")
    }
    route("fe-ex-api/company/bank/info") { r ->
        fiat(r)
        val u = r.user()
        mapOf("id" to 1, "bankName" to "DBS Bank", "defaultBankName" to "DBS Bank", "bankNo" to 7171, "bankSub" to "Marina Bay",
            "cardNo" to "0721938465", "name" to "Everest Gold Pte Ltd", "ctime" to 1577836800000L, "mtime" to 1577836800000L,
            "isDelete" to 0, "isTransferVoucher" to 1, "langKey" to "", "symbol" to SGD, "remark" to "EGT${u.id}")
    }
    route("fe-ex-api/bank/all") { r -> fiat(r); BANKS }
    route("fe-ex-api/user/bank/add") { r ->
        fiat(r)
        val u = r.user()
        val bank = BANKS.firstOrNull { it["id"].toString() == r.need("bankId") } ?: throw Fail(1043, "Unknown bank")
        val cardNo = r.need("cardNo").filter { it.isDigit() }
        if (cardNo.length !in 6..20) throw Fail(1044, "Invalid account number")
        if (u.banks.any { it["cardNo"] == cardNo }) throw Fail(1045, "This bank account is already added")
        for (k in listOf("firstCardImg", "secondCardImg")) if (r.str(k).isNotEmpty() && r.str(k) !in s.uploads) throw Fail(1021, "Upload the document photo first: $k")
        s.checkFactors(u, r.str("smsAuthCode"), r.str("googleCode"))
        val now = System.currentTimeMillis()
        u.banks += mapOf("id" to s.nextId().toInt(), "uid" to u.id, "bankName" to bank["accountName"], "bankNo" to bank["bankNo"],
            "bankSub" to r.str("bankSub"), "cardNo" to cardNo, "name" to r.need("name"), "userName" to u.realName, "opName" to "",
            "ctime" to now, "mtime" to now, "status" to 1, "isDelete" to 0, "email" to u.email, "mobileNumber" to u.mobile, "type" to 1,
            "outTransId" to "", "opUid" to 0, "remarks" to "", "transferVoucher" to "", "fee" to 0.0, "symbol" to SGD)
        null
    }
    route("fe-ex-api/fiat/deposit") { r ->
        fiat(r)
        val u = r.user()
        val amount = amount(r)
        val voucher = r.need("transferVoucher")
        if (today(u, true) + amount > depositLimit(u)) throw Fail(1046, "This exceeds your daily deposit limit of S$${depositLimit(u).toPlainString()}")
        u.bal(SGD).normal += amount
        s.fiat += FiatRecord(s.nextId(), u.id, true, amount, voucher, "DBS Bank 0721938465", "", System.currentTimeMillis())
        s.notify(u, "Deposit credited", "S$${amount.toPlainString()} was credited to your account (reference $voucher).", 3)
        null
    }
    route("fe-ex-api/fiat/withdraw") { r ->
        fiat(r)
        val u = r.user()
        val amount = amount(r)
        val bank = u.banks.firstOrNull { it["id"].toString() == r.need("userWithdrawBankId") } ?: throw Fail(1047, "Choose one of your bank accounts")
        if (amount < Limits.withdrawMin || amount > Limits.withdrawMax) throw Fail(1048, "Withdrawals must be between S$10 and S$50000")
        if (today(u, false) + amount > withdrawLimit(u)) throw Fail(1049, "This exceeds your daily withdrawal limit")
        if (u.bal(SGD).normal < amount) throw Fail(1031, "Insufficient balance")
        s.checkFactors(u, r.str("smsAuthCode"), r.str("googleCode"))
        u.bal(SGD).normal -= amount
        val card = "${bank["bankName"]} ${bank["cardNo"]}"
        s.fiat += FiatRecord(s.nextId(), u.id, false, amount, "", "", card, System.currentTimeMillis())
        s.notify(u, "Withdrawal sent", "S$${amount.toPlainString()} was sent to $card.", 3)
        null
    }
    route("fe-ex-api/fiat/deposit/list") { r -> history(r, true) }
    route("fe-ex-api/fiat/withdraw/list") { r -> history(r, false) }
    route("fe-ex-api/fiat/depositAndWithDrawLimit") { r ->
        fiat(r)
        val u = r.user()
        mapOf("withdrawMin" to Limits.withdrawMin.toDouble(), "withdrawMax" to Limits.withdrawMax.toDouble(),
            "withdrawMaxDay" to Limits.withdrawDay.toDouble(), "withdrawMaxDayNoAuth" to Limits.withdrawDayNoKyc.toDouble(),
            "withDrawAmount" to today(u, false).toDouble(), "settleAmount" to today(u, true).toDouble(),
            "noKycDepositLimt" to Limits.depositNoKyc.toPlainString(), "kycDepositLimt" to Limits.depositKyc.toPlainString(),
            "eddDepositLimit" to Limits.depositEdd.toPlainString())
    }
}
