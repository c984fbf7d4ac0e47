/*
 * Runs the reminder-time page of the new-user guide around a TimekeepingPicker.
 * startEntryAnimation shows the habit chosen earlier, looked up from the CounterPrefs group and
 * step, and seeds the picker with selectedMinutes. isBackEnabled saves the picked time into
 * AppSettings.reminderMinutes, while onLeavePage writes -1 there and returns to page 1.
 */
package app.guide

import app.init.ConfigInitializer
import analytics.AnalyticsInitializer
import habittracker.todolist.tickit.daily.planner.R
import android.widget.TextView
import app.settings.AppSettings
import prefs.CounterPrefs
import app.session.IapManager
import app.support.DebugLog
import logging.Logger
import habittracker.todolist.tickit.daily.planner.feature.guide.NewUserGuideActivity
import habittracker.todolist.tickit.daily.planner.widget.TimekeepingPicker

/**
 * Guide page with a [TimekeepingPicker]; the picked value, starting at 15, is stored
 * in [AppSettings.reminderMinutes].
 */
class TimekeepingGuideFragment : GuideBaseFragment() {

    /**
     * Keeps the last picked value, so coming back to the page restores the picker instead of
     * resetting it to 15.
     */
    var selectedMinutes: Int = 15

    /**
     * Every pause initializes the config and analytics and logs an event with an empty label.
     */
    override fun onPause() {
        super.onPause()
        val context = requireContext()
        ConfigInitializer.initialize(context)
        AnalyticsInitializer.initialize(context)
        val event = IapManager.decode("", "")
        Logger.log("" + event + "")
        IapManager.logItemSelection(requireActivity(), event, "")
    }

    override val layoutRes: Int get() = R.layout.fragment_guide_timekeeping

    lateinit var timePicker: TimekeepingPicker
    lateinit var descriptionView: TextView
    lateinit var footerView: TextView

    override fun initViews() {
        val r = rootView
        timePicker = r.findViewById(R.id.timekeepingPicker)
        descriptionView = r.findViewById(R.id.tv_expectation)
        footerView = r.findViewById(R.id.tv_footer)
    }

    override fun isBackEnabled(): Boolean {
        selectedMinutes = timePicker.time
        AppSettings.reminderMinutes = selectedMinutes
        DebugLog.log("" + AppSettings.reminderMinutes)
        return true
    }

    /**
     * It still records the picker value locally, but stores -1 as the reminder setting.
     */
    override fun onLeavePage() {
        selectedMinutes = timePicker.time
        AppSettings.reminderMinutes = -1
        if (activity != null && activity is NewUserGuideActivity) {
            (activity as NewUserGuideActivity).goToPage(1)
        }
    }

    override fun startEntryAnimation() {
        val habit = getTargetHabit(CounterPrefs.habitGroup, CounterPrefs.step)
        descriptionView.text = habit.habitName
        timePicker.setupPicker(selectedMinutes)
        timePicker.startAnimation(createFadeSlideAnimation(this))
        descriptionView.startAnimation(createFadeSlideAnimation(this))
        footerView.startAnimation(createFadeSlideAnimation(this))
    }
}
