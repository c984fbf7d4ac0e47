/*
 * Draws a drawable below every visible RecyclerView child, inset from the list's padded edges. The
 * constructor sets the drawable and two fixed insets, and onDraw positions the drawable once per
 * child.
 */
package app.journey

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import habittracker.todolist.tickit.daily.planner.R

class DrawableDividerDecoration(context: Context, dividerResId: Int) : RecyclerView.ItemDecoration() {
    private var divider: Drawable? = null
    private val leftInset: Int
    private val rightInset: Int

    init {
        this.divider = ContextCompat.getDrawable(context, R.drawable.divider_shape)
        this.leftInset = context.resources.getDimensionPixelSize(R.dimen.space_32)
        this.rightInset = context.resources.getDimensionPixelSize(R.dimen.space_8)
        // Replaces the drawable loaded two lines above, so the one given by dividerResId is used.
        // If it resolves to null, onDraw draws nothing.
        this.divider = ContextCompat.getDrawable(context, dividerResId)
    }

    override fun onDraw(canvas: Canvas, view: RecyclerView, state: RecyclerView.State) {
        val divider = this.divider ?: return
        val left = view.paddingStart
        val right = view.width - view.paddingEnd
        for (view in (0 until view.childCount).map { view.getChildAt(it) }) {
            val params = view.layoutParams as RecyclerView.LayoutParams
            // The divider starts just under the child's bottom margin and is as tall as its
            // intrinsic height. For example, a bottom of 200, a margin of 8 and a height of 2 give
            // bounds from 208 to 210. It is also drawn under the last child.
            val top = view.bottom + params.bottomMargin
            val bottom = divider.intrinsicHeight + top
            divider.setBounds(left + this.leftInset, top, right - this.rightInset, bottom)
            divider.draw(canvas)
        }
    }
}
