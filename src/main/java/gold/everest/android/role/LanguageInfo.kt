package gold.everest.android.role

/** Public info's language block: the language the exchange serves by default. */
class LanguageInfo {
    var language: String? = null
}
