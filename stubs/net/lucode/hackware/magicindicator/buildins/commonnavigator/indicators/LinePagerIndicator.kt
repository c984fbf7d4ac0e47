// Stand-in for the MagicIndicator tab-indicator library, not served by any registry: a rounded line under the selected tab.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator

class LinePagerIndicator(context: Context) : View(context), IPagerIndicator {

    /**
     * Never read here; the library uses these to move the line's ends while pages scroll.
     */
    var startInterpolator: Interpolator = LinearInterpolator()
    var endInterpolator: Interpolator = LinearInterpolator()
    var lineRect = RectF()
    var paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var lineHeight = 0f
    var lineWidth = 0f
    var roundRadius = 0f
    var yOffset = 0f

    /** 0: as wide as the tab; 2: [lineWidth] wide, centred under the tab. */
    var mode = 0

    fun setLineWidth(px: Int) {
        lineWidth = px.toFloat()
    }

    fun setRoundRadius(px: Int) {
        roundRadius = px.toFloat()
    }

    fun setYOffset(px: Int) {
        yOffset = px.toFloat()
    }

    fun setColors(vararg colors: Int) {
        // Only the first colour is used; the library blends the given colours while scrolling.
        if (colors.isNotEmpty()) paint.color = colors[0]
        invalidate()
    }

    override fun onPageSelected(target: View) {
        val parent = target.parent as? View
        val left = target.left + (parent?.left ?: 0) - ((parent?.parent as? View)?.scrollX ?: 0)
        val width = if (mode == 2) lineWidth else target.width.toFloat()
        val start = left + (target.width - width) / 2f
        val bottom = height - yOffset
        lineRect.set(start, bottom - lineHeight, start + width, bottom)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint)
    }
}
