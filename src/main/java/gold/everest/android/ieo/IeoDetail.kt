/*
 * Holds one subscription project's details and turns the raw numbers into display text: the
 * discount percent, the currency-prefixed initial price, the single-purchase range, the token
 * amount and the milliseconds left until endTime. Every setter is private, so outside code only
 * reads these values. Each formatting getter reads PublicInfoCache on every call and caches
 * nothing, so its output follows the current currency symbol and precision. An exception while
 * formatting turns that value into "0". Equality and hashing compare values over a shared subset
 * of fields.
 */
package gold.everest.android.ieo

import androidx.databinding.BaseObservable
import gold.everest.android.cache.PublicInfoCache
import gold.everest.android.util.NumberUtil

class IeoDetail: BaseObservable() {

    // isMarketPrice 为空或 0 时固定显示 10
    val discountPercent: String
        get() = when (isMarketPrice) {
            // With a nonzero flag the result is the raw Double product as text, so a
            // marketDiscount of 0.5 gives "50.0" rather than "50".
            null, 0 -> "10"
            else -> "${marketDiscount * 100}"
        }

    /** EGT's price in this project, the one its subscription charges (see formatInitPrice). */
    val rate: String get() = formatInitPrice()

    /**
     * Passes the nullable backing field through unchanged, so callers must handle null when the
     * user amount is absent.
     */
    val myInvestAmount get() = my_invest_amount

    /**
     * toInt truncates toward zero, so a pointsPrice of 12.9 shows as "12" and any fraction is
     * dropped.
     */
    val pointsPriceText: String
        get() = "${pointsPrice.toInt()}"

    /**
     * Backs rate. It prefixes PublicInfoCache.currencySymbol to initPrice after passing initPrice
     * through NumberUtil.formatFraction with 4. If anything throws, the result is a bare "0" with
     * no currency symbol, unlike the success path.
     */
    fun formatInitPrice(): String {
        return try {
            "${PublicInfoCache.currencySymbol}${NumberUtil.formatFraction(initPrice.toString(), 4)}"
        } catch (e: Exception) {
            "0"
        }
    }

