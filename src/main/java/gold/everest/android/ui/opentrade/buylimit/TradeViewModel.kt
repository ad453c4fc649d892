/*
 * Keeps a trade screen's inputs and derived totals as LiveData strings, recomputing the totals
 * whenever an input changes. Quantity, price, priceInput and selectedQuote are sources of
 * MediatorLiveData set up in init, which run only while the mediator itself has an active
 * observer. A quantity change is scaled by the volume buffer, resolveLimitPrice picks a price from
 * filteredLimits and writes egtLimitPrice, which recomputes amount, and buyTotal becomes quantity
 * times that price. The step methods add or subtract a fixed step from a value and clamp at zero.
 * Network calls go through BaseViewModel.request and post their results into egtValue,
 * secondaryValue, orderResult and actionResult.
 */
package gold.everest.android.ui.opentrade.buylimit

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import gold.everest.android.base.BaseViewModel
import gold.everest.android.base.BaseViewModel.Callback
import gold.everest.android.cache.PublicInfoCache
import gold.everest.android.role.Quote
import gold.everest.android.bank.model.AccountInfo
import gold.everest.android.order.detail.EntrustBean
import gold.everest.android.order.detail.LimitItem
import gold.everest.android.order.detail.MarketHistory
import gold.everest.android.util.NumberUtil
import gold.everest.android.util.format.removeCommas
import java.math.BigDecimal

class TradeViewModel : BaseViewModel() {

	private val total = MutableLiveData<String>()
	val totalText: LiveData<String> = Transformations.map(total) { value -> if (value == null) "0" else NumberUtil.formatFourDigits(NumberUtil.divide2(value, 100.toString()).toPlainString()) }

	val egtValue = MutableLiveData<String>()

	val secondaryValue = MutableLiveData<String>()

	private val enabled = MutableLiveData(true)

	private val ready = MutableLiveData(true)

	val quantity = MediatorLiveData<String>()

	val amount = MediatorLiveData<String>()

	val totalAmount = MediatorLiveData<String>()
	/**
	 * Like totalText, priceText and totalAmountText, a null value shows as "0"; otherwise the
	 * value is passed to NumberUtil.divide2 with 100 and then formatted with formatFourDigits.
	 */
	val quantityText: LiveData<String> = Transformations.map(quantity) { value -> if (value == null) "0" else NumberUtil.formatFourDigits(NumberUtil.divide2(value, 100.toString()).toPlainString()) }

	val buyTotal = MediatorLiveData<String>()
	val priceInput = MediatorLiveData<String>()
	val price = MediatorLiveData<String>()
	/**
	 * Mapped from priceInput, not from price, so changing price does not change this text.
	 */
	val priceText: LiveData<String> = Transformations.map(priceInput) { value -> if (value == null) "0" else NumberUtil.formatFourDigits(NumberUtil.divide2(value, 100.toString()).toPlainString()) }

	val priceTotal = MediatorLiveData<String>()
	val quantityDisplay = MediatorLiveData<String>()
	val egtLimitPrice = MediatorLiveData<String>()
	val totalAmountText: LiveData<String> = Transformations.map(totalAmount) { value -> if (value == null) "0" else NumberUtil.formatFourDigits(NumberUtil.divide2(value, 100.toString()).toPlainString()) }
	var selectedQuote = MutableLiveData<Quote>()
	var responseJson = MutableLiveData<com.google.gson.JsonObject>()
	var quoteJson = MutableLiveData<com.google.gson.JsonObject>()
	val egtLimits = MutableLiveData<List<LimitItem>>()
	val filteredLimits = MutableLiveData<ArrayList<LimitItem>>()
	val levels = MutableLiveData<ArrayList<MarketHistory>>()
	var precision = MutableLiveData<Int>()

