// Stand-in backend: content - public settings, app version, home page, notices, messages, the vault's asset list.
package gold.everest.backend

import gold.everest.backend.Store.Companion.EGT
import gold.everest.backend.Store.Companion.GPS
import gold.everest.backend.Store.Companion.SGD
import java.math.BigDecimal
import java.security.MessageDigest

private class Notice(val id: Int, val title: String, val content: String, val isPop: Int, val time: Long)

private val NOTICES = listOf(
    Notice(3, "Lucky wheel is live", "Spin the lucky wheel once a day after signing in, and the super wheel after each filled order.", 1, 1717200000000L),
    Notice(2, "SGD deposits by bank transfer", "Transfer SGD to our DBS account quoting your reference; deposits are credited once received.", 0, 1714521600000L),
    Notice(1, "Welcome to Everest Gold", "Buy, sell and hold EGT, a token for one gram of gold kept in a Singapore vault.", 0, 1711929600000L))

private val BANNERS = listOf("Buy gold from one gram" to "https://www.everest.example/gold", "Subscribe to EGT below market" to "https://www.everest.example/ieo")
    .mapIndexed { i, (title, url) -> mapOf("id" to i + 1, "title" to title, "imageUrl" to "https://static.everest.example/banner/${i + 1}.png",
        "httpUrl" to url, "nativeUrl" to "", "sort" to i + 1, "lang" to "en_US") }

/** Bars in the vault that back EGT: serial, product, grams. */
private val BARS = listOf(Triple("SG-2023-0417", "PAMP Suisse 1 kg fine gold bar", 1000), Triple("SG-2023-0418", "Heraeus 1 kg fine gold bar", 1000),
    Triple("SG-2024-0102", "Valcambi 500 g fine gold bar", 500))

private val KV = mapOf("h5_url" to "https://www.everest.example/h5")

