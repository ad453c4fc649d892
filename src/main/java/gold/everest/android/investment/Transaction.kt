/*
 * Pairs a nullable currency code with an amount that is exposed only through getters.
 */
package gold.everest.android.investment

data class Transaction(
    private var Currency: String? = null,
    private var Amount: Double = 0.0
) {
    fun getAmount(): Double {
        return Amount
    }

    fun getCurrency(): String? {
        return Currency
    }
}
