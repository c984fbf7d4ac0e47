/*
 * Holds user, guide and reminder preferences as SpValue properties. Each property is initialised
 * from a persisted store by resource key and default value, and is written back through its
 * setter. Three stores serve the reads: SharedStorage for the new-user flag, AppSettings for the
 * guide, dialog, medal and sound settings, and CounterPrefs for the guide counters, reminder
 * times, colour and premium status. Each setter calls updateSpInfo with the property's key before
 * assigning the backing field. The week-start setter also copies the plain value into
 * WeekStartStore.
 */
package habittracker.todolist.tickit.daily.planner.model

import spdata.SpValue
import app.prefs.SharedStorage
import prefs.CounterPrefs
import weekstart.WeekStartStore
import app.settings.AppSettings
import settings.WeekStartPrefs
import habittracker.todolist.tickit.daily.planner.R
import androidx.annotation.Keep
import java.io.Serializable

// Each value is read once when the object is created; setters persist the new value, then keep it.
@Keep
class CommonSpData : Serializable {
    /**
     * Defaults to true, so when no value is stored under this key the user counts as new. This is
     * the only property that reads and writes SharedStorage.
     */
    var isNewUserInfo: SpValue<Boolean> = SharedStorage.getSpInfo(R.string.info_is_new_user, true)
        set(value) {
            // The store is written before the field. If updateSpInfo throws, the field keeps its
            // old value. The same order is used in every setter below.
            SharedStorage.updateSpInfo(R.string.info_is_new_user, value)
            field = value
        }

    /**
     * From here through reminderSoundEffectInfo, properties are read from and written to
     * AppSettings.
     */
    var hasShowNewUserGuideInfo: SpValue<Boolean> = AppSettings.getSpInfo(R.string.has_show_new_user_guide, false)
        set(value) {
            AppSettings.updateSpInfo(R.string.has_show_new_user_guide, value)
            field = value
        }

    /**
     * Integer counter that reads 0 when nothing has been stored yet.
     */
    var todayGuideInfo: SpValue<Int> = AppSettings.getSpInfo(R.string.today_guide_info, 0)
        set(value) {
            AppSettings.updateSpInfo(R.string.today_guide_info, value)
            field = value
        }

    /**
     * The four has-set-...-manual flags each default to false and are stored under separate keys.
     * They cover any-time, morning, afternoon and evening.
     */
    var hasSetAnyTimeReminderManualInfo: SpValue<Boolean> = AppSettings.getSpInfo(R.string.has_set_any_time_reminder_manual, false)
        set(value) {
            AppSettings.updateSpInfo(R.string.has_set_any_time_reminder_manual, value)
            field = value
        }

    var hasSetMorningReminderManualInfo: SpValue<Boolean> = AppSettings.getSpInfo(R.string.has_set_morning_reminder_manual, false)
        set(value) {
            AppSettings.updateSpInfo(R.string.has_set_morning_reminder_manual, value)
            field = value
        }

    var hasSetAfternoonReminderManualInfo: SpValue<Boolean> = AppSettings.getSpInfo(R.string.has_set_afternoon_reminder_manual, false)
        set(value) {
            AppSettings.updateSpInfo(R.string.has_set_afternoon_reminder_manual, value)
            field = value
        }

    var hasSetEveningReminderManualInfo: SpValue<Boolean> = AppSettings.getSpInfo(R.string.has_set_evening_reminder_manual, false)
        set(value) {
            AppSettings.updateSpInfo(R.string.has_set_evening_reminder_manual, value)
            field = value
        }

    var medalReachInfo: SpValue<String> = AppSettings.getSpInfo(R.string.medal_reach_info, "")
        set(value) {
            AppSettings.updateSpInfo(R.string.medal_reach_info, value)
            field = value
        }

    var hasShowPermissionDialogInfo: SpValue<Boolean> = AppSettings.getSpInfo(R.string.has_show_permission_dialog_info, false)
        set(value) {
            AppSettings.updateSpInfo(R.string.has_show_permission_dialog_info, value)
            field = value
        }

    /**
     * Long value that reads 0L when unset.
     */
    var remindDialogDateFinishedInfo: SpValue<Long> = AppSettings.getSpInfo(R.string.remind_dialog_date_finished_info, 0L)
        set(value) {
            AppSettings.updateSpInfo(R.string.remind_dialog_date_finished_info, value)
            field = value
        }

    var reminderSoundEffectInfo: SpValue<Int> = AppSettings.getSpInfo(R.string.reminder_sound_effect, 0)
        set(value) {
            AppSettings.updateSpInfo(R.string.reminder_sound_effect, value)
            field = value
        }