    // 格式: 最小值 - 最大值
    val singleAmountRange: String
        get() = "${
            singleMinAmount?.toString()?.let {
                try {
                    NumberUtil.formatFourDigits(NumberUtil.parseScaled(it, PublicInfoCache.coinPrecision).toPlainString())
                } catch (e: Exception) {
                    "0"
                }
            } ?: "0"} - ${
            singleMaxAmount?.toString()?.let {
                try {
                    NumberUtil.formatFourDigits(NumberUtil.parseScaled(it, PublicInfoCache.coinPrecision).toPlainString())
                } catch (e: Exception) {
                    "0"
                }
            } ?: "0"}"

    /**
     * Uses the same steps as each bound of singleAmountRange: the Double becomes text, is scaled
     * with PublicInfoCache.coinPrecision, is rendered plain and is passed to formatFourDigits. The
     * " unit" suffix is appended outside the try, so a failure still reads "0 unit".
     */
    val tokenAmountText: String
        get() = "${tokenAmount.toString().let {
            try {
                NumberUtil.formatFourDigits(NumberUtil.parseScaled(it, PublicInfoCache.coinPrecision).toPlainString())
            } catch (e: Exception) {
                "0"
            }
        }} unit"

    var id = 0//项目id
        private set

    var details: String? = null
        private set
    private var banner: String? = null

    var name: String? = null//币种名称
        private set
    /**
     * Read by formatInitPrice, and therefore by rate.
     */
    var initPrice = 0.0//初始化价格
        private set
    private var initPriceData: String? = null
    private var logo: String? = null //币种logo图
    private var paySymbol: String? = null//支付币种
    private var speed = 0.0//购买速度
    private var startTime: Long = 0//项目开始募资时间
    /**
     * deadline subtracts System.currentTimeMillis() from this value, so the countdown only makes
     * sense when endTime is in epoch milliseconds.
     */
    var endTime: Long = 0//项目募资结束时间
        private set

    /** Milliseconds left until endTime; 0 or less once the subscription has closed. */
    val deadline: Long get() = endTime - System.currentTimeMillis()
    var status = 0//项目状态
        private set
    /**
     * Nullable switch for discountPercent: null and 0 pick the fixed text, and any other value
     * makes it use marketDiscount.
     */
    private var isMarketPrice: Int? = null
    var tokenAmount = 0.0//每次购买份数
        private set
    private var tokenAmountData: String? = null
    private var pointsPrice = 0.0//每次兑换消耗的积分
    private var pointsPriceData: String? = null
    private var pointsSymbol: String? = null//积分名称
    var singleMinAmount = 0.0//单买限制最小值
        private set
    var singleMaxAmount = 0.0//单买限制最大值
        private set
    private var marketPrice = 0.0//当前使用币种最新价格
    private var limitQuantity: String? = null
    /**
     * Only affects output when isMarketPrice is nonzero, where it is multiplied by 100 for
     * display.
     */
    private var marketDiscount = 0.0//浮动价格的比例参数
    private var my_invest_amount: Double? = null//当前用户参与数量
    private var grantSymbol: String? = null//发放币种
    private var myPayLockAmount: Double? = null//我的锁仓费用
    private var isAuthRealname = 0
    private var isLimitBuyTimes = 0
    private var maxTokenAmount = 0.0 // 最大单买数量
    private var singleMaxBuyNumber = 0.0
    private var u_pointsSymbol_amount = 0.0 // 拥有积分余额
    private var u_paySymbol_amount = 0.0 // 拥有当前项目币种余额
    private var dataPercentDiscount: String? = null // 显示折扣比例
    private var applyOrders: List<Any>? = null


    /**
     * Double fields use compareTo, which follows Double.compare: NaN equals NaN and 0.0 differs
     * from -0.0, matching Double.hashCode. The nullable Doubles are compared with !=, which uses
     * boxed Double.equals and behaves the same way. initPriceData, tokenAmountData,
     * pointsPriceData, limitQuantity and dataPercentDiscount are not compared, so instances that
     * differ only in those fields are equal. Any field added here must also go into hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IeoDetail) return false

        if (marketPrice.compareTo(other.marketPrice) != 0) return false
        if (singleMaxAmount.compareTo(other.singleMaxAmount) != 0) return false
        if (pointsPrice.compareTo(other.pointsPrice) != 0) return false
        if (pointsSymbol != other.pointsSymbol) return false
        if (tokenAmount.compareTo(other.tokenAmount) != 0) return false
        if (isMarketPrice != other.isMarketPrice) return false
        if (isLimitBuyTimes != other.isLimitBuyTimes) return false
        if (initPrice.compareTo(other.initPrice) != 0) return false
        if (speed.compareTo(other.speed) != 0) return false
        if (isAuthRealname != other.isAuthRealname) return false
        if (maxTokenAmount.compareTo(other.maxTokenAmount) != 0) return false
        if (logo != other.logo) return false
        if (details != other.details) return false
        if (startTime != other.startTime) return false
        if (id != other.id) return false
        if (u_pointsSymbol_amount.compareTo(other.u_pointsSymbol_amount) != 0) return false
        if (singleMaxBuyNumber.compareTo(other.singleMaxBuyNumber) != 0) return false
        if (u_paySymbol_amount.compareTo(other.u_paySymbol_amount) != 0) return false
        if (singleMinAmount.compareTo(other.singleMinAmount) != 0) return false
        if (banner != other.banner) return false
        if (grantSymbol != other.grantSymbol) return false
        if (paySymbol != other.paySymbol) return false
        if (name != other.name) return false
        if (marketDiscount.compareTo(other.marketDiscount) != 0) return false
        if (endTime != other.endTime) return false
        if (status != other.status) return false
        if (my_invest_amount != other.my_invest_amount) return false
        if (applyOrders != other.applyOrders) return false
        if (myPayLockAmount != other.myPayLockAmount) return false

        return true
    }

    /**
     * Folds the same fields as equals with multiplier 31, so equal objects get equal hashes. Null
     * references contribute 0 and Int fields are added directly. Reordering the steps changes the
     * hash values but not correctness.
     */
    override fun hashCode(): Int {
        var result = marketPrice.hashCode()
        result = 31 * result + singleMaxAmount.hashCode()
        result = 31 * result + pointsPrice.hashCode()
        result = 31 * result + (pointsSymbol?.hashCode() ?: 0)
        result = 31 * result + tokenAmount.hashCode()
        result = 31 * result + (isMarketPrice?.hashCode() ?: 0)
        result = 31 * result + isLimitBuyTimes
        result = 31 * result + initPrice.hashCode()
        result = 31 * result + speed.hashCode()
        result = 31 * result + isAuthRealname
        result = 31 * result + maxTokenAmount.hashCode()
        result = 31 * result + (logo?.hashCode() ?: 0)
        result = 31 * result + (details?.hashCode() ?: 0)
        result = 31 * result + startTime.hashCode()
        result = 31 * result + id
        result = 31 * result + u_pointsSymbol_amount.hashCode()
        result = 31 * result + singleMaxBuyNumber.hashCode()
        result = 31 * result + u_paySymbol_amount.hashCode()
        result = 31 * result + singleMinAmount.hashCode()
        result = 31 * result + (banner?.hashCode() ?: 0)
        result = 31 * result + (grantSymbol?.hashCode() ?: 0)
        result = 31 * result + (paySymbol?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + marketDiscount.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + (my_invest_amount?.hashCode() ?: 0)
        result = 31 * result + (applyOrders?.hashCode() ?: 0)
        result = 31 * result + (myPayLockAmount?.hashCode() ?: 0)
        return result
    }

    /**
     * Uses the label "IEODetail" and lists the same fields as equals, leaving out the *Data
     * strings, limitQuantity and dataPercentDiscount.
     */
    override fun toString(): String {
        return "IEODetail(marketPrice=$marketPrice, singleMaxAmount=$singleMaxAmount, " +
                "pointsPrice=$pointsPrice, pointsSymbol=$pointsSymbol, " +
                "tokenAmount=$tokenAmount, isMarketPrice=$isMarketPrice, " +
                "isLimitBuyTimes=$isLimitBuyTimes, initPrice=$initPrice, " +
                "speed=$speed, isAuthRealname=$isAuthRealname, " +
                "maxTokenAmount=$maxTokenAmount, logo=$logo, " +
                "details=$details, startTime=$startTime, id=$id, " +
                "u_pointsSymbol_amount=$u_pointsSymbol_amount, singleMaxBuyNumber=$singleMaxBuyNumber, " +
                "u_paySymbol_amount=$u_paySymbol_amount, singleMinAmount=$singleMinAmount, " +
                "banner=$banner, grantSymbol=$grantSymbol, " +
                "paySymbol=$paySymbol, name=$name, " +
                "marketDiscount=$marketDiscount, endTime=$endTime, " +
                "status=$status, my_invest_amount=$my_invest_amount, " +
                "applyOrders=$applyOrders, myPayLockAmount=$myPayLockAmount)"
    }

}
