/*
 * Draws a ViewPager progress bar as a row of fixed-size dashes, discarding and rebuilding every
 * child on each updateIndicators call. Dashes up to and including the given position get the
 * highlighted background and the rest get the dim one, so position 1 of four pages lights the
 * first two.
 */
package habittracker.todolist.tickit.daily.planner.feature.guide

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import util.DensityUtil
import habittracker.todolist.tickit.daily.planner.R
import app.util.AppUtils

class GuideFlagView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * Zero means the adapter's page count is used; any other value overrides it.
     */
    var maxPageCount: Int = 0

    var pager: ViewPager? = null

    fun updateIndicators(position: Int) {
        // Without a pager or adapter there is no count, so the current dashes stay as they are.
        if (pager == null || pager!!.adapter == null) return
        val adapter = pager!!.adapter
        val count = if (maxPageCount == 0) adapter!!.count else maxPageCount

        this.removeAllViews()
        for (i in 0 until count) {
            val iView = View(context)

            val width = DensityUtil.dpToPx(context, 60f)
            val height = DensityUtil.dpToPx(context, 5f)
            val layoutParams = LayoutParams(width, height)
            iView.layoutParams = layoutParams

            val margin = DensityUtil.dpToPx(context, 5f)

            // The first dash has no gap. Each later one gets 5dp on the side facing its
            // predecessor, which is the right margin when isSpecialLanguage returns true.
            if (i != 0) {
                if (AppUtils.isSpecialLanguage(context)) layoutParams.setMargins(0, 0, margin, 0)
                else layoutParams.setMargins(margin, 0, 0, 0)
            }

            iView.setBackgroundResource(
                if (i <= position) R.drawable.bg_highlight_page
                else R.drawable.bg_low_page
            )

            this.addView(iView)
        }
    }

}
