/*
 * Once the bottom calendar panel of a CalendarChartLayout has been laid out, slides its arrow
 * image under the selected entry's day column. It then unregisters itself from that panel's
 * observer, so the positioning runs only on the first layout pass after the listener is added. A
 * null entry just unregisters.
 */
package habittracker.todolist.tickit.daily.planner.widget.chart

import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import display.DisplayUtils as Units
import com.github.mikephil.charting.data.Entry as ChartEntry
import habittracker.todolist.tickit.daily.planner.R

class ArrowAlignListener(
    private val entry: ChartEntry?,
    private val layout: CalendarChartLayout,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        if (entry != null) {
            // Moves the arrow under the selected day's column
            val width =
            (layout.getCachedView(R.id.bottomView)!! as ConstraintLayout).width / 7
            // Entry indices are one-based: with bottomView 700px wide, each column is 100px, so
            // index 3 gives 200px before the 5dp offset.
            val transX = (entry.index.minus(1)) * width
            val context = layout.context
            (layout.getCachedView(R.id.ivArrow)!! as ImageView).translationX =
                transX + Units.dpToPx("Em9cdBV4dA==", "vBvn9pu0", context, context, 5F)
        }
        (layout.getCachedView(R.id.layoutBottomCal)!! as ConstraintLayout).viewTreeObserver
            .removeOnGlobalLayoutListener(this)
    }
}
