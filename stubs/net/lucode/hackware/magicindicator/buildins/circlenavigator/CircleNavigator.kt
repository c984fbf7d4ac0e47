// Stand-in for the MagicIndicator tab-indicator library, not served by any registry: a row of dots, the current page's dot in its own colour.
package net.lucode.hackware.magicindicator.buildins.circlenavigator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import android.view.animation.Interpolator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerNavigator

class CircleNavigator(context: Context) : View(context), IPagerNavigator {
    var animationInterpolator: Interpolator? = null
    var batteryPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var bookmarkPaints: MutableList<Paint> = ArrayList()
    var showFlow = false
    /** Dot radius, gap between dots, in pixels. */
    var circleRadius = 0
    var circleSpacing = 0
    var bookmarkRadius = 0
    var scrollDistanceInterval = 0

    private var circleCount = 0
    private var circleColor = 0
    private var indexColor = 0
    private var current = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setCircleCount(count: Int) {
        circleCount = count
        invalidate()
    }

    fun setCircleColor(color: Int) {
        circleColor = color
        invalidate()
    }

    fun setIndexColor(color: Int) {
        indexColor = color
        invalidate()
    }

    override fun notifyDataSetChanged() = invalidate()

    override fun onPageSelected(position: Int) {
        current = position
        invalidate()
    }

    /**
     * The scroll offset is ignored, so the marked dot jumps on selection, while the library's
     * navigator slides its indicator between dots as a page is dragged.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float) {}

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (circleCount <= 0) return
        val step = circleRadius * 2 + circleSpacing
        var x = (width - (step * circleCount - circleSpacing)) / 2f + circleRadius
        val y = height / 2f
        for (i in 0 until circleCount) {
            paint.color = if (i == current) indexColor else circleColor
            canvas.drawCircle(x, y, circleRadius.toFloat(), paint)
            x += step
        }
    }
}
