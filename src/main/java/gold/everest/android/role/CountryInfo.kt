package gold.everest.android.role

/** One entry of public info's countrySigns: how that country's fiat currency is shown. */
class CountryInfo {
    var currencySymbol: String = ""
    var flagUrl: String? = null
}
