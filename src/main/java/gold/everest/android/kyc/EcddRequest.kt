/*
 * Immutable holder of six submission strings, with generated equals, hashCode and copy.
 */
package gold.everest.android.kyc

data class EcddRequest(
    val isEdd: String,
    val occupation: String,
    val annualIncome: String,
    val otherIncome: String,
    val fifthPhoto: String,
    val sixthPhoto: String
)
