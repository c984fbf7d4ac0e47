/*
 * Adds density-scaled gaps around items of a RecyclerView driven by a LinearLayoutManager,
 * choosing the sides by orientation. getItemOffsets converts each spacing through toPx on every
 * call and gives the last adapter position an extra trailing gap. In horizontal lists,
 * AppUtils.isSpecialLanguage swaps which side counts as leading.
 */
package app.ui

import android.app.Activity
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils

class SpaceItemDecoration(
    val activity: Activity,
    val horizontalSpacing: Int = 0,
    val verticalSpacing: Int = 0
) : RecyclerView.ItemDecoration() {

    /**
     * Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so i is multiplied by the display density and
     * truncated; for example, 3 at density 2.75 gives 8.25, which becomes 8 px.
     */
    fun toPx(i: Int): Int {
        val b = TypedValue.applyDimension(1, i.toFloat(), activity.resources.displayMetrics)
        return b.toInt()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The cast throws if the list uses any other layout manager.
        val layoutParams = parent.layoutManager as LinearLayoutManager
        if (layoutParams.orientation == RecyclerView.VERTICAL) {
            // the last item also gets spacing after it
            if (parent.getChildAdapterPosition(view) == layoutParams.F() - 1) {
                outRect.bottom = toPx(verticalSpacing)
            }
            outRect.top = toPx(verticalSpacing)
            outRect.left = toPx(horizontalSpacing)
            outRect.right = toPx(horizontalSpacing)
        } else {
            // In a horizontal list the last item gets the trailing gap: the left side when
            // isSpecialLanguage is true, otherwise the right.
            if (parent.getChildAdapterPosition(view) == layoutParams.F() - 1) {
                if (AppUtils.isSpecialLanguage(activity)) {
                    outRect.left = toPx(horizontalSpacing)
                } else {
                    outRect.right = toPx(horizontalSpacing)
                }
            }
            if (AppUtils.isSpecialLanguage(activity)) {
                outRect.right = toPx(horizontalSpacing)
            } else {
                outRect.left = toPx(horizontalSpacing)
            }
            outRect.top = toPx(verticalSpacing)
            outRect.bottom = toPx(verticalSpacing)
        }
    }
}

private fun LinearLayoutManager.F(): Int = itemCount