internal fun LocalBackend.contentRoutes() {
    val s = store
    route("common/public_info_v4") { r ->
        val market = mapOf("symbol" to Market.SYMBOL, "name" to "EGT/SGD", "volume" to 4, "price" to 2, "depth" to "0.01,0.1,1",
            "limitVolumeMin" to 0.0001, "limitPriceMin" to 0.01, "marketBuyMin" to 1.0, "marketSellMin" to 0.0001,
            "isSelected" to false, "isAdd" to false, "sort" to 1, "newcoinFlag" to 0, "depth_level" to 1)
        mapOf("coinList" to mapOf(EGT to mapOf("name" to EGT, "showPrecision" to 4), SGD to mapOf("name" to SGD, "showPrecision" to 2), GPS to mapOf("name" to GPS, "showPrecision" to 2)),
            "countrySigns" to mapOf(SGD to mapOf("currencySymbol" to "S$", "flagUrl" to "")), "marketSort" to listOf(SGD),
            "marketMap" to mapOf(SGD to mapOf(Market.SYMBOL to market)), "klineScale" to Market.PERIODS.keys.toList(),
            "language" to mapOf("language" to "en_US"), "switchInfo" to mapOf("ossSwitch" to "0"), "safeWithdraw" to mapOf("hour" to "0", "is_open" to "0"),
            "appLogoList" to mapOf("logo_black" to "", "logo_white" to ""), "appLogoListNew" to mapOf("logo_black" to "", "logo_white" to ""),
            "otcOpen" to 0, "depositOpen" to 1, "liteTradeVolumeBuffer" to "1", "contractOpen" to 0, "redPacketOpen" to 0, "symbolProfile" to 0,
            "bankNameEqualAuth" to 1, "verificationType" to 0, "appHelpCenter" to "https://www.everest.example/help", "otcDefaultCoin" to "",
            "appUploadImgType" to "0", "coinsymbolIntroduceNames" to emptyList<String>(), "sysIsBeta" to "0", "integralSymbol" to GPS,
            "goldSymbol" to EGT, "webUserRole" to webUserRole(r.userOrNull()))
    }
    // versionCode 0 until a newer build is published (latestVersionCode); buildNumber is that build's, which "Skip" keeps
    route("common/getVersion") { mapOf("versionCode" to latestVersionCode, "forceUpdate" to 0, "downloadUrl" to "", "buildNumber" to latestVersionCode) }
    route("common/kv") { r -> r.need("key").let { mapOf(it to (KV[it] ?: throw Fail(1070, "Unknown key: $it"))) } }
    route("common/index") {
        fun notice(n: Notice) = mapOf("id" to n.id, "title" to n.title, "content" to n.content, "ctime" to n.time, "mtime" to n.time,
            "stime" to n.time, "lang" to "en_US", "httpUrl" to "")
        mapOf("cmsAdvertList" to BANNERS.first(), "cmsAppAdvertList" to BANNERS, "cmsAppDataList" to emptyList<Any>(),
            "noticeInfo" to notice(NOTICES.first()), "noticeInfoList" to NOTICES.map { notice(it) },
            "risingListIsOpen" to "0", "fallingListIsOpen" to "0", "dealListIsOpen" to "0")
    }
    route("notice/notice_info_list") { r ->
        val list = NOTICES.filter { r.str("isPop").isEmpty() || it.isPop.toString() == r.str("isPop") }
        mapOf("count" to list.size, "pageSize" to r.int("pageSize", 20), "noticeInfoList" to r.page(list).map {
            mapOf("id" to it.id, "title" to it.title, "lang" to "en_US", "content" to it.content, "imgUrl" to "", "isPop" to it.isPop, "timeLong" to it.time / 1000)
        })
    }
    route("message/user_message") { r ->
        val u = r.user()
        val type = r.int("messageType", 0)
        val list = s.messages.filter { it.uid == u.id && (type == 0 || it.type == type) }.reversed()
        val unread = list.any { !it.read }
        mapOf("count" to list.size, "total" to list.size, "hasAlert" to unread, "isUnread" to unread, "items" to r.page(list).map {
            mapOf("id" to it.id, "title" to it.title, "body" to it.body, "count" to 1, "status" to if (it.read) 1 else 0, "ctime" to it.ctime)
        })
    }
    route("message/message_update_status") { r ->
        val u = r.user()
        val id = r.need("id")
        val mine = s.messages.filter { it.uid == u.id && (id == "0" || it.id.toString() == id) }
        if (mine.isEmpty() && id != "0") throw Fail(1071, "Message not found")
        mine.forEach { it.read = true }
        null
    }
    route("public/assetList/*", signed = false) { r ->
        val (from, size) = r.path.split('/').takeLast(2).map { it.toIntOrNull() ?: throw Fail(1001, "Invalid page") }
        val held = s.users.values.sumOf { it.bal(EGT).normal + it.bal(EGT).lock }
        mapOf("egtTotalSupply" to held.toDouble(), "egtInVault" to BARS.sumOf { it.third }.toDouble(),
            "assetList" to BARS.drop(from).take(size).map { (serial, product, grams) ->
                val id = hex(MessageDigest.getInstance("MD5").digest(serial.toByteArray()))
                val doc = { title: String, file: String -> mapOf("title" to title, "data" to listOf(mapOf("id" to id.take(8) + file.length, "fileName" to file,
                    "centralDownloadUri" to "https://docs.everest.example/$serial/$file", "ipfsDownloadUri" to "https://ipfs.everest.example/ipfs/$id/$file", "fileType" to "pdf", "size" to 240_000, "createdTime" to "2024-01-15"))) }
                mapOf("summary" to mapOf("assetId" to id.take(12), "serialNo" to serial, "productName" to product, "productImage" to "",
                        "custodian" to "Singapore Freeport vault", "weight" to "$grams"),
                    "information" to mapOf("mintedWallet" to "0x" + id + id.take(8), "auditedReport" to "https://docs.everest.example/$serial/audit.pdf",
                        "lastAudit" to "2024-06-30", "assetEvent" to listOf(mapOf("createdAt" to "2024-01-15 09:30:00", "title" to "Deposited in vault"))),
                    "vendorDocument" to listOf(doc("Assay certificate", "assay.pdf")), "custodianDocument" to listOf(doc("Vault receipt", "receipt.pdf")),
                    "assetDocumentEvent" to listOf(mapOf("createdAt" to "2024-06-30 14:00:00", "title" to "Audited")))
            })
    }
}
