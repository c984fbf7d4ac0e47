package habittracker.todolist.tickit.daily.planner.journey.widget

import android.content.Context
import android.view.Gravity
import android.view.View
import habittracker.todolist.tickit.daily.planner.R
import razerdp.basepopup.BasePopupWindow

/** "More" menu of the journey detail screen; each binder wires one of its rows (quit, delete). */
class JourneyDetailMorePop(
    context: Context,
    private val quitBinder: (View, BasePopupWindow) -> Any?,
    private val deleteBinder: (View, BasePopupWindow) -> Any?,
) : BasePopupWindow(context) {

    init {
        setContentView(R.layout.pop_journey_detail_more)
        setPopupGravity(Gravity.BOTTOM or Gravity.END)
    }

    override fun onViewCreated(contentView: View) {
        quitBinder(contentView, this)
        deleteBinder(contentView, this)
    }
}
