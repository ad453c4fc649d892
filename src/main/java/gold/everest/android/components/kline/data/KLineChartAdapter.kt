package gold.everest.android.components.kline.data

import gold.everest.android.components.kline.entity.CandleEntry

/**
 * Holds the candles a KLineChartView draws, oldest first. It keeps its own copy of the list, so the
 * caller's list can go on changing; each change tells the attached chart to redraw.
 */
class KLineChartAdapter {
    private val items = ArrayList<CandleEntry>()

    /** Set by the chart the adapter is attached to. */
    internal var onChanged: (() -> Unit)? = null

    var data: List<CandleEntry>
        get() = items
        @JvmName("replaceData") set(value) {
            items.clear()
            items.addAll(value)
            onChanged?.invoke()
        }

    fun setData(candles: List<CandleEntry>) { data = candles }
    fun setCandles(candles: List<CandleEntry>) { data = candles }

    fun addItem(candle: CandleEntry) {
        items.add(candle)
        onChanged?.invoke()
    }
    fun addCandle(candle: CandleEntry) = addItem(candle)

    /**
     * Replaces the candle at position (the still-forming last candle, for live ticks). A live candle
     * can come before the history it belongs to has reached this copy; the history brings it then.
     */
    fun changeItem(position: Int, candle: CandleEntry) {
        if (position !in items.indices) return
        items[position] = candle
        onChanged?.invoke()
    }
    fun updateItem(position: Int, candle: CandleEntry) = changeItem(position, candle)
    fun updateCandle(position: Int, candle: CandleEntry) = changeItem(position, candle)
}