	init {
		// Seeding these with "0" makes the text mappings and the arithmetic below start from zero
		// rather than null.
		quantity.value = "0"
		totalAmount.value = "0"
		priceInput.value = "0"
		price.value = "0"

		// Only egtLimitPrice is a source here, so a quantity change reaches amount only after
		// resolveLimitPrice or resolvePrice writes egtLimitPrice.
		amount.addSource(egtLimitPrice, object : Observer<String> {
			override fun onChanged(t: String?) {
				try {
					val unitValue = quantity.value
					val product = if (unitValue == null) "0" else NumberUtil.formatFourDigits(NumberUtil.multiply2(unitValue, t.toString()).toPlainString())
					var result = "0"
					try {
						// If formatFraction throws, amount is set to "0" rather than keeping its
						// previous value.
						result = "" + NumberUtil.formatFraction(product, 2)
					} catch (e: Exception) {
					}
					amount.value = result
				} catch (e: Exception) {
					e.printStackTrace()
				}
			}

		})

		// Both priceTotal sources compute priceInput times the quote's price, scaled to
		// PublicInfoCache.pricePrecision; a failed scaling leaves "0.00".
		priceTotal.addSource(selectedQuote, object : Observer<Quote> {
			override fun onChanged(quote: Quote?) {
				try {
					val inputValue = priceInput.value
					// A null quote throws here and is caught by the outer catch, so priceTotal
					// keeps its old value.
					val quotePrice = quote!!.price
					val product = if (inputValue == null) "0" else NumberUtil.formatFourDigits(NumberUtil.multiply2(inputValue, quotePrice.toString()).toPlainString())
					var result = "0.00"
					try {
						result = NumberUtil.formatAmount(NumberUtil.parseScaled(product, PublicInfoCache.pricePrecision).toPlainString())
					} catch (e: Exception) {
						e.printStackTrace()
					}
					priceTotal.value = result
				} catch (e: Exception) {
					e.printStackTrace()
				}
			}
		})

		priceTotal.addSource(priceInput, object : Observer<String> {
			override fun onChanged(t: String?) {
				try {
					// Until a quote is selected, priceInput changes leave priceTotal untouched.
					selectedQuote.value?.let { quote ->
						val quotePrice = quote.price
						val product = if (t == null) "0" else NumberUtil.formatFourDigits(NumberUtil.multiply2(t, quotePrice.toString()).toPlainString())
						var result = "0.00"
						try {
							result = NumberUtil.formatAmount(NumberUtil.parseScaled(product, PublicInfoCache.pricePrecision).toPlainString())
						} catch (e: Exception) {
							e.printStackTrace()
						}
						priceTotal.value = result
					}
				} catch (e: Exception) {
					e.printStackTrace()
				}
			}
		})

		// totalAmount is price divided by the quote's price, scaled to
		// PublicInfoCache.coinPrecision; a failed scaling gives "0". This observer has no outer
		// catch, so a null quote throws out of onChanged.
		totalAmount.addSource(selectedQuote, object : Observer<Quote> {
			override fun onChanged(quote: Quote?) {
				val priceValue = price.value
				val quotePrice = quote!!.price
				val quotient = if (priceValue == null) "0" else NumberUtil.formatFourDigits(NumberUtil.divide2(priceValue, quotePrice.toString()).toPlainString())
				var result = "0"
				try {
					result = NumberUtil.formatFourDigits(NumberUtil.parseScaled(quotient, PublicInfoCache.coinPrecision).toPlainString())
				} catch (e: Exception) {
				}
				totalAmount.value = result
			}

		})

		totalAmount.addSource(price, object : Observer<String> {
			override fun onChanged(t: String?) {
				// Until a quote is selected, price changes leave totalAmount untouched.
				selectedQuote.value?.let { quote ->
					val quotePrice = quote.price
					val quotient = if (t == null) "0" else NumberUtil.formatFourDigits(NumberUtil.divide2(t, quotePrice.toString()).toPlainString())
					var result = "0"
					try {
						result = NumberUtil.formatFourDigits(NumberUtil.parseScaled(quotient, PublicInfoCache.coinPrecision).toPlainString())
					} catch (e: Exception) {
					}
					totalAmount.value = result
				}
			}

		})


		buyTotal.addSource(selectedQuote, object : Observer<Quote> {
			override fun onChanged(pricePerEgtLimit: Quote?) {

			}

		})

		// The quantity is multiplied by the lite trade volume buffer only to choose a limit price;
		// the total itself is computed from the unbuffered quantity.
		buyTotal.addSource(quantity, object : Observer<String> {
			override fun onChanged(unitEGTLimit: String?) {
				Log.d("Volume_Buffer", "" + api.publicInfoManager.getLiteTradeVolumeBuffer())
				Log.d("unitEGTLimit", "" + quantity.value.toString().removeCommas())
				val unitLimit = quantity.value.removeCommas()
				val volumeBuffer = api.publicInfoManager.getLiteTradeVolumeBuffer()
				val bufferedQuantity = if (unitLimit == null) "0" else NumberUtil.formatFourDigits(NumberUtil.multiply2(unitLimit, volumeBuffer.toString()).toPlainString())
				// The buffered text must parse as a Float, because resolveLimitPrice compares it
				// with each entry's quantity.
				val QuantityBuy = bufferedQuantity.removeCommas()!!.toFloat()
				Log.d("QuantityBuy", "" + QuantityBuy)

				// Runs before egtLimitPrice is read, so the product below uses the freshly chosen
				// price; its write to egtLimitPrice also recomputes amount.
				resolveLimitPrice(QuantityBuy)

				// If no limit price has ever been set, buyTotal is not updated.
				egtLimitPrice.value?.let { priceValue ->
					val unitValue = unitEGTLimit.removeCommas()
					val limitPrice = priceValue.removeCommas()
					val product = if (unitValue == null) "0" else NumberUtil.formatFourDigits(NumberUtil.multiply2(unitValue, limitPrice.toString()).toPlainString())
					var result = "0.00"
					try {
						result = NumberUtil.formatAmount(NumberUtil.parseScaled(product, PublicInfoCache.pricePrecision).toPlainString())
					} catch (e: Exception) {
						e.printStackTrace()
					}
					buyTotal.value = result
				}
			}

		})
		quantityDisplay.addSource(selectedQuote, object : Observer<Quote> {
			override fun onChanged(pricePerEgtLimit: Quote?) {

			}

		})
		// Uses price, not quantity, scaled by the volume buffer, and resolvePrice, which searches
		// egtLimits rather than filteredLimits. The result is prefixed with
		// PublicInfoCache.currencySymbol.
		quantityDisplay.addSource(price, object : Observer<String> {
			override fun onChanged(t: String?) {
				Log.d("Volume_Buffer", "" + api.publicInfoManager.getLiteTradeVolumeBuffer())
				val unitLimit = price.value.removeCommas()
				val volumeBuffer = api.publicInfoManager.getLiteTradeVolumeBuffer()
				val bufferedQuantity = if (unitLimit == null) "0" else NumberUtil.formatFourDigits(NumberUtil.multiply2(unitLimit, volumeBuffer.toString()).toPlainString())
				val QuantityBuy = bufferedQuantity.removeCommas()!!.toFloat()
				Log.d("QuantityBuy", "" + QuantityBuy)
				resolvePrice(QuantityBuy)
				egtLimitPrice.value?.let { limits ->
					val unitValue = t.removeCommas()
					val limitPrice = limits.removeCommas()
					val product = if (unitValue == null) "0" else NumberUtil.formatFourDigits(NumberUtil.multiply2(unitValue, limitPrice.toString()).toPlainString())
					var result = "0.00"
					try {
						result = PublicInfoCache.currencySymbol + "" + NumberUtil.formatAmount(NumberUtil.parseScaled(product, PublicInfoCache.pricePrecision).toPlainString())
					} catch (e: Exception) {
						e.printStackTrace()
					}
					quantityDisplay.value = result
				}

			}
		})

	}

