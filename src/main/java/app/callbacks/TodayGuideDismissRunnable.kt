package app.callbacks

import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.listener.OnGuideChangedListener
import habittracker.todolist.tickit.daily.planner.feature.main.TodayFragment

/** Guide listener of the today tutorial: forgets the guide once it is removed. */
class TodayGuideDismissRunnable(val fragment: TodayFragment) : OnGuideChangedListener {
    override fun onShowed(controller: Controller) {
    }

    override fun onRemoved(controller: Controller) {
        if (fragment.habitGuide === controller) fragment.habitGuide = null
    }
}
