/*
 * Holds the display strings for a trading screen as LiveData, filled by server responses and by
 * values pushed from callers. Each refresh or query method sends one request through request() and
 * writes the response into its LiveData in onSuccess. egtBuyPriceLive and egtSellPriceLive
 * recompute whenever egtPrice changes, and goldPriceLive recomputes whenever goldPrice changes.
 * Amounts use the currency symbol and precision read from PublicInfoCache at the moment of
 * formatting.
 */
package gold.everest.android.factory.app

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import gold.everest.android.base.BaseViewModel
import gold.everest.android.cache.PublicInfoCache
import gold.everest.android.data.model.CoinPrice
import gold.everest.android.role.Quote
import gold.everest.android.role.UserInfo
import gold.everest.android.bank.model.AccountInfo
import gold.everest.android.homepage.HomepageIndexBean
import gold.everest.android.position.BuySellProportion
import gold.everest.android.position.UserPositionInfo
import gold.everest.android.util.NumberUtil
import gold.everest.android.util.TimeFormatter
import java.util.Date

class TradingViewModel : BaseViewModel() {

    val symbolUpdateTime = MutableLiveData<String>()
    val priceTotal = MutableLiveData<String>()
    val changeTotal = MutableLiveData<String>()
    val goldPrice = MutableLiveData<Quote>()
    val egtPrice = MutableLiveData<String>()
    val egtChange = MutableLiveData<String>()
    val egtPriceTotal = MutableLiveData<String>()
    val buySellData = MutableLiveData<UserInfo?>()
    val userPosition = MutableLiveData<UserPositionInfo>()
    val buySellProportion = MutableLiveData<BuySellProportion>()
    /**
     * Divides egtPrice by 100 and formats it to four digits, so "250" becomes the formatted form
     * of 2.5; a null egtPrice yields "0".
     */
    val egtBuyPriceLive: LiveData<String> = Transformations.map(egtPrice) { price ->
        if (price != null) {
            NumberUtil.formatFourDigits(NumberUtil.divide2(price, 100.toString()).toPlainString())
        } else {
            "0"
        }
    }

    /**
     * Derived from egtPrice exactly as egtBuyPriceLive is, so both always hold the same value.
     */
    val egtSellPriceLive: LiveData<String> = Transformations.map(egtPrice) { price ->
        if (price != null) {
            NumberUtil.formatFourDigits(NumberUtil.divide2(price, 100.toString()).toPlainString())
        } else {
            "0"
        }
    }

    /**
     * Multiplies the quote price by 3110.3 before formatting, so a price of "0.5" gives 1555.15
     * ahead of formatFourDigits; a null quote or price puts "-" between the currency symbol and
     * "/oz".
     */
    val goldPriceLive: LiveData<String> = Transformations.map(goldPrice) { quote ->
        PublicInfoCache.currencySymbol + (quote?.price?.let { NumberUtil.formatFourDigits(NumberUtil.multiply2(it, "3110.3").toPlainString()) } ?: "-") + "/oz"
    }

    val shanghaiTime = MutableLiveData<String?>()

    /**
     * These are placeholders until symbolUpdateTime is set by updateTime, egtPrice and
     * egtPriceTotal by refreshEgtPrice, priceTotal by updateGoldValue and changeTotal by
     * updateGoldSum.
     */
    init {
        symbolUpdateTime.value = "-"
        //  默认占位符
        egtPrice.value = "-"
        egtPriceTotal.value = "-"
        priceTotal.value = "-"
        changeTotal.value = "-"
    }

    val tradingList =
        MutableLiveData<List<HomepageIndexBean.CmsAdvert>>()

    /** Reloads what the home card shows: the user, the EGT balance and the gold price. */
    fun refresh() {
        refreshBuySell()
        refreshEgtPrice()
        refreshShanghaiTime()
    }

    fun refreshBuySell() {
        request(api().fetchUserInfo(), object : Callback<UserInfo> {
            override fun onSuccess(data: UserInfo?) {
                // Stores the response even when it is null, which clears earlier data; only a
                // non-null user is saved to loginManager.
                buySellData.value = data
                data?.also {
                    api().loginManager.saveUserInfo(it)
                }
            }
        })
    }

    /**
     * Reads the user through getUserInfo() rather than buySellData. Returns true only when
     * bankList's first element exists and is non-null; an empty or null list gives false.
     */
    fun hasPosition(): Boolean {
        val userInfo = getUserInfo()
        userInfo?.bankList?.firstOrNull()?.also {
            return true
        }
        return false
    }

    fun updateTime(timeMillis: Long) {
        // The pattern shows day, month and year, then 24-hour time without seconds.
        symbolUpdateTime.value = TimeFormatter.format("dd/MM/yyyy HH:mm", Date(timeMillis))
    }

