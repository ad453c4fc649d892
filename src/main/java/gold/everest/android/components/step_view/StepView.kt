package gold.everest.android.components.step_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import gold.everest.android.R

/**
 * A row of numbered steps joined by lines, each with its name below. Steps before the current one
 * are done (a check mark), the current one is filled, later ones are outlined; once all steps are
 * completed every step shows as done.
 */
class StepView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val steps = ArrayList<String>()
    private var currentStep = 0
    private var allDone = false

    private val radius = dp(12f)
    private val labelGap = dp(6f)
    private val activeColor = ContextCompat.getColor(context, R.color.bg_ocher)
    private val pendingColor = ContextCompat.getColor(context, R.color.gray_86)

    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = dp(1.5f) }
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = dp(1.5f) }
    private val numberPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = sp(12f)
    }
    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = sp(12f)
    }

    /** Replaces the steps; the current step is kept when it still exists. */
    fun setSteps(steps: List<String>) {
        this.steps.clear()
        this.steps.addAll(steps)
        if (currentStep >= steps.size) currentStep = 0
        allDone = false
        requestLayout()
        invalidate()
    }

    /** Makes step (0-based) the current one; a step outside the list is ignored. The change is drawn at once. */
    fun goToStep(step: Int, animate: Boolean) {
        if (step !in steps.indices) return
        currentStep = step
        allDone = false
        invalidate()
    }

    /** Marks every step as done, or with false goes back to showing the current step. */
    fun completeSteps(done: Boolean) {
        allDone = done
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val labelHeight = labelPaint.fontMetrics.let { it.descent - it.ascent }
        val wanted = (paddingTop + 2 * radius + labelGap + labelHeight + paddingBottom).toInt()
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(wanted, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (steps.isEmpty()) return
        val left = paddingLeft.toFloat()
        val slot = (width - paddingLeft - paddingRight).toFloat() / steps.size
        val cy = paddingTop + radius
        val lastDone = if (allDone) steps.size else currentStep

        for (i in steps.indices) {
            val cx = left + slot * (i + 0.5f)
            if (i > 0) {
                linePaint.color = if (i <= lastDone) activeColor else pendingColor
                canvas.drawLine(cx - slot + radius, cy, cx - radius, cy, linePaint)
            }
            val done = i < lastDone
            val current = !allDone && i == currentStep
            circlePaint.color = if (done || current) activeColor else pendingColor
            circlePaint.style = if (done || current) Paint.Style.FILL else Paint.Style.STROKE
            canvas.drawCircle(cx, cy, radius, circlePaint)

            numberPaint.color = if (done || current) ContextCompat.getColor(context, R.color.white) else pendingColor
            val mark = if (done) "\u2713" else (i + 1).toString()
            canvas.drawText(mark, cx, cy - (numberPaint.descent() + numberPaint.ascent()) / 2, numberPaint)

            labelPaint.color = if (done || current) activeColor else pendingColor
            canvas.drawText(steps[i], cx, cy + radius + labelGap - labelPaint.ascent(), labelPaint)
        }
    }

    private fun dp(value: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    private fun sp(value: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.displayMetrics)
}
