package decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

// Draws a divider under each row, inset by the given dimensions; skipLast leaves the last row without one.
class DividerDecoration(
    context: Context,
    leftInsetRes: Int,
    rightInsetRes: Int,
    dividerResId: Int,
    private val skipLast: Boolean,
) : RecyclerView.ItemDecoration() {
    private val divider: Drawable? = ContextCompat.getDrawable(context, dividerResId)
    private val leftInset = context.resources.getDimensionPixelSize(leftInsetRes)
    private val rightInset = context.resources.getDimensionPixelSize(rightInsetRes)

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider ?: return
        val count = if (skipLast) parent.childCount - 1 else parent.childCount
        for (i in 0 until count) {
            val child = parent.getChildAt(i)
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            divider.setBounds(parent.paddingStart + leftInset, top, parent.width - parent.paddingEnd - rightInset, top + divider.intrinsicHeight)
            divider.draw(canvas)
        }
    }
}