    /**
     * From here through isPremiumUserInfo, properties use CounterPrefs. This one defaults to -1,
     * while guideTargetInfo defaults to 1.
     */
    var guideHabitInfo: SpValue<Int> = CounterPrefs.getSpInfo(R.string.guide_habit_info, -1)
        set(value) {
            CounterPrefs.updateSpInfo(R.string.guide_habit_info, value)
            field = value
        }

    var guideTargetInfo: SpValue<Int> = CounterPrefs.getSpInfo(R.string.guide_target_info, 1)
        set(value) {
            CounterPrefs.updateSpInfo(R.string.guide_target_info, value)
            field = value
        }

    /**
     * With morningMinuteInfo's default of 0, the morning time reads 8:00. Hour and minute are
     * stored under separate keys, and this class does not check that they stay within 0–23 or
     * 0–59.
     */
    var morningHourInfo: SpValue<Int> = CounterPrefs.getSpInfo(R.string.morning_hour_info, 8)
        set(value) {
            CounterPrefs.updateSpInfo(R.string.morning_hour_info, value)
            field = value
        }

    var morningMinuteInfo: SpValue<Int> = CounterPrefs.getSpInfo(R.string.morning_minute_info, 0)
        set(value) {
            CounterPrefs.updateSpInfo(R.string.morning_minute_info, value)
            field = value
        }

    /**
     * Together with afternoonMinuteInfo, the default afternoon time is 14:00.
     */
    var afternoonHourInfo: SpValue<Int> = CounterPrefs.getSpInfo(R.string.afternoon_hour_info, 14)
        set(value) {
            CounterPrefs.updateSpInfo(R.string.afternoon_hour_info, value)
            field = value
        }

    var afternoonMinuteInfo: SpValue<Int> = CounterPrefs.getSpInfo(R.string.afternoon_minute_info, 0)
        set(value) {
            CounterPrefs.updateSpInfo(R.string.afternoon_minute_info, value)
            field = value
        }

    /**
     * Together with eveningMinuteInfo, the default evening time is 19:00.
     */
    var eveningHourInfo: SpValue<Int> = CounterPrefs.getSpInfo(R.string.evening_hour_info, 19)
        set(value) {
            CounterPrefs.updateSpInfo(R.string.evening_hour_info, value)
            field = value
        }

    var eveningMinuteInfo: SpValue<Int> = CounterPrefs.getSpInfo(R.string.evening_minute_info, 0)
        set(value) {
            CounterPrefs.updateSpInfo(R.string.evening_minute_info, value)
            field = value
        }

    /**
     * Together with endDayMinuteInfo, the end of day defaults to 23:00.
     */
    var endDayHourInfo: SpValue<Int> = CounterPrefs.getSpInfo(R.string.end_day_hour_info, 23)
        set(value) {
            CounterPrefs.updateSpInfo(R.string.end_day_hour_info, value)
            field = value
        }

    var endDayMinuteInfo: SpValue<Int> = CounterPrefs.getSpInfo(R.string.end_day_minute_info, 0)
        set(value) {
            CounterPrefs.updateSpInfo(R.string.end_day_minute_info, value)
            field = value
        }

    var lastUserPreferColorInfo: SpValue<Int> = CounterPrefs.getSpInfo(R.string.last_user_prefer_color, -1)
        set(value) {
            CounterPrefs.updateSpInfo(R.string.last_user_prefer_color, value)
            field = value
        }

    /**
     * An absent key reads as false.
     */
    var isPremiumUserInfo: SpValue<Boolean> = CounterPrefs.getSpInfo(R.string.info_user_is_premium, false)
        set(value) {
            CounterPrefs.updateSpInfo(R.string.info_user_is_premium, value)
            field = value
        }

    /**
     * Read from AppSettings with a default of 1, while the setter writes through WeekStartPrefs
     * under the same key.
     */
    var weekStartFlagInfo: SpValue<Int> = AppSettings.getSpInfo(R.string.week_start_flag_info, 1)
        set(value) {
            // The setter works in this order: persist via WeekStartPrefs, copy the unwrapped Int
            // into WeekStartStore.value, then keep the SpValue.
            WeekStartPrefs.updateSpInfo(R.string.week_start_flag_info, value)
            val old = WeekStartStore.value
            // value.value must not be null. Otherwise !! throws NullPointerException after the
            // WeekStartPrefs write but before WeekStartStore and the field are updated.
            WeekStartStore.value = value.value!!
            field = value
        }


}
