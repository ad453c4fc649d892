/*
 * Turns Gson-mapped buy and sell volumes into a total and each side's percentage share of it. A
 * zero total gives 0.0 for both sides, a null volume throws through !!, and buy 3.0 with sell 1.0
 * gives 75.0 and 25.0.
 */
package gold.everest.android.position

import com.google.gson.annotations.SerializedName

data class BuySellProportion(
    @SerializedName("sellVolume")
    private val sellVolume: Double? = 0.0,
    @SerializedName("buyVolume")
    private val buyVolume: Double? = 0.0
) {
    fun totalVolume(): Double? {
        return sellVolume!! + buyVolume!!
    }

    fun buyPercentage(): Double {
        return if (totalVolume() == 0.0) 0.0 else (this.buyVolume!! / totalVolume()!!) * 100
    }

    fun sellPercentage(): Double {
        return if (totalVolume() == 0.0) 0.0 else (this.sellVolume!! / totalVolume()!!) * 100
    }
}
