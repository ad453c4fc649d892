package gold.everest.android.components.kline.entity

import com.google.gson.annotations.SerializedName

/**
 * One candle of a period, as the socket sends it (`id` is the period's start, `vol` its volume),
 * plus the indicator values that IndicatorCalculator fills in (NaN until enough candles exist).
 * Fields are plain JVM fields so that both `entry.open = x` and `entry.setOpen(x)` callers work.
 */
class CandleEntry {
    @JvmField var id: Long = 0
    @JvmField var open: Float = 0f
    @JvmField var close: Float = 0f
    @JvmField var high: Float = 0f
    @JvmField var low: Float = 0f
    @JvmField @SerializedName("vol") var volume: Float = 0f

    @Transient @JvmField var ma5: Float = Float.NaN
    @Transient @JvmField var ma10: Float = Float.NaN
    @Transient @JvmField var ma20: Float = Float.NaN
    @Transient @JvmField var bollUp: Float = Float.NaN
    @Transient @JvmField var bollMb: Float = Float.NaN
    @Transient @JvmField var bollDn: Float = Float.NaN

    var vol: Float
        get() = volume
        set(value) { volume = value }

    fun getId() = id
    fun setId(id: Long) { this.id = id }
    fun setOpen(open: Float) { this.open = open }
    fun setClose(close: Float) { this.close = close }
    fun setHigh(high: Float) { this.high = high }
    fun setLow(low: Float) { this.low = low }
    fun setVolume(volume: Float) { this.volume = volume }
}
