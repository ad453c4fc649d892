/*
 * Holds a summary of one project. Only projectId can be read from outside; the other eight fields
 * stay private and serve only equality, hashing and toString.
 */
package gold.everest.android.ieo

class PrimaryMarketInfo {
    private var coinSymbol: String? = null
    private var money = 0.0
    private var name: String? = null

    private var logo: String? = null
    private var startTime: Long = 0
    private var endTime: Long = 0
    private var status = 0
    /**
     * The only public accessor; its setter is private, so the value changes only from inside the
     * class.
     */
    var projectId: Int = 0
        private set
    private var speed = 0.0

    /**
     * Compares all nine fields. The Double fields go through compareTo, so NaN equals NaN and 0.0
     * differs from -0.0, which is consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrimaryMarketInfo) return false

        if (coinSymbol != other.coinSymbol) return false
        if (money.compareTo(other.money) != 0) return false
        if (name != other.name) return false
        if (logo != other.logo) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (projectId != other.projectId) return false
        if (speed.compareTo(other.speed) != 0) return false
        if (status != other.status) return false
        return true

    }

    /**
     * Folds the same nine fields as equals with multiplier 31; a null String contributes 0.
     */
    override fun hashCode(): Int {
        var result = coinSymbol?.hashCode() ?: 0
        result = 31 * result + money.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (logo?.hashCode() ?: 0)
        result = 31 * result + startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + projectId
        result = 31 * result + speed.hashCode()
        result = 31 * result + status
        return result
    }

    override fun toString(): String {
        return "PrimaryMarketInfo(coinSymbol=$coinSymbol, money=$money, name=$name, logo=$logo, startTime=$startTime, endTime=$endTime, projectId=$projectId, speed=$speed, status=$status)"
    }

}
