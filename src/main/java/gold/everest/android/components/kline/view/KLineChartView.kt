/*
 * Draws the newest candles that fit the view, each in a slot of itemWidth: volume bars in the
 * lowest fifth, then candlesticks or a close line above them, then the indicator lines and the
 * labels of the highest and lowest prices. The adapter's onChanged posts a redraw, and every
 * setter and notify method only invalidates, so each onDraw reads the adapter's current list. The
 * count, range and scale are worked out again on every draw; paint, textPaint and path are shared
 * by the drawing steps and set again before each use.
 */
package gold.everest.android.components.kline.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import gold.everest.android.components.kline.data.KLineChartAdapter
import gold.everest.android.components.kline.entity.CandleEntry
import java.math.BigDecimal

/**
 * Price chart of the adapter's candles: candlesticks (or the closes as one line when mainDrawLine
 * is set), the chosen indicator over them and the volume bars below. It shows as many of the latest
 * candles as fit its width, scaled to their highest and lowest values, whose prices are written at
 * their candles in boundaryValueColor (0 hides them).
 */
class KLineChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** true: the closes as one line; false: candlesticks. */
    @JvmField var mainDrawLine = false
    /**
     * Labels are drawn only while this color's alpha is non-zero, so any color with alpha 0 turns
     * them off whatever its other channels hold.
     */
    @JvmField var boundaryValueColor = Color.GRAY
    var drawMode = ChartIndicator.MA

    var adapter: KLineChartAdapter? = null
        /**
         * The old adapter's callback is cleared first, so an adapter that has been swapped out
         * stops redrawing this view. postInvalidate may be called from any thread, so the adapter
         * can change off the main thread.
         */
        @JvmName("attachAdapter") set(value) {
            field?.onChanged = null
            field = value
            value?.onChanged = { postInvalidate() }
            postInvalidate()
        }

    private fun dp(v: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, resources.displayMetrics)
    private val itemWidth = dp(7f)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = dp(1f) }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10f, resources.displayMetrics)
    }
    /**
     * One path is shared by every drawSeries call and reset at its start, so series have to be
     * drawn one after another.
     */
    private val path = Path()

    fun setAdapter(adapter: KLineChartAdapter?) { this.adapter = adapter }
    fun setMainDrawLine(drawLine: Boolean) { mainDrawLine = drawLine; invalidate() }
    fun setBoundaryValueColor(color: Int) { boundaryValueColor = color; invalidate() }
    fun setIndicator(indicator: ChartIndicator) { drawMode = indicator; invalidate() }

    /** The detail chart's start: candlesticks with moving averages. */
    fun initChart() { mainDrawLine = false; drawMode = ChartIndicator.MA; invalidate() }
    /** Toggles between candlesticks and the close line. */
    fun switchChartMode() { mainDrawLine = !mainDrawLine; invalidate() }

    // The chart always follows the latest candle, so each of these redraws from the adapter's data.
    fun notifyDataChanged() = invalidate()
    fun notifyChanged() = invalidate()
    fun invalidateChart() = invalidate()
    fun refresh() = invalidate()
    fun refreshComplete() = invalidate()
    fun resetView() = invalidate()
    fun scrollToEnd() = invalidate()

    /**
     * The values come in a fixed order that onDraw matches by index to INDICATOR_COLORS. NONE
     * yields an empty array, so it adds nothing to the range.
     */
    private fun indicatorValues(c: CandleEntry): FloatArray = when (drawMode) {
        ChartIndicator.NONE -> FloatArray(0)
        ChartIndicator.MA -> floatArrayOf(c.ma5, c.ma10, c.ma20)
        ChartIndicator.BOLL -> floatArrayOf(c.bollUp, c.bollMb, c.bollDn)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val all = adapter?.data ?: return
        val left = paddingLeft.toFloat()
        val right = (width - paddingRight).toFloat()
        if (all.isEmpty() || right <= left) return
        // At least one candle is shown even when the view is narrower than a slot. Example: 700 px
        // inside the padding with 14 px slots gives 50 slots, so a list of 30 shows all 30 and a
        // list of 80 shows its last 50.
        val count = minOf(all.size, maxOf(1, ((right - left) / itemWidth).toInt()))
        val candles = all.subList(all.size - count, all.size)

        val textHeight = textPaint.textSize
        // One text height is kept above the main chart and one below it (mainBottom) for the
        // labels. Example: height 500, no padding, text 20 gives top 20, volumeTop 404 and
        // mainBottom 384.
        val top = paddingTop + textHeight
        val bottom = (height - paddingBottom).toFloat()
        val volumeTop = bottom - (bottom - top) / 5
        val mainBottom = volumeTop - textHeight

        // Range of the main chart: the prices drawn plus the indicator's values.
        var max = -Float.MAX_VALUE
        var min = Float.MAX_VALUE
        var maxIndex = 0
        var minIndex = 0
        var maxVolume = 0f
        candles.forEachIndexed { i, c ->
            val high = if (mainDrawLine) c.close else c.high
            val low = if (mainDrawLine) c.close else c.low
            // The comparisons are strict, so the first candle holding an extreme keeps it, and its
            // label goes there.
            if (high > max) { max = high; maxIndex = i }
            if (low < min) { min = low; minIndex = i }
            maxVolume = maxOf(maxVolume, c.volume)
        }
        // These are saved before the indicator values widen the range, so the labels show candle
        // prices while the scale also fits the indicator lines.
        val priceMax = max
        val priceMin = min
        candles.forEach { c -> indicatorValues(c).forEach { if (!it.isNaN()) { max = maxOf(max, it); min = minOf(min, it) } } }
        // A flat range would make y() divide by zero, so it is opened by 1% on each side, or by 1
        // when the value is 0. Example: every close at 200 gives a range of 198 to 202.
        if (max == min) { val d = if (max == 0f) 1f else Math.abs(max) / 100; max += d; min -= d }

        fun x(i: Int) = left + (i + 0.5f) * itemWidth
        // Maps max to top and min to mainBottom. Example: with a range of 198 to 202, top 20 and
        // mainBottom 384, the value 200 lands at 20 + 2/4 × 364 = 202.
        fun y(v: Float) = top + (max - v) / (max - min) * (mainBottom - top)
        val bodyWidth = itemWidth * 0.7f

        paint.style = Paint.Style.FILL
        candles.forEachIndexed { i, c ->
            paint.color = if (c.close >= c.open) UP_COLOR else DOWN_COLOR
            // Bars scale to the tallest volume on screen; when every volume is 0, no bars are
            // drawn.
            if (maxVolume > 0) canvas.drawRect(x(i) - bodyWidth / 2, bottom - c.volume / maxVolume * (bottom - volumeTop), x(i) + bodyWidth / 2, bottom, paint)
            if (!mainDrawLine) {
                canvas.drawLine(x(i), y(c.high), x(i), y(c.low), paint)
                val bodyTop = y(maxOf(c.open, c.close))
                // The body is at least 1 px tall, so a candle whose open equals its close still
                // shows.
                canvas.drawRect(x(i) - bodyWidth / 2, bodyTop, x(i) + bodyWidth / 2, maxOf(y(minOf(c.open, c.close)), bodyTop + 1), paint)
            }
        }

        paint.style = Paint.Style.STROKE
        if (mainDrawLine) drawSeries(canvas, candles, LINE_COLOR, ::x, ::y) { it.close }
        if (drawMode != ChartIndicator.NONE) {
            for (k in 0 until 3) drawSeries(canvas, candles, INDICATOR_COLORS[k], ::x, ::y) { indicatorValues(it)[k] }
        }

        if (Color.alpha(boundaryValueColor) != 0) {
            textPaint.color = boundaryValueColor
            drawBoundaryValue(canvas, x(maxIndex), y(priceMax), priceMax, -textPaint.descent())
            // The max label's baseline is raised by the descent so the text ends at the high, and
            // the min label sits a text height below the low. The bands reserved above and below
            // keep both labels inside the view.
            drawBoundaryValue(canvas, x(minIndex), y(priceMin), priceMin, textHeight)
        }
    }

    /** One line through the candles' values, broken where a value is NaN. */
    private inline fun drawSeries(
        canvas: Canvas, candles: List<CandleEntry>, color: Int,
        x: (Int) -> Float, y: (Float) -> Float, value: (CandleEntry) -> Float
    ) {
        path.reset()
        var drawing = false
        candles.forEachIndexed { i, c ->
            val v = value(c)
            // A NaN ends the current segment, and the next value starts a new one with moveTo, so
            // the leading NaN values of MA10, MA20 and the bands leave their lines blank there.
            if (v.isNaN()) { drawing = false; return@forEachIndexed }
            if (drawing) path.lineTo(x(i), y(v)) else path.moveTo(x(i), y(v))
            drawing = true
        }
        paint.color = color
        canvas.drawPath(path, paint)
    }

    /** The price beside its candle, on the side with more room. */
    private fun drawBoundaryValue(canvas: Canvas, x: Float, y: Float, value: Float, dy: Float) {
        // Using the float's shortest decimal string keeps binary expansion digits out.
        // toPlainString keeps the exponent out after stripping: 1800.0 strips to 1.8E+3 and prints
        // as 1800.
        val text = BigDecimal(value.toString()).stripTrailingZeros().toPlainString()
        // Text in the left half runs to the right of its point, and text in the right half runs to
        // the left, so labels always run toward the middle.
        textPaint.textAlign = if (x < width / 2f) Paint.Align.LEFT else Paint.Align.RIGHT
        canvas.drawText(text, x, y + dy, textPaint)
    }

    private companion object {
        const val UP_COLOR = 0xFF03C087.toInt()
        const val DOWN_COLOR = 0xFFFF5D5D.toInt()
        const val LINE_COLOR = 0xFFD4A640.toInt()
        /**
         * The order follows indicatorValues: MA5, MA10, MA20, or the upper band, middle and lower
         * band.
         */
        val INDICATOR_COLORS = intArrayOf(0xFFDA8AE5.toInt(), 0xFF39B0E8.toInt(), 0xFFFFC76D.toInt())
    }
}
