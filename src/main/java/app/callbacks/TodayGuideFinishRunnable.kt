package app.callbacks

import android.graphics.Rect
import android.view.View
import app.today.HabitItem
import com.app.hubert.guide.listener.OnPageChangedListener
import habittracker.todolist.tickit.daily.planner.feature.main.TodayFragment
import kotlin.jvm.internal.Ref

/** Page listener of the today tutorial: keeps the guided habit row on screen while its pages show. */
class TodayGuideFinishRunnable(
    val fragment: TodayFragment,
    val itemView: Ref.ObjectRef<*>,
    val position: Ref.IntRef,
    val item: HabitItem,
) : OnPageChangedListener {
    override fun onPageChanged(page: Int) {
        val view = itemView.element as? View ?: return
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height))
    }
}
