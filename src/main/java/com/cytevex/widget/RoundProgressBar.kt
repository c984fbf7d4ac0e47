/*
 * Draws a ring-shaped progress indicator: a faint full circle as the track, then a white arc from
 * the top covering the progress share of the circle.
 */
package com.cytevex.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** Ring that fills clockwise from the top with a progress of 0..100. */
class RoundProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private var progress = 0
    /**
     * Three dp converted to pixels, which is both the stroke width and the inset of the arc.
     */
    private val ringWidth = 3f * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = ringWidth
        strokeCap = Paint.Cap.ROUND
    }
    private val oval = RectF()

    fun setProgress(progress: Int) {
        // Values outside 0..100 are clamped, e.g. 140 becomes 100. invalidate schedules a redraw.
        this.progress = progress.coerceIn(0, 100)
        invalidate()
    }

    fun getProgress(): Int = progress

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val half = ringWidth / 2
        // Insets the oval by half the stroke so the stroke stays inside the view bounds.
        oval.set(half, half, width - half, height - half)
        paint.color = Color.argb(64, 255, 255, 255)
        canvas.drawArc(oval, 0f, 360f, false, paint)
        paint.color = Color.WHITE
        // Starts at -90 degrees because 0 degrees is three o'clock. For example, a progress of 25
        // sweeps 360 × 25 / 100 = 90 degrees.
        canvas.drawArc(oval, -90f, 360f * progress / 100, false, paint)
    }
}
