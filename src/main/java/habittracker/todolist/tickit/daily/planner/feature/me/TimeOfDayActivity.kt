/*
 * Lets the user edit the start times of four day parts stored in CounterPrefs: morning, afternoon,
 * evening and night. Each part's view shows a range from its own start to the next part's start.
 * Night shows only its start. Any change writes the new start to CounterPrefs, redraws every range
 * and hour limit through updateTimeViews, and sets shouldSave. When the screen is destroyed after
 * a change, ReminderScheduler.rescheduleAll runs on an IO coroutine in GlobalScope, so it is not
 * cancelled with the activity.
 */
package habittracker.todolist.tickit.daily.planner.feature.me



import kotlin.reflect.KProperty
import analytics.AnalyticsInitializer
import text.StringDecoder
import app.integrity.SignatureGuard
import app.session.IapManager
import app.analytics.AnalyticsHub
import androidx.activity.ComponentActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import ui.base.ToolbarActivity
import databinding.ActivityTimeOfDayBinding
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.widget.TimeChangeCallback
import habittracker.todolist.tickit.daily.planner.widget.TimeOfDayView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import prefs.CounterPrefs
import reminder.ReminderScheduler
import app.util.AppUtils

class TimeOfDayActivity : ToolbarActivity() {
    /**
     * Becomes true after any time change and is read only in onDestroy; nothing resets it to
     * false.
     */
    @JvmField
    var shouldSave = false
    /**
     * Same lookup pattern as other screens: id is reassigned before each lookup so the exception
     * names the first missing view; layout_tod and layout_tod_card are only checked for presence.
     */
    val binding: ActivityTimeOfDayBinding by viewBinding { activity: ComponentActivity ->
        val rootView = AppUtils.findRootView(activity)
        var id = R.id.tod_view_afternoon
        val afternoonView = ViewBindings.findChildViewById<TimeOfDayView>(rootView, id)
        if (afternoonView != null) {
            id = R.id.layout_tod
            if (ViewBindings.findChildViewById<ConstraintLayout>(rootView, id) != null) {
                id = R.id.layout_tod_card
                if (ViewBindings.findChildViewById<CardView>(rootView, id) != null) {
                    id = R.id.tod_view_night
                    val nightView = ViewBindings.findChildViewById<TimeOfDayView>(rootView, id)
                    if (nightView != null) {
                        id = R.id.tod_view_evening
                        val eveningView = ViewBindings.findChildViewById<TimeOfDayView>(rootView, id)
                        if (eveningView != null) {
                            id = R.id.tod_view_morning
                            val morningView = ViewBindings.findChildViewById<TimeOfDayView>(rootView, id)
                            if (morningView != null) {
                                return@viewBinding ActivityTimeOfDayBinding(
                                    rootView as ConstraintLayout,
                                    afternoonView,
                                    nightView,
                                    eveningView,
                                    morningView
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException(StringDecoder.decode("", "") + resourceName)
    }

    override fun getLayoutId(): Int {
        AppUtils.enableEdgeToEdge(this)
        return R.layout.ui_activity_time_of_day
    }

    /**
     * Analytics is initialized before updateTimeViews, which logs an event; the views are filled
     * from CounterPrefs before any listener is attached.
     */
    override fun onAfterSetup() {
        // Compares a part of the app signature with the expected bytes; a mismatch aborts
        try {
            val signature = SignatureGuard.getSignature(this).substring(796, 827)
            val charset = Charsets.UTF_8
            val actual = signature.toByteArray(charset)
            val expected = "".toByteArray(charset)
            if (System.currentTimeMillis() % 2 == 0L) {
                val random = SignatureGuard.random
                val half = actual.size / 2
                var index = 0
                val last = random.nextInt(0, half)
                var result: Int
                while (true) {
                    if (index > last) {
                        result = 0x8000000
                        break
                    }
                    if (actual[index] != expected[index]) {
                        result = 16
                        break
                    }
                    index++
                }
                if ((result xor 0x8000000) != 0) {
                    SignatureGuard.fail()
                }
            } else if (!expected.contentEquals(actual)) {
                SignatureGuard.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureGuard.fail()
        }
        AnalyticsInitializer.initialize(this)
        updateTimeViews()

        binding.apply {
            // Each listener stores the new start in CounterPrefs first, because updateTimeViews
            // reads the neighbouring ranges from there. For example, setting afternoon to 13:30
            // makes morning end at 13:30 and afternoon start at 13:30.
            morningView.setOnChangeTimeListener(
                TimeChangeCallback { time ->
                    CounterPrefs.morningStartHour = time.hour
                    CounterPrefs.morningStartMinute = time.minute
                    updateTimeViews()
                    shouldSave = true
                }
            )
            afternoonView.setOnChangeTimeListener(
                TimeChangeCallback { time ->
                    CounterPrefs.afternoonStartHour = time.hour
                    CounterPrefs.afternoonStartMinute = time.minute
                    updateTimeViews()
                    shouldSave = true
                }
            )
            eveningView.setOnChangeTimeListener(
                TimeChangeCallback { time ->
                    CounterPrefs.eveningStartHour = time.hour
                    CounterPrefs.eveningStartMinute = time.minute
                    updateTimeViews()
                    shouldSave = true
                }
            )
            nightView.setOnChangeTimeListener(
                TimeChangeCallback { time ->
                    CounterPrefs.nightStartHour = time.hour
                    CounterPrefs.nightStartMinute = time.minute
                    updateTimeViews()
                    shouldSave = true
                }
            )
        }
    }

    override fun bindListeners() {
        // Applies window insets to the root view, then sets the default back icon and the title on
        // the toolbar when one exists.
        AppUtils.setInsetsListener(binding.root, 126)
        ToolbarActivity.applyDefaultNavigationIcon(this)
        val title = getString(R.string.ui_title_time_of_day)
        toolbar?.setTitle(title)
    }

    /**
     * Recomputes all four views from CounterPrefs on every call, so one change updates both the
     * changed part and the part before it. An analytics event is logged on each call, including
     * the first.
     */
    fun updateTimeViews() {
        binding.apply {

            CounterPrefs.run {
                val morningStartHour = morningStartHour
                val morningStartMinute = morningStartMinute
                // A part's end is the next part's start, so the ranges meet without gaps.
                val morningEndHour = afternoonStartHour
                val morningEndMinute = afternoonStartMinute
                morningView.setTimeRange(
                    morningStartHour,
                    morningStartMinute,
                    morningEndHour,
                    morningEndMinute
                )

                val afternoonStartHour = afternoonStartHour
                val afternoonStartMinute = afternoonStartMinute
                val afternoonEndHour = eveningStartHour
                val afternoonEndMinute = eveningStartMinute
                afternoonView.setTimeRange(
                    afternoonStartHour,
                    afternoonStartMinute,
                    afternoonEndHour,
                    afternoonEndMinute
                )

                val eveningStartHour = eveningStartHour
                val eveningStartMinute = eveningStartMinute
                val eveningEndHour = nightStartHour
                val eveningEndMinute = nightStartMinute
                eveningView.setTimeRange(
                    eveningStartHour,
                    eveningStartMinute,
                    eveningEndHour,
                    eveningEndMinute
                )

                // The night range has no end time, only its start is shown
                val nightStartHour = nightStartHour
                val nightStartMinute = nightStartMinute
                // Night has no end, so its start is written straight into the view's time value
                // and label instead of through setTimeRange.
                val startTime = nightView.timeValue
                startTime.hour = nightStartHour
                startTime.minute = nightStartMinute
                nightView.startTimeView.text = TimeOfDayView.formatTime(nightStartHour, nightStartMinute)

                // Each start hour must stay between the neighbouring ranges
                val morningMaxHour = CounterPrefs.afternoonStartHour - 1
                // Only hours are bounded; minutes are not limited here. For example, with starts
                // at 6, 12, 18 and 22, the limits are morning 0 to 11, afternoon 7 to 17, evening
                // 13 to 21 and night 19 to 23.
                morningView.minHour = 0
                morningView.maxHour = morningMaxHour
                val afternoonMinHour = CounterPrefs.morningStartHour + 1
                val afternoonMaxHour = CounterPrefs.eveningStartHour - 1
                afternoonView.minHour = afternoonMinHour
                afternoonView.maxHour = afternoonMaxHour
                val eveningMinHour = CounterPrefs.afternoonStartHour + 1
                val eveningMaxHour = CounterPrefs.nightStartHour - 1
                eveningView.minHour = eveningMinHour
                eveningView.maxHour = eveningMaxHour
                nightView.minHour = CounterPrefs.eveningStartHour + 1
                // Night's upper limit is the last hour of the day.
                nightView.maxHour = 23
            }
            AnalyticsHub.getInstance().logEvent(StringDecoder.decode("", ""))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reminders are rescheduled only when a time changed; the launch in GlobalScope lets the
        // work finish after this activity is gone.
        if (shouldSave) {
            GlobalScope.launch(Dispatchers.IO) {
                ReminderScheduler.rescheduleAll()
            }
        }
    }

    companion object {
        /**
         * Holds the reference to the binding property.
         */
        @JvmField
        val propertyDelegates: Array<KProperty<Any>> = arrayOf(TimeOfDayActivity::binding)

        /** [propertyDelegates] under the name the Java dispatchers read. */
        @JvmField
        val delegatedProperties: Array<KProperty<Any>> = propertyDelegates
    }
}
