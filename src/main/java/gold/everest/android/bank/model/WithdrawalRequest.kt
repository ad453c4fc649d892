/*
 * Carries one withdrawal submission. When symbol is omitted, PublicInfoCache.currencyCode is read
 * at each construction.
 */
package gold.everest.android.bank.model

import gold.everest.android.cache.PublicInfoCache

data class WithdrawalRequest(val symbol: String = PublicInfoCache.currencyCode,
                             val userWithdrawBankId: String,
                             val amount : String,
                             val smsAuthCode : String,
                             val googleCode : String)