	// Takes the price of the first entry whose quantity exceeds the given amount, else the last entry.
	fun resolveLimitPrice(QuantityBuy: Float): String? {
		// Falls back to the selected quote's price when no entry qualifies and the list is empty
		// or missing.
		var pricePerEgtLimit: String? = selectedQuote.value?.price
		var dataBook = filteredLimits.value
		// Entries with a null amount or a quantity of zero or less take no part in the choice.
		var array = dataBook?.mapNotNull { it.takeIf { it.amount != null } }?.filter { it.quantity > 0 }

		Log.d("QuantityBuyArrNoNull", "" + array)

		// For quantities 5, 10 and 20 and QuantityBuy 8, this keeps 10 and 20 and the price of the
		// 10 entry is chosen; with QuantityBuy 25 nothing is kept and the 20 entry, the last one,
		// is used.
		val result = array?.filter { it.quantity > QuantityBuy }
		Log.d("QuantityBuyArr", "" + result)
		if (result != null && result.size > 0) {
			Log.d("ArrCount", "" + result.size)
			val first = result.first().price.toString()
			pricePerEgtLimit = first
		} else if (array != null && array.isNotEmpty()) {
			pricePerEgtLimit = array.last().price
		}
		// Empty or zero prices are never written, so egtLimitPrice keeps its previous value in
		// that case.
		if (pricePerEgtLimit != null && pricePerEgtLimit != "" && pricePerEgtLimit != "0.0" && pricePerEgtLimit != "0") {
			egtLimitPrice.value = pricePerEgtLimit
		}
		Log.d("pricePerEgtLimit", "" + egtLimitPrice.value)
		return pricePerEgtLimit

	}

