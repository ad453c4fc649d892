package gold.everest.android.components.kline.data

import gold.everest.android.components.kline.entity.CandleEntry
import kotlin.math.sqrt

/**
 * Fills each candle's moving averages of the close (MA5, MA10, MA20) and Bollinger bands
 * (MA20 middle, two standard deviations either side). A value needs a full window of candles
 * ending at its own; before that it stays NaN and is not drawn.
 */
object IndicatorCalculator {
    fun calculate(candles: List<CandleEntry>) {
        var sum5 = 0f
        var sum10 = 0f
        var sum20 = 0f
        for (i in candles.indices) {
            val c = candles[i]
            sum5 += c.close
            sum10 += c.close
            sum20 += c.close
            if (i >= 5) sum5 -= candles[i - 5].close
            if (i >= 10) sum10 -= candles[i - 10].close
            if (i >= 20) sum20 -= candles[i - 20].close
            c.ma5 = if (i >= 4) sum5 / 5 else Float.NaN
            c.ma10 = if (i >= 9) sum10 / 10 else Float.NaN
            c.ma20 = if (i >= 19) sum20 / 20 else Float.NaN
            if (i >= 19) {
                var variance = 0f
                for (j in i - 19..i) variance += (candles[j].close - c.ma20).let { it * it }
                val sd = sqrt(variance / 20)
                c.bollMb = c.ma20
                c.bollUp = c.ma20 + 2 * sd
                c.bollDn = c.ma20 - 2 * sd
            } else {
                c.bollMb = Float.NaN
                c.bollUp = Float.NaN
                c.bollDn = Float.NaN
            }
        }
    }
}
