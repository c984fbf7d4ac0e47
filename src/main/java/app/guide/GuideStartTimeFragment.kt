/*
 * Guide step where the user picks a start time, starting from the start hour and minute stored in
 * CounterPrefs. onActivityCreated binds the picker and text views, runs the integrity check twice,
 * shows the stored time and posts the entry animation to the main thread 50 ms later.
 * isBackEnabled saves the picked time and reports a selection. The views are nullable, so every
 * use goes through a safe call and a missing view is skipped.
 */
package app.guide



import events.EventHelper
import app.integrity2.AppIntegrityChecker
import app.session.IapManager
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import app.support.DebugLog
import app.ui.TimeValue
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.widget.GuideTimePicker
import logging.Logger
import prefs.CounterPrefs

class GuideStartTimeFragment : GuideBaseFragment() {
    @JvmField
    var timePicker: GuideTimePicker? = null
    @JvmField
    var titleView: TextView? = null
    @JvmField
    var subtitleView: TextView? = null
    var time = TimeValue(CounterPrefs.startHour, CounterPrefs.startMinute)

    override fun getLayoutId(): Int {
        return R.layout.fragment_guide_start_time
    }

    override fun onActivityCreated() {
        val view = requireView()
        timePicker = view.`findViewById`(R.id.timePicker)
        titleView = view.`findViewById`(R.id.titleView)
        subtitleView = view.`findViewById`(R.id.subtitleView)

        val context = requireContext()
        AppIntegrityChecker.check(context)
        AppIntegrityChecker.check(context)

        timePicker?.setTime(time)


        // The delayed post lets the animation start on the main looper after this method returns.
        // If an id is missing from the layout, the safe calls in startEntryAnimation skip that
        // view.
        Handler(
            Looper.getMainLooper()
        ).postDelayed({ this.startEntryAnimation() }, 50)
    }

    override fun isBackEnabled(): Boolean {
        val newTime = timePicker?.time

        // A null time, which happens when the picker was never bound, returns false and leaves
        // CounterPrefs unchanged.
        if (newTime != null) {
            time = newTime
            // An hour after 12 is replaced by 8:00. For example, 14:30 is stored as 8 and 0, while
            // 12:45 stays 12 and 45.
            if (time.hour > 12) {
                CounterPrefs.startHour = 8
                CounterPrefs.startMinute = 0
            } else {
                CounterPrefs.startHour = time.hour
                CounterPrefs.startMinute = time.minute
            }

            DebugLog.log(CounterPrefs.startHour.toString() + " - " + CounterPrefs.startMinute)

            val event =
                EventHelper.decode("", "")
            val activity = requireActivity()
            Logger.log("event = " + event + " - ")
            IapManager.logItemSelection(activity, event, "")

            return true
        }

        return false
    }

    override fun startEntryAnimation() {
        timePicker?.startAnimation(createFadeSlideAnimation(this))
        titleView?.startAnimation(createFadeSlideAnimation(this))
        subtitleView?.startAnimation(createFadeSlideAnimation(this))
    }
}