	// Takes the price of the last entry whose quantity exceeds the given amount, else the last entry.
	fun resolvePrice(QuantityBuy: Float): String? {

		// Starts from the quote's price, or "0" when no quote is selected.
		var pricePerEgtLimit: String? = selectedQuote.value?.price
		if (pricePerEgtLimit == null) {
			pricePerEgtLimit = "0"
		}
		try {
			var array = egtLimits.value?.mapNotNull { it.takeIf { it.amount != null } }?.filter { it.quantity > 0 }

			Log.d("QuantityBuyArrNoNull", "" + array)

			val result = array?.filter { it.quantity > QuantityBuy }
			Log.d("QuantityBuyArr", "" + result)

			if (result != null && result.size > 0) {
				Log.d("ArrCount", "" + result.size)
				// With quantities 5, 10 and 20 and QuantityBuy 8 this picks the price of the 20
				// entry, where resolveLimitPrice picks the 10 entry.
				val last = result.last().price.toString()
				pricePerEgtLimit = last
			} else if (array != null) {
				// On an empty list last() throws; the catch below swallows it, so the starting
				// price is returned and egtLimitPrice is not written.
				pricePerEgtLimit = array.last().price
			}
			if (pricePerEgtLimit != null && pricePerEgtLimit != "" && pricePerEgtLimit != "0.0" && pricePerEgtLimit != "0") {
				egtLimitPrice.value = pricePerEgtLimit
			}
			Log.d("pricePerEgtLimit", "" + egtLimitPrice.value)
		} catch (e: Exception) {

		}
		return pricePerEgtLimit

	}

	fun fetchEgtLimits() {
		request(api.getAccountInfo(), object : Callback<AccountInfo> {
			override fun onSuccess(bankStatus: AccountInfo?) {
				// A missing account, coin map or EGT entry leaves "0"; a scaling failure also
				// leaves "0".
				val egtBalance = bankStatus?.allCoinMap?.get("EGT")?.normalBalance
				var egt = "0"
				if (egtBalance != null) {
					try {
						egt = NumberUtil.formatFourDigits(NumberUtil.parseScaled(egtBalance, PublicInfoCache.coinPrecision).toPlainString())
					} catch (e: Exception) {
					}
				}
				egtValue.value = egt
				// The second balance is looked up by PublicInfoCache.currencyCode and scaled to
				// pricePrecision, defaulting to "0.00".
				val secondaryBalance = bankStatus?.allCoinMap?.get(PublicInfoCache.currencyCode)?.normalBalance
				var secondary = "0.00"
				if (secondaryBalance != null) {
					try {
						secondary = NumberUtil.formatAmount(NumberUtil.parseScaled(secondaryBalance, PublicInfoCache.pricePrecision).toPlainString())
					} catch (e: Exception) {
						e.printStackTrace()
					}
				}
				secondaryValue.value = secondary
			}

		})
	}

	fun onEnabledChanged(enabled: Boolean) {
	}

	/**
	 * Adds the step through NumberUtil.add2; a null current value becomes "0".
	 */
	fun multiplyPrice(multiplyValue: Double) {
		val current = egtLimitPrice.value
		egtLimitPrice.value = if (current == null) "0" else NumberUtil.formatFourDigits(NumberUtil.add2(current, multiplyValue.toString()).toPlainString())

	}

	fun dividePrice(multiplyValue: Double) {
		val current = egtLimitPrice.value
		// Clamps at zero: a current price of 3 with a step of 5 gives "0" instead of a negative
		// value.
		if (toDecimal(current).compareTo(toDecimal(multiplyValue.toString())) <= 0) {
			egtLimitPrice.value = "0"
		} else {
			val value = egtLimitPrice.value
			egtLimitPrice.value = if (value == null) "0" else NumberUtil.formatFourDigits(NumberUtil.subtract2(value, multiplyValue.toString()).toPlainString())
		}
	}

