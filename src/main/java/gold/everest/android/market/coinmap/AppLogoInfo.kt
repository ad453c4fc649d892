package gold.everest.android.market.coinmap

/** Public info's app_logo_list block: the app logo for dark and light themes. */
class AppLogoInfo {
    var logo_black: String = ""
    var logo_white: String = ""
}
