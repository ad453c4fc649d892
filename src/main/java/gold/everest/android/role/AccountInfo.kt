package gold.everest.android.role

import gold.everest.android.market.bean.NewLogoBean
import gold.everest.android.market.bean.SafeWithdrawBean
import gold.everest.android.market.coinmap.AppLogoInfo
import gold.everest.android.market.coinmap.CoinMapBean

/**
 * Answer of common/public_info_v4: the exchange's public settings, which PublicInfoCache.saveConfig
 * stores for the rest of the app (markets per fiat sign, countries, language, feature flags).
 */
class AccountInfo {
    var coinList: HashMap<String, Any?> = HashMap()

    /** Fiat sign (e.g. "SGD") to that country's currency details. */
    var countrySigns: HashMap<String, CountryInfo> = HashMap()

    /** Fiat signs in display order. */
    var marketSort: List<String> = ArrayList()

    /** Fiat sign to market symbol (e.g. "egtsgd") to that market. */
    var marketMap: HashMap<String, HashMap<String, CoinMapBean>> = HashMap()
    var klineScale: List<String>? = null
    var language: LanguageInfo? = null
    var switchInfo: SwitchInfo? = null
    var safeWithdraw: SafeWithdrawBean? = null
    var appLogoList: AppLogoInfo? = null
    var appLogoListNew: NewLogoBean? = null
    var otcOpen: Int = 0
    var depositOpen: Int = 0
    var liteTradeVolumeBuffer: String = ""
    var contractOpen: Int = 0
    var redPacketOpen: Int? = null
    var symbolProfile: Int = 0
    var bankNameEqualAuth: Int = 0
    var verificationType: Int = 0
    var appHelpCenter: String = ""
    var otcDefaultCoin: String = ""
    var appUploadImgType: String = "1"
    var coinsymbolIntroduceNames: List<String>? = null

    /** "1" while the system runs as a beta. */
    var sysIsBeta: String = "0"
    var integralSymbol: String = ""
    var goldSymbol: String = ""
    var webUserRole: WebUserRole? = null
}
