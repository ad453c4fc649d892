package gold.everest.android.util.format

/**
 * Null maps to "0.0", and "1,234.5" becomes "1234.5".
 */
fun String?.removeCommas(): String? {
    return if (this !== null) this.replace(",", "") else "0.0"
}

/**
 * Null maps to "$0"; a value already carrying its dollar sign (e.g. "S$1,000.00") is kept as is.
 */
fun String?.prefixDollar(): String {
    return if (this !== null) (if (this.contains('$')) this else "$${this}") else "$0"
}
