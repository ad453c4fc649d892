package gold.everest.android.util.format

/**
 * Null maps to "0.0", and "1,234.5" becomes "1234.5".
 */
fun String?.removeCommas(): String? {
    return if (this !== null) this.replace(",", "") else "0.0"
}

/**
 * Null maps to "$0".
 */
fun String?.prefixDollar(): String {
    return if (this !== null) "$${this}" else "$0"
}
