/*
 * Caches the server's public configuration in the MMKV store "public_info" and reads it back.
 * saveConfig writes object fields as JSON and simple values as they are, and each getter decodes
 * its key, falling back to a default when the key is empty. Market entries are a nested map of
 * groups to coin beans: allCoins flattens it in rank order, and selectCoin picks a coin from it by
 * symbol. selectCoin also resolves the selected country sign through the CountryStore and writes
 * the companion's shared currency and precision fields, which other code reads statically.
 */
package gold.everest.android.cache

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import gold.everest.android.role.AccountInfo
import gold.everest.android.role.CountryInfo
import gold.everest.android.role.LanguageInfo
import gold.everest.android.role.SwitchInfo
import gold.everest.android.role.WebUserRole
import gold.everest.android.market.bean.NewLogoBean
import gold.everest.android.market.bean.SafeWithdrawBean
import gold.everest.android.market.coinmap.AppLogoInfo
import gold.everest.android.market.coinmap.CoinMapBean
import java.util.ArrayList
import java.util.Comparator
import java.util.HashMap

class PublicInfoCache(private val symbolManager: CountryStore, gson: Gson) {
    private val store: MMKV = MMKV.mmkvWithID("public_info")
    /**
     * Returns the stored market key, or the built-in default when none has been saved.
     */
    fun getCurrentCoinMap(): String {
        return store.decodeString("current_coin_map", "egtsgd")
    }

    fun getCurrentCoin(): CoinMapBean {
        var currentCoinMap = getCurrentCoinMap()
        currentCoinMap = store.decodeString("current_coin_map", currentCoinMap)
        // The key is normalised before matching, so a stored "EGT/SGDT" becomes "egtsgdt" and is
        // then compared exactly against each coin.symbol.
        currentCoinMap = currentCoinMap.replace("/", "")
        currentCoinMap = currentCoinMap.toLowerCase()
        return selectCoin(currentCoinMap)
    }

    // Also refreshes the shared currency and precision values.
    fun selectCoin(symbol: String): CoinMapBean {
        // Fallback when no market entry matches the symbol.
        var selectedCoin = CoinMapBean(4, 0.000001, "egtsgdt", "0.0001,0.01,1", 0.00000001, 4, "EGT/SGDT", 0.000001, 0.00000001, false, false, 1)
        // The loop never stops early, so if several coins share a symbol, the last one in rank
        // order wins.
        for (coin in allCoins) {
            if (symbol == coin.symbol) {
                selectedCoin = coin
            }
        }
        val selectedCountrySign = getCountrySign()
        // If the CountryStore has no entry for the selected sign, the symbol falls back to "S$"
        // while the code keeps the stored sign.
        val currentCountry = findCountry(selectedCountrySign)
        if (currentCountry != null) {
            currencySymbol = currentCountry.currencySymbol
        } else {
            currencySymbol = "S$"
        }
        currencyCode = selectedCountrySign
        // For example, sign "SGD" with symbol "S$" gives the label "SGDS$".
        currencyLabel = "$selectedCountrySign$currencySymbol"
        // These statics are overwritten on every call, so readers see the coin chosen by the most
        // recent selectCoin.
        coinScale = selectedCoin.volume
        coinPrecision = selectedCoin.price
        return selectedCoin
    }

