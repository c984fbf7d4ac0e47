package app.settings

import app.prefs.PreferenceDelegate
import de.BaseSp
import kotlin.reflect.KProperty

/** The app's general settings and guide progress. */
object AppSettings : BaseSp() {

    override fun prefFileName(): String = "app_settings"

    @JvmField val weekStartDelegate = intPref(1, "week_start_flag_info")
    var weekStart by weekStartDelegate

    @JvmField val habitNamePref = stringPref()
    var habitName by habitNamePref

    @JvmField val guideCompletedPref = booleanPref(false, "has_show_new_user_guide")
    var guideCompleted by guideCompletedPref

    // The habit name typed on the guide is the own habit that the guide's save reads.
    @JvmField val userNamePref = habitNamePref
    var userName by userNamePref

    @JvmField val todayGuidePref = intPref(0, "today_guide_info")
    /** Step of the guide on the today page. */
    var todayGuide by todayGuidePref

    /** The same settings under the names the today page reads them by. */
    val guideShown: Boolean get() = guideCompleted

    fun guideVersion(): Int = todayGuide

    fun weekStart(): Int = weekStart

    @JvmField val reminderChangedPref = booleanPref()
    var reminderChanged by reminderChangedPref

    @JvmField val medalDataPref = stringPref("", "medal_reach_info")
    var medalData by medalDataPref

    @JvmField val reminderMinutesPref = intPref(-1)
    var reminderMinutes by reminderMinutesPref

    // The minutes picked on the guide's timer page are the timed goal that the guide's save reads.
    @JvmField val goalHoursPref = reminderMinutesPref
    var goalHours by goalHoursPref

    @JvmField val chestPopupQtyPref = intPref()
    var chestPopupQty by chestPopupQtyPref

    @JvmField val pageIndexPref = intPref()
    var pageIndex by pageIndexPref

    @JvmField val timerModePref = intPref()
    var timerMode by timerModePref

    @JvmField val defaultSoundPref = intPref(0, "reminder_sound_effect")
    /** Sound of new reminders. */
    var soundId by defaultSoundPref

    @JvmField val selectedHabitIdPref = intPref()
    var selectedHabitId by selectedHabitIdPref

    @JvmField val firstSwitchCheckedPref = booleanPref(true)
    var firstSwitchChecked by firstSwitchCheckedPref

    @JvmField val secondSwitchCheckedPref = booleanPref(true)
    var secondSwitchChecked by secondSwitchCheckedPref

    @JvmField val savedTimerStatePref = intPref()
    var savedTimerState by savedTimerStatePref

    // The timer reminder sheet's switches and sound are what the countdown's end reads.
    @JvmField val timerEndReminderPref = firstSwitchCheckedPref
    var timerEndReminder by timerEndReminderPref

    @JvmField val timerEndSoundEnabledPref = secondSwitchCheckedPref
    var timerEndSoundEnabled by timerEndSoundEnabledPref

    @JvmField val timerEndSoundPref = selectedHabitIdPref
    var timerEndSound by timerEndSoundPref

    @JvmField val tutorialEnabledPref = booleanPref(true)
    var tutorialEnabled by tutorialEnabledPref

    @JvmField val offlineGuideShownPref = booleanPref()
    var offlineGuideShown by offlineGuideShownPref

    @JvmField val reminderTypePref = intPref()
    var reminderType by reminderTypePref

    @JvmField val isFirstOpenAppPref = booleanPref(true)
    var isFirstOpenApp by isFirstOpenAppPref

    @JvmField val lastSyncTimePref = longPref()
    var lastSyncTime by lastSyncTimePref

    @JvmField val languagePref = stringPref()
    var language by languagePref

    /** Whether a user is signed in. */
    val isLoggedIn: Boolean get() = app.session.IapManager.isLoggedIn()

    @JvmField val firstOpenTimePref = longPref()
    var firstOpenTime by firstOpenTimePref

    @JvmField val openCountPref = intPref()
    var openCount by openCountPref

    @JvmField val defaultHourPref = intPref(8)
    /** Hour that new reminders start with. */
    var defaultHour by defaultHourPref

    @JvmField val themeModePref = intPref()
    var themeMode by themeModePref

    private val weekStartProperty: KProperty<Int> = ::weekStart

    @JvmField
    val delegatedProperties: Array<KProperty<Any?>> = arrayOf(
        weekStartProperty, ::habitName, ::guideCompleted, ::userName, ::todayGuide, ::reminderChanged,
        ::medalData, ::reminderMinutes, ::goalHours, ::chestPopupQty, ::pageIndex, ::timerMode,
        ::soundId, ::soundId, ::selectedHabitId, ::firstSwitchChecked, ::secondSwitchChecked,
        ::timerEndReminder, ::timerEndSoundEnabled, ::timerEndSound, ::tutorialEnabled,
        ::offlineGuideShown, ::reminderType, ::isFirstOpenApp, ::lastSyncTime, ::language,
        ::firstOpenTime, ::openCount, ::defaultHour, ::savedTimerState, ::themeMode
    )

    /** Java callers' names for the object, its property list and the today guide step. */
    @JvmField val instance: AppSettings = this

    val settings: AppSettings get() = this

    @JvmField val propertyDelegates: Array<KProperty<Any?>> = delegatedProperties

    var hintState: Int
        get() = todayGuide
        set(value) { todayGuide = value }

    var guideState: Int
        get() = todayGuide
        set(value) { todayGuide = value }

    var stage: Int
        get() = todayGuide
        set(value) { todayGuide = value }

    var guideStep: Int
        get() = todayGuide
        set(value) { todayGuide = value }

    fun recordEvent(step: Int) {
        todayGuide = step
    }
}
