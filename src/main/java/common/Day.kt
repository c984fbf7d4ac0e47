package common

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/** Span that sets a run of text in [typeface], [color] and [textSize] (px). */
class Day(
    private val typeface: Typeface,
    private val color: Int,
    private val textSize: Float
) : MetricAffectingSpan() {

    override fun updateDrawState(paint: TextPaint) {
        updateMeasureState(paint)
        paint.color = color
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = typeface
        paint.textSize = textSize
    }
}
