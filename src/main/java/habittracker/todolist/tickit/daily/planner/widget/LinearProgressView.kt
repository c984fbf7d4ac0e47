/*
 * Paints one filled bar in progressColor whose length is progress percent of the view's width.
 * Assigning progress calls postInvalidate, so the bar is redrawn on a later frame, and the setter
 * can be used off the UI thread.
 */
package habittracker.todolist.tickit.daily.planner.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class LinearProgressView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rectF by lazy { RectF() }

    var progressColor = Color.RED

    var progress = 0
        set(value) {
            field = value
            postInvalidate()
        }

    override fun onDraw(canvas: Canvas) {
        paint.color = progressColor
        // Progress 40 on a 200px-wide view gives 80px; values outside 0..100 are used unchanged.
        val progressWidth = progress / 100F * width
        // In right-to-left layouts the bar grows from the right edge
        if (layoutDirection == LAYOUT_DIRECTION_RTL) {
            rectF.set(width.toFloat(), 0F, width - progressWidth, height.toFloat())
        } else {
            rectF.set(0F, 0F, progressWidth, height.toFloat())
        }
        canvas.drawRect(rectF, paint)
    }
}
