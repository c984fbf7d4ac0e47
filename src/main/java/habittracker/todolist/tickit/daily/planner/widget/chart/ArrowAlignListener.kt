package habittracker.todolist.tickit.daily.planner.widget.chart

import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.github.mikephil.charting.data.Entry
import habittracker.todolist.tickit.daily.planner.R
import util.DensityUtil

class ArrowAlignListener(
    private val entry: Entry?,
    private val layout: CalendarChartLayout,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        if (entry != null) {
            // Moves the arrow under the selected day's column
            val width =
            layout.findCachedView<ConstraintLayout>(R.id.bottomView)!!.width / 7
            val transX = (entry.x - 1) * width
            val context = layout.context
            layout.findCachedView<ImageView>(R.id.ivArrow)!!.translationX =
                transX + DensityUtil.dpToPx(context, 5F)
        }
        layout.findCachedView<ConstraintLayout>(R.id.layoutBottomCal)!!.viewTreeObserver
            .removeOnGlobalLayoutListener(this)
    }
}