    /**
     * The coin list and country signs go to the CountryStore, and everything else goes to this
     * store under the keys the getters below decode.
     */
    fun saveConfig(accountInfo: AccountInfo) {
        symbolManager.saveCoinList(accountInfo.coinList)
        symbolManager.saveCountrySigns(accountInfo.countrySigns)
        store.encode("marketSort", Gson().toJson(accountInfo.marketSort, ArrayList<Any>()::class.java))
        store.encode("market", Gson().toJson(accountInfo.marketMap, HashMap<Any, Any>()::class.java))
        if (TextUtils.isEmpty(accountInfo.klineScale.toString())) {
            store.encode("klineScale", "")
        } else {
            store.encode("klineScale", Gson().toJson(accountInfo.klineScale, ArrayList<Any>()::class.java))
        }
        store.encode("lan", Gson().toJson(accountInfo.language, LanguageInfo::class.java))
        store.encode("switch", Gson().toJson(accountInfo.switchInfo, SwitchInfo::class.java))
        store.encode("update_safe_withdraw", Gson().toJson(accountInfo.safeWithdraw, SafeWithdrawBean::class.java))
        store.encode("app_logo_list", Gson().toJson(accountInfo.appLogoList, AppLogoInfo::class.java))
        store.encode("app_logo_list_new", Gson().toJson(accountInfo.appLogoListNew, NewLogoBean::class.java))
        store.encode("otcOpen", accountInfo.otcOpen)
        store.encode("depositOpen", accountInfo.depositOpen)
        store.encode("lite_trade_volume_buffer", accountInfo.liteTradeVolumeBuffer)
        store.encode("contractOpen", accountInfo.contractOpen)
        store.encode("red_packet_open", accountInfo.redPacketOpen ?: 0)
        store.encode("symbol_profile", accountInfo.symbolProfile)
        store.encode("bank_name_equal_auth", accountInfo.bankNameEqualAuth)
        store.encode("verificationType", accountInfo.verificationType)
        store.encode("app_help_center", accountInfo.appHelpCenter)
        store.encode("otc_default_coin", accountInfo.otcDefaultCoin)
        store.encode("app_upload_img_type", accountInfo.appUploadImgType)
        if (TextUtils.isEmpty(accountInfo.coinsymbolIntroduceNames.toString())) {
            store.encode("coinsymbol_introduce_names", "")
        } else {
            store.encode("coinsymbol_introduce_names", Gson().toJson(accountInfo.coinsymbolIntroduceNames, ArrayList<Any>()::class.java))
        }

        store.encode("sysIsBeta", accountInfo.sysIsBeta)
        store.encode("integralSymbol", accountInfo.integralSymbol)
        store.encode("goldSymbol", accountInfo.goldSymbol)
        store.encode("webUserRole", Gson().toJson(accountInfo.webUserRole, WebUserRole::class.java))
    }

    fun getLiteTradeVolumeBuffer(): String {
        return store.decodeString("lite_trade_volume_buffer", "")
                .let {
                    // A missing or empty buffer is reported as "1".
                    if (it == "" || it == null) {
                        "1"
                    } else {
                        it
                    }
                }
    }

    fun getAppUploadImgType(): String {
        return store.decodeString("app_upload_img_type", "1")
    }

    fun isBeta(): Boolean {
        val sysIsBeta = "sysIsBeta"
        // Only the exact string "1" counts as beta, so a missing key returns false.
        return store.decodeString(sysIsBeta) == "1"
    }

    /**
     * Rebuilt on every access, because marketMap decodes its JSON each time. Each call flattens
     * every group into a new list and sorts it ascending by sort.
     */
    val allCoins: ArrayList<CoinMapBean>
        get() {
            val allCoins = ArrayList<CoinMapBean>()
            for (value in marketMap.values) {
                for ((_, value1) in value) {
                    allCoins.add(value1)
                }
            }
            allCoins.sortWith(SortByRankComparator())
            return allCoins
        }

    fun getCountrySign(): String {
        val selectedCountrySign = "CUR_Country_Sign"
        // The default "SGD" matches the companion's starting currencyCode.
        return store.decodeString(selectedCountrySign, "SGD")
    }

    fun setCountrySign(countrySign: String) {
        val selectedCountrySign = "CUR_Country_Sign"
        store.encode(selectedCountrySign, countrySign)
    }

    fun setCurrentCoinMap(coinMap: String) {
        val currentCoinMap = "current_coin_map"
        store.encode(currentCoinMap, coinMap)
    }

