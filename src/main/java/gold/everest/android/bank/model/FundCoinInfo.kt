/*
 * Holds one coin's balances, deposit and withdrawal switches, withdrawal limits, fees and saved
 * addresses, filled by Gson from the JSON keys named in SerializedName and passed between Android
 * components as a Parcelable. writeToParcel and CoinInfoCreator.createFromParcel must handle the
 * same fields with the same types in the same order. The address list goes last, as a count
 * followed by each entry's own parcel data. equals and hashCode cover every field, and the class
 * also acts as a Comparator that orders coins by the upper-cased first letter of coinName.
 */
package gold.everest.android.bank.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Balances and valuations stay as the strings taken from the JSON; only the switches, limits, fees
 * and sort position are numeric.
 */
class FundCoinInfo(
        @SerializedName("total_balance")
        val totalBalance: String,
        @SerializedName("normal_balance")
        val normalBalance: String,
        @SerializedName("present_coin_balance")
        private val presentCoinBalance: String,
        @SerializedName("btcValuatin")
        private val btcValuatin: String,
        @SerializedName("coinName")
        private val coinName: String,
        @SerializedName("lock_balance")
        val lockBalance: String,
        @SerializedName("depositOpen")
        private val depositOpen: Int,
        @SerializedName("withdrawOpen")
        private val withdrawOpen: Int,
        @SerializedName("withdraw_min")
        private val withdrawMin: Double,
        @SerializedName("withdraw_max")
        private val withdrawMax: Double,
        @SerializedName("defaultFee")
        private val defaultFee: Double,
        @SerializedName("feeMin")
        private val feeMin: Double,
        @SerializedName("feeMax")
        private val feeMax: Double,
        @SerializedName("checked")
        private val checked: String,
        @SerializedName("allBtcValuatin")
        private val allBtcValuatin: String,
        @SerializedName("lock_grant_divided_balance")
        private val lock_grant_divided_balance: String,
        @SerializedName("sort")
        private val sort: Int,
        @SerializedName("withdrawAddressMap")
        private val withdrawAddressMap: List<WithdrawAddressMap>
) : Parcelable, Comparator<FundCoinInfo> {
    companion object {
        @JvmField
        val CREATOR = CoinInfoCreator()
    }

    // Upper-cased first letter of the coin name
    val coinInitial: String
        get() = coinName.substring(0, 1).toUpperCase()

    // Orders coins by the first letter of their name
    override fun compare(firstFundCoin: FundCoinInfo?, secondFundCoin: FundCoinInfo?): Int {
        // Both arguments must be non-null, or the !! throws NullPointerException; coinInitial also
        // throws when coinName is empty, because substring(0, 1) needs at least one character.
        val firstCoinInitial = firstFundCoin!!.coinInitial
        val secondCoinInitial = secondFundCoin!!.coinInitial
        // Example: coinNames "eth" and "Btc" give "E" and "B", "E".compareTo("B") is positive, so
        // Btc sorts first; coins that share a first letter compare as 0 and keep their incoming
        // order under a stable sort.
        return firstCoinInitial.compareTo(secondCoinInitial)
    }

    // No file descriptors are written into the parcel, so there are no special contents to report.
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FundCoinInfo) return false

        // Doubles go through Double.compare, so NaN equals NaN and 0.0 differs from -0.0, which
        // matches how Double.hashCode treats them; the address lists are equal only when they hold
        // equal entries in the same order.
        return totalBalance == other.totalBalance &&
                normalBalance == other.normalBalance &&
                presentCoinBalance == other.presentCoinBalance &&
                btcValuatin == other.btcValuatin &&
                coinName == other.coinName &&
                lockBalance == other.lockBalance &&
                depositOpen == other.depositOpen &&
                withdrawOpen == other.withdrawOpen &&
                java.lang.Double.compare(withdrawMin, other.withdrawMin) == 0 &&
                java.lang.Double.compare(withdrawMax, other.withdrawMax) == 0 &&
                java.lang.Double.compare(defaultFee, other.defaultFee) == 0 &&
                java.lang.Double.compare(feeMin, other.feeMin) == 0 &&
                java.lang.Double.compare(feeMax, other.feeMax) == 0 &&
                checked == other.checked &&
                allBtcValuatin == other.allBtcValuatin &&
                lock_grant_divided_balance == other.lock_grant_divided_balance &&
                sort == other.sort &&
                withdrawAddressMap == other.withdrawAddressMap
    }

    override fun hashCode(): Int {
        // Folds the same fields that equals checks, multiplying by 31 before each one, so equal
        // objects get equal hashes; Int fields are added as they are, and overflow simply wraps.
        var result = totalBalance.hashCode()
        result = 31 * result + normalBalance.hashCode()
        result = 31 * result + presentCoinBalance.hashCode()
        result = 31 * result + btcValuatin.hashCode()
        result = 31 * result + coinName.hashCode()
        result = 31 * result + lockBalance.hashCode()
        result = 31 * result + depositOpen
        result = 31 * result + withdrawOpen
        result = 31 * result + withdrawMin.hashCode()
        result = 31 * result + withdrawMax.hashCode()
        result = 31 * result + defaultFee.hashCode()
        result = 31 * result + feeMin.hashCode()
        result = 31 * result + feeMax.hashCode()
        result = 31 * result + checked.hashCode()
        result = 31 * result + allBtcValuatin.hashCode()
        result = 31 * result + lock_grant_divided_balance.hashCode()
        result = 31 * result + sort
        result = 31 * result + withdrawAddressMap.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints every field, private ones included, in declaration order.
        return "FundCoinInfoBean(totalBalance=$totalBalance, normalBalance=$normalBalance, presentCoinBalance=$presentCoinBalance, btcValuatin=$btcValuatin, coinName=$coinName, lockBalance=$lockBalance, depositOpen=$depositOpen, withdrawOpen=$withdrawOpen, withdrawMin=$withdrawMin, withdrawMax=$withdrawMax, defaultFee=$defaultFee, feeMin=$feeMin, feeMax=$feeMax, checked=$checked, allBtcValuatin=$allBtcValuatin, lock_grant_divided_balance=$lock_grant_divided_balance, sort=$sort, withdrawAddressMap=$withdrawAddressMap)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Write order is the parcel format: CoinInfoCreator reads these same types in exactly this
        // sequence, so adding, removing or reordering a field here needs the same change there.
        parcel.writeString(totalBalance)
        parcel.writeString(normalBalance)
        parcel.writeString(presentCoinBalance)
        parcel.writeString(btcValuatin)
        parcel.writeString(coinName)
        parcel.writeString(lockBalance)
        parcel.writeInt(depositOpen)
        parcel.writeInt(withdrawOpen)
        parcel.writeDouble(withdrawMin)
        parcel.writeDouble(withdrawMax)
        parcel.writeDouble(defaultFee)
        parcel.writeDouble(feeMin)
        parcel.writeDouble(feeMax)
        parcel.writeString(checked)
        parcel.writeString(allBtcValuatin)
        parcel.writeString(lock_grant_divided_balance)
        parcel.writeInt(sort)
        // The size goes first so the reader knows how many entries to rebuild; each entry is then
        // written by WithdrawAddressMap's own writeToParcel with flags 0.
        parcel.writeInt(withdrawAddressMap.size)
        withdrawAddressMap.forEach { it.writeToParcel(parcel, 0) }
    }

    // Rebuilds a FundCoinInfo from a parcel filled by writeToParcel, reading the fields back one
    // by one in the order they were written.
    class CoinInfoCreator : Parcelable.Creator<FundCoinInfo> {
        override fun createFromParcel(parcel: Parcel): FundCoinInfo {
            // writeToParcel only writes non-null strings, so a null here means the parcel was
            // written by something else or is being read out of step, and !! fails fast instead of
            // storing null in a non-null field.
            val totalBalance = parcel.readString()!!
            val normalBalance = parcel.readString()!!
            val presentCoinBalance = parcel.readString()!!
            val btcValuatin = parcel.readString()!!
            val coinName = parcel.readString()!!
            val lockBalance = parcel.readString()!!
            val depositOpen = parcel.readInt()
            val withdrawOpen = parcel.readInt()
            val withdrawMin = parcel.readDouble()
            val withdrawMax = parcel.readDouble()
            val defaultFee = parcel.readDouble()
            val feeMin = parcel.readDouble()
            val feeMax = parcel.readDouble()
            val checked = parcel.readString()!!
            val allBtcValuatin = parcel.readString()!!
            val lock_grant_divided_balance = parcel.readString()!!
            val sort = parcel.readInt()
            // Example: a stored count of 2 sizes the list for two entries and runs the loop twice;
            // a count of 0 skips the loop and yields an empty list, and a negative count makes the
            // ArrayList constructor throw.
            var mapSize = parcel.readInt()
            val list = ArrayList<WithdrawAddressMap>(mapSize)
            while (mapSize > 0) {
                // Each entry reads back exactly what its writeToParcel wrote, so the entries must
                // be consumed in sequence before anything else is read from the parcel.
                list.add(WithdrawAddressMap.CREATOR.createFromParcel(parcel))
                mapSize--
            }
            return FundCoinInfo(
                    totalBalance = totalBalance,
                    normalBalance = normalBalance,
                    presentCoinBalance = presentCoinBalance,
                    btcValuatin = btcValuatin,
                    coinName = coinName,
                    lockBalance = lockBalance,
                    depositOpen = depositOpen,
                    withdrawOpen = withdrawOpen,
                    withdrawMin = withdrawMin,
                    withdrawMax = withdrawMax,
                    defaultFee = defaultFee,
                    feeMin = feeMin,
                    feeMax = feeMax,
                    checked = checked,
                    allBtcValuatin = allBtcValuatin,
                    lock_grant_divided_balance = lock_grant_divided_balance,
                    sort = sort,
                    withdrawAddressMap = list
            )
        }

        /**
         * Returns an empty array of the requested size for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<FundCoinInfo?> = arrayOfNulls(size)
    }
}
