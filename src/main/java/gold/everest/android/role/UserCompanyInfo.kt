/*
 * Stores company margin, apply status and status as strings that default to zero values.
 */
package gold.everest.android.role

data class UserCompanyInfo(private val otcCompanyMarginNum: String = "0.0",
                           val applyStatus: String = "0",
                           val status: String = "0")