    /**
     * Null when the selected sign has no entry in the CountryStore's map.
     */
    val currentCountry: CountryInfo?
        get() {
            val selectedCountrySign = store.decodeString("CUR_Country_Sign", "SGD")
            return findCountry(selectedCountrySign) ?: return null
        }
    val marketSort: ArrayList<String>
        get() {
            val string = store.decodeString("marketSort", "")
            // An empty stored value gives an empty list.
            return if (TextUtils.isEmpty(string)) ArrayList() else Gson().fromJson(string, ArrayList<String>()::class.java) as ArrayList<String>
        }
    /**
     * Outer keys name market groups, which getCoinsByName looks up in upper case. Nothing stored
     * gives an empty map.
     */
    val marketMap: HashMap<String, HashMap<String, CoinMapBean>>
        get() {
            val string = store.decodeString("market", "")
            return if (TextUtils.isEmpty(string)) HashMap() else Gson().fromJson<HashMap<String, HashMap<String, CoinMapBean>>>(string, object : TypeToken<HashMap<String?, HashMap<String?, CoinMapBean?>?>?>() {
            }.type)
        }
    val marketSortIndex: Int
        get() {
            val selectedCountrySign = getCountrySign()
            // Gives -1 when the selected country sign is not in marketSort.
            val index = marketSort.indexOf(selectedCountrySign)
            return index
        }

    fun getUpdateSafeWithdraw(): SafeWithdrawBean {
        val string = store.decodeString("update_safe_withdraw", "")
        // With nothing stored, a bean built from two "0" strings is returned.
        return if (TextUtils.isEmpty(string)) {
            SafeWithdrawBean("0", "0")
        } else {
            Gson().fromJson(string, SafeWithdrawBean::class.java)
        }
    }

    /**
     * A null or empty name, or no stored markets, gives an empty list. Otherwise the name is
     * upper-cased, so "abc" reads group "ABC", and its coins are returned.
     */
    fun getCoinsByName(str: String?): ArrayList<CoinMapBean> {
        val filteredCoins = ArrayList<CoinMapBean>()
        val marketMap = marketMap
        if (!TextUtils.isEmpty(str) && !marketMap.isEmpty()) {
            val coins = marketMap[str!!.toUpperCase()]
            if (coins != null) {
                for ((_, value) in coins) {
                    filteredCoins.add(value)
                }
            }
            // Sorting is skipped when there are zero or one coins, since there is nothing to
            // order.
            if (filteredCoins.size > 1) {
                filteredCoins.sortWith(SortByRankFilterComparator())
            }
        }
        return filteredCoins
    }

    /**
     * Compares every key exactly and keeps the last match. It returns null when the map is empty
     * or no key equals the given sign.
     */
    fun findCountry(country: String): CountryInfo? {
        val signs = symbolManager.countrySigns
        var foundCountry: CountryInfo? = null
        if (!signs.isEmpty()) {
            for ((key, value) in signs) {
                if (key == country) {
                    foundCountry = value
                }
            }
        }
        return foundCountry
    }

    class SortByRankComparator : Comparator<CoinMapBean> {
        /**
         * compareValues orders by sort ascending and places a null sort before any value.
         */
        override fun compare(o1: CoinMapBean, o2: CoinMapBean): Int {
            return compareValues(o1.sort, o2.sort)
        }
    }

    class SortByRankFilterComparator : Comparator<CoinMapBean> {
        override fun compare(o1: CoinMapBean, o2: CoinMapBean): Int {
            return compareValues(o1.sort, o2.sort)
        }
    }

    /**
     * Process-wide values shared by every instance. Their setters are private, so within this
     * class only selectCoin changes them, and they keep these defaults until it runs.
     */
    companion object DecimalSettings {
        var coinPrecision = 4
            private set
        val pricePrecision: Int = 2
        var currencyCode: String = "SGD"
            private set

        var currencySymbol: String = "S$"
            private set
        private var currencyLabel = "SGD$"

        // The fiat currency code that requests send as "symbol" and screens report.
        val currentCoin: String get() = currencyCode
        @JvmStatic fun getCurrency(): String = currencyCode
        @JvmStatic fun getSelectedCurrencyCode(): String = currencyCode
        @JvmStatic fun getSelectedCurrencySymbol(): String = currencySymbol

        /**
         * Stays 0 until selectCoin copies a coin's volume into it.
         */
        var coinScale = 0
            private set
    }
}
