/*
 * Holds an account balance summary: deposit and withdrawal tip texts, a total value in BTC with
 * its symbol, and a per-currency list of BalanceInfo entries. Every field starts as an empty
 * string, zero or an empty list, none has a setter, and only the list can be read through a
 * getter, yet all five fields take part in equals, hashCode and toString.
 */
package gold.everest.android.bank.model

class FiatAccountBalance {
    /**
     * Withdrawal Tips
     */
    private var withdrawTip = ""

    /**
     * Symbol of the total balance
     */
    private var totalBalanceSymbol = ""

    /**
     * Total Balance Converted to BTC
     */
    private var totalBtcValue = 0.0

    /**
     * Account Summary List
     */
    private var allCoinMap = java.util.ArrayList<BalanceInfo?>()
    /**
     * Returns the live list, whose entries may be null, so callers must check each item for null,
     * and any change they make alters this object.
     */
    fun getAllCoinMap(): java.util.ArrayList<BalanceInfo?> {
        return allCoinMap
    }

    /**
     * Deposit tips
     */
    private var depositTip = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FiatAccountBalance) return false
        // totalBtcValue is compared with compareTo, so NaN equals NaN and 0.0 differs from -0.0,
        // which matches the Double.hashCode value used in hashCode.
        return withdrawTip == other.withdrawTip && totalBalanceSymbol == other.totalBalanceSymbol && totalBtcValue.compareTo(other.totalBtcValue) == 0 && allCoinMap == other.allCoinMap && depositTip == other.depositTip
    }

    override fun hashCode(): Int {
        var result = withdrawTip.hashCode()
        result = 31 * result + totalBalanceSymbol.hashCode()
        result = 31 * result + totalBtcValue.hashCode()
        result = 31 * result + allCoinMap.hashCode()
        result = 31 * result + depositTip.hashCode()
        return result
    }

    override fun toString(): String {
        return "FiatAccountBalance(" +
                "withdrawTip=$withdrawTip, " +
                "totalBalanceSymbol=$totalBalanceSymbol, " +
                "totalBtcValue=$totalBtcValue, " +
                "allCoinMap=$allCoinMap, " +
                "depositTip=$depositTip" +
                ")"
    }
}
