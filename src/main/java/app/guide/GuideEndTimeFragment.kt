/*
 * Guide step where the user picks an end time, starting from the end hour and minute stored in
 * CounterPrefs. onActivityCreated binds the picker and two text views, runs the signature and
 * process checks, and shows the stored time. isBackEnabled reads the picker, writes the result to
 * CounterPrefs, logs it, reports an item selection and returns true. The lateinit views throw if
 * startEntryAnimation or isBackEnabled runs before onActivityCreated has bound them.
 */
package app.guide



import processguard.ProcessGuard
import events.EventHelper
import app.integrity.SignatureGuard
import app.session.IapManager
import android.widget.TextView
import app.support.DebugLog
import app.ui.TimeValue
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.widget.GuideTimePicker
import logging.Logger
import prefs.CounterPrefs
class GuideEndTimeFragment : GuideBaseFragment() {
    lateinit var timePicker: GuideTimePicker
    lateinit var titleView: TextView
    lateinit var subtitleView: TextView
    var time = TimeValue(CounterPrefs.endHour, CounterPrefs.endMinute)

    override fun getLayoutId(): Int {
        return R.layout.fragment_guide_end_time
    }

    override fun onActivityCreated() {
        val view = requireView()
        timePicker = view.`findViewById`(R.id.timePicker)
        titleView = view.`findViewById`(R.id.titleView)
        subtitleView = view.`findViewById`(R.id.subtitleView)

        val context = requireContext()
        SignatureGuard.verifySignature(context)
        ProcessGuard.checkIntegrity(context)


        timePicker.setTime(time)
    }

    override fun isBackEnabled(): Boolean {
        time = timePicker.time

        // A pick earlier than 21:00 is replaced by 23:00. For example, 20:45 is stored as 23 and
        // 0, while 22:15 is kept as 22 and 15.
        if (time.hour < 21) {
            CounterPrefs.endHour = 23
            CounterPrefs.endMinute = 0
        } else {
            CounterPrefs.endHour = time.hour
            CounterPrefs.endMinute = time.minute
        }

        DebugLog.log(CounterPrefs.endHour.toString() + " - " + CounterPrefs.endMinute)

        val event =
            EventHelper.decode("", "")
        val activity = requireActivity()
        Logger.log("event = " + event + " - ")
        IapManager.logItemSelection(activity, event, "")

        return true
    }

    override fun startEntryAnimation() {
        timePicker.startAnimation(createFadeSlideAnimation(this))
        titleView.startAnimation(createFadeSlideAnimation(this))
        subtitleView.startAnimation(createFadeSlideAnimation(this))
    }
}