	fun multiplyQuantity(multiplyValue: Int) {
		val current = quantity.value
		quantity.value = if (current == null) "0" else NumberUtil.formatFourDigits(NumberUtil.add2(current, multiplyValue.toString()).toPlainString())

	}

	/**
	 * Same clamping as dividePrice: quantity "2" with step 5 becomes "0", and quantity "12" with
	 * step 5 becomes 7 formatted with formatFourDigits.
	 */
	fun divideQuantity(multiplyValue: Int) {
		val amount = quantity.value
		if (toDecimal(amount).compareTo(toDecimal(multiplyValue.toString())) <= 0) {
			quantity.value = "0"
		} else {
			val value = quantity.value
			quantity.value = if (value == null) "0" else NumberUtil.formatFourDigits(NumberUtil.subtract2(value, multiplyValue.toString()).toPlainString())
		}
	}

	/**
	 * Generic form of multiplyQuantity; any MutableLiveData of String can be passed, including the
	 * MediatorLiveData fields.
	 */
	fun multiplyLiveData(liveData: MutableLiveData<String>, multiplyValue: Int) {
		val current = liveData.value
		liveData.value = if (current == null) "0" else NumberUtil.formatFourDigits(NumberUtil.add2(current, multiplyValue.toString()).toPlainString())
	}

	/**
	 * Generic form of divideQuantity with the same clamping at zero.
	 */
	fun divideLiveData(liveData: MutableLiveData<String>, multiplyValue: Int) {
		val amount = liveData.value
		if (toDecimal(amount).compareTo(toDecimal(multiplyValue.toString())) <= 0) {
			liveData.value = "0"
		} else {
			val value = liveData.value
			liveData.value = if (value == null) "0" else NumberUtil.formatFourDigits(NumberUtil.subtract2(value, multiplyValue.toString()).toPlainString())
		}

	}

	// Reads a number that may contain thousands separators; anything unreadable counts as zero.
	private fun toDecimal(value: String?): BigDecimal {
		// Commas are stripped before the check, so "1,250.5" gives 1250.5 if NumberUtil.isNumeric
		// accepts the stripped text; null, rejected or failing input gives 0.
		return try {
			if (value == null) {
				BigDecimal(0)
			} else if (NumberUtil.isNumeric(value.replace(",", ""))) {
				BigDecimal(value.replace(",", ""))
			} else {
				BigDecimal(0)
			}
		} catch (e: Exception) {
			BigDecimal(0)
		}
	}


	val orderResult = MutableLiveData<EntrustBean>()
	/**
	 * Loads the record page for the current coin's symbol and posts the response, possibly null,
	 * into orderResult.
	 */
	fun fetchOrderDetails() {
		request(
			api.getSymbolRecordsPage(currentCoin().symbol),
			object : Callback<EntrustBean> {
				override fun onSuccess(bankStatus: EntrustBean?) {
					orderResult.value = bankStatus
				}
			})
	}

	val actionResult = MutableLiveData<Any>()

	/**
	 * Quantity and price are passed through as given, with no formatting or comma removal; the
	 * response is posted into actionResult.
	 */
	fun placeOrder(isBuy: Boolean, quantity: String, price: String, orderType: Int) {
		val side = if (isBuy) "BUY" else "SELL"
		request(api.createOrder(side, orderType, quantity, price, currentCoin().symbol), object : Callback<Any> {
			override fun onSuccess(bankResponse: Any?) {
				actionResult.value = bankResponse
			}
		})
	}

	fun sendScreenAccessed(trackingScreenName: String) {
		request(api.sendScreenAccessed(trackingScreenName), ScreenAccessObserver())
	}

	/**
	 * Only logs the response; the reporting call does not change any state here.
	 */
	internal class ScreenAccessObserver : Callback<Any> {
		override fun onSuccess(bankResponse: Any?) {
			Log.d("sendScreenAccessed", "sendScreenAccessed" + bankResponse)
		}
	}


	fun onVisibilityChanged(visible: Boolean) {
	}

	fun setEnabled(enabled: Boolean) {
		this.enabled.value = enabled
	}

}
