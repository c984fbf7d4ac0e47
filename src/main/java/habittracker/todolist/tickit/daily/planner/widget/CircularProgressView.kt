/*
 * Draws a progress ring. setProgress clamps the value and invalidates, then onDraw paints a full
 * grey circle and an orange arc of progress × 3.6 degrees over it.
 */
package habittracker.todolist.tickit.daily.planner.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** A ring showing a percentage (0..100) as an arc from the top, clockwise, over a grey track. */
class CircularProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var progress = 0
    /**
     * 8dp converted to pixels. It is shared by both paints and by the inset in onDraw.
     */
    private val stroke = 8 * resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
        color = Color.parseColor("#FFE5E5E5")
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#FFFF9800")
    }
    private val bounds = RectF()

    fun setProgress(value: Int) {
        // Example: 150 becomes 100, a full ring, and -5 becomes 0.
        progress = value.coerceIn(0, 100)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Strokes are centred on the oval's edge, so insetting by half the stroke keeps the whole
        // ring inside the view.
        val half = stroke / 2
        bounds.set(half, half, width - half, height - half)
        canvas.drawArc(bounds, 0f, 360f, false, trackPaint)
        // -90 degrees starts at twelve o'clock. For example, 25 sweeps 90 degrees, a quarter ring.
        canvas.drawArc(bounds, -90f, progress * 3.6f, false, progressPaint)
    }
}
