package swipe

import android.view.View
import android.view.ViewGroup
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.model.RelativeGuide
import habittracker.todolist.tickit.daily.planner.R
import swipeinfo.SwipeInfo

/**
 * The "hold and drag" tip of the today guide, placed on the [gravity] side of the highlighted row;
 * a subclass may move it ([adjustDragLimit]) and fill it ([onPrepareItemView]).
 */
abstract class SwipeCallback(gravity: Int, padding: Int) : RelativeGuide(R.layout.view_drag_tip, gravity, padding) {

    /** The margins of the tip; [maxOffset] is its left margin. */
    class Limit(private val info: MarginInfo) {
        var maxOffset: Int
            get() = info.leftMargin
            set(value) {
                info.leftMargin = value
            }
    }

    open fun adjustDragLimit(limit: Limit, group: ViewGroup, view: View) {}

    open fun onPrepareItemView(itemView: View, info: SwipeInfo) {}

    override fun offsetMargin(marginInfo: MarginInfo, viewGroup: ViewGroup, view: View) =
        adjustDragLimit(Limit(marginInfo), viewGroup, view)

    override fun onLayoutInflated(view: View, controller: Controller) = onPrepareItemView(view, controller)
}
