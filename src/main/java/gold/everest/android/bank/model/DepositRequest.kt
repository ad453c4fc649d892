/*
 * Carries the fields of a new deposit submission: currency, uploaded voucher, entered amount, and
 * a reference type and id. symbol defaults to PublicInfoCache.currencyCode as read at construction
 * time, so a later change to the cache does not alter an existing request. amount stays a String
 * exactly as it was entered. symbol has no getter but still takes part in equals, hashCode and
 * toString.
 */
package gold.everest.android.bank.model

import gold.everest.android.cache.PublicInfoCache

/**
 * Deposit Requests
 */
class DepositRequest(
    /**
     * Currency
     * default:current coin
     */
    private val symbol: String = PublicInfoCache.currencyCode,
    /**
     * The uploaded payment voucher
     */
    private val transferVoucher: String,
    /**
     * Input of payment amount
     */
    private val amount: String,
    /**
     * Reference type
     */
    private val refType: String,
    /**
     * Reference id
     */
    private val refId: String
) {

    fun getAmount() = amount

    fun getRefId() = refId

    fun getRefType() = refType

    fun getTransferVoucher() = transferVoucher


    /**
     * Two requests are equal only when all five string fields match exactly, including symbol.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DepositRequest) return false
        return symbol == other.symbol && transferVoucher == other.transferVoucher && amount == other.amount && refType == other.refType && refId == other.refId
    }

    override fun hashCode(): Int {
        var result = symbol.hashCode()
        result = 31 * result + transferVoucher.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + refType.hashCode()
        result = 31 * result + refId.hashCode()
        return result
    }

    override fun toString(): String {
        return "DepositRequest(" +
                "symbol=$symbol, " +
                "transferVoucher=$transferVoucher, " +
                "amount=$amount, " +
                "refType=$refType, " +
                "refId=$refId" +
                ")"
    }

}