    fun queryUserPosition(symbol: String) {
        request(api().getSymbolDetail(symbol), object : Callback<UserPositionInfo> {
            override fun onSuccess(data: UserPositionInfo?) {
                Log.d("get_user_position_info", data.toString())
                userPosition.value = data
            }
        })
    }

    /**
     * The raw value is scaled with PublicInfoCache.pricePrecision through parseScaled, formatted
     * with formatAmount and prefixed with the currency symbol. No exception is caught, so a parse
     * failure reaches the caller.
     */
    fun updateGoldValue(value: String) {
        priceTotal.value =
            PublicInfoCache.currencySymbol + (
                    NumberUtil.formatAmount(
                        NumberUtil.parseScaled(
                            value,
                            PublicInfoCache.pricePrecision
                        ).toPlainString()
                    )
                    )
    }

    /**
     * Uses the same conversion as updateGoldValue but writes to changeTotal.
     */
    fun updateGoldSum(value: String) {
        changeTotal.value =
            PublicInfoCache.currencySymbol + (
                    NumberUtil.formatAmount(
                        NumberUtil.parseScaled(
                            value,
                            PublicInfoCache.pricePrecision
                        ).toPlainString()
                    )
                    )
    }

    /**
     * One account request fills three fields: the EGT entry's normalBalance goes to egtChange and
     * its totalBalance to egtPrice, while the entry keyed by currentCoin().symbol supplies
     * egtPriceTotal. A missing entry or balance gives "0" ("0.00" for egtPriceTotal), and a
     * conversion that throws falls back to the same values. Setting egtPrice also updates
     * egtBuyPriceLive and egtSellPriceLive.
     */
    fun refreshEgtPrice() {
        request(api().getAccountInfo(), object : Callback<AccountInfo> {
            override fun onSuccess(data: AccountInfo?) {
                val egtbalance = data?.allCoinMap?.get("EGT")
                val goldbalance = data?.allCoinMap?.get(currentCoin().symbol)
                egtChange.value = egtbalance?.normalBalance?.let {
                    try {
                        NumberUtil.formatFourDigits(
                            NumberUtil.parseScaled(
                                it,
                                PublicInfoCache.pricePrecision
                            )
                                .toPlainString()
                        )
                    } catch (e: Exception) {
                        "0"
                    }
                } ?: "0"
                egtPrice.value = egtbalance?.totalBalance?.let {
                    try {
                        NumberUtil.formatFourDigits(
                            NumberUtil.parseScaled(
                                it,
                                PublicInfoCache.pricePrecision
                            )
                                .toPlainString()
                        )
                    } catch (e: Exception) {
                        "0"
                    }
                } ?: "0"
                egtPriceTotal.value = goldbalance?.normalBalance?.let {
                    try {
                        PublicInfoCache.currencySymbol + NumberUtil.formatMoney(
                            NumberUtil.parseScaled(
                                it,
                                PublicInfoCache.pricePrecision
                            )
                                .toPlainString()
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        "0.00"
                    }
                } ?: "0.00"
            }
        })
    }

    /**
     * Set to null when the response or its advert list is null.
     */
    fun refreshTradingList() {
        request(api().getHomepageIndex(), object : Callback<HomepageIndexBean> {
            override fun onSuccess(data: HomepageIndexBean?) {
                tradingList.value =(data?.cmsAppAdvertList)

            }
        })
    }

    /**
     * Stores the coin price for PublicInfoCache.currencyCode in shanghaiTime, parsed with a fixed
     * scale of 4 instead of pricePrecision. A null response or price stores null, and a conversion
     * failure stores the currency symbol followed by "0".
     */
    fun refreshShanghaiTime() {
        request(
            api().getCoinPrice(PublicInfoCache.currencyCode),
            object : Callback<CoinPrice> {
                override fun onSuccess(coinPrice: CoinPrice?) {
                    shanghaiTime.value = coinPrice?.let { price ->
                        price.price?.let { price ->
                            try {
                                PublicInfoCache.currencySymbol + NumberUtil.formatFourDigits(
                                    NumberUtil.parseScaled(
                                        price,
                                        4
                                    )
                                        .toPlainString()
                                )
                            } catch (e: Exception) {
                                PublicInfoCache.currencySymbol + "0"
                            }
                        }
                    }
                }
            })
    }

    /**
     * Stores the proportion for the given symbol, including a null response.
     */
    fun refreshBuySellProportion(symbol: String) {
        request(
            api().getBuySellProportion(symbol),
            object : Callback<BuySellProportion> {
                override fun onSuccess(data: BuySellProportion?) {
                    buySellProportion.value = data
                    Log.d("get_buy_sell_proportion", data.toString())
                }
            })
    }
}
