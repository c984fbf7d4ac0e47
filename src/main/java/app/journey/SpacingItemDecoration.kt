/*
 * Sets horizontal item gaps for a RecyclerView. Each item gets startSpacing on one side, and the
 * item at position 0 also gets endSpacing on the other side. The sides swap when
 * AppUtils.isSpecialLanguage is true.
 */
package app.journey

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils

class SpacingItemDecoration(private val startSpacing: Int, private val endSpacing: Int) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        try {
            // A missing view holder yields -1, which matches no case below.
            val position = parent.getChildViewHolder(view)?.adapterPosition ?: -1
            val isSpecialLanguage: Boolean = AppUtils.isSpecialLanguage(view.context)
            if (isSpecialLanguage) {
                outRect.left = startSpacing
            } else {
                // With startSpacing 8 and endSpacing 16 and no special language, the first item
                // gets left 16 and right 8, and every other item gets right 8.
                outRect.right = startSpacing
            }
            if (position == 0) {
                if (AppUtils.isSpecialLanguage(view.context)) {
                    outRect.right = endSpacing
                } else {
                    outRect.left = endSpacing
                }
            }
        } catch (e: Exception) {
            // On an exception, whatever offsets were already set stay in place.
            e.printStackTrace()
        }
    }
}
