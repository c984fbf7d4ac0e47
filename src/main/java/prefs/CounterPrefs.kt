package prefs

import de.BaseSp
import kotlin.reflect.KProperty

/** Guide answers, the day-part times, purchase state and other counters of the app. */
object CounterPrefs : BaseSp() {

    override fun prefFileName(): String = "counter_prefs"

    /** Chosen habit of the guide, 10 for a habit of one's own. */
    @JvmField val stepPref = intPref(0, "guide_habit_info")
    var step by stepPref

    /** The guide step reached, as the purchase page logs it. */
    fun currentCount(): Int = step

    @JvmField val habitGroupPref = intPref()
    var habitGroup by habitGroupPref

    @JvmField val morningHourPref = intPref(8, "morning_hour_info")
    var morningStartHour by morningHourPref

    @JvmField val morningMinutePref = intPref(0, "morning_minute_info")
    var morningStartMinute by morningMinutePref

    @JvmField val afternoonHourPref = intPref(14, "afternoon_hour_info")
    var afternoonStartHour by afternoonHourPref

    @JvmField val afternoonMinutePref = intPref(0, "afternoon_minute_info")
    var afternoonStartMinute by afternoonMinutePref

    @JvmField val eveningHourPref = intPref(19, "evening_hour_info")
    var eveningStartHour by eveningHourPref

    @JvmField val eveningMinutePref = intPref(0, "evening_minute_info")
    var eveningStartMinute by eveningMinutePref

    /** Names the time-of-day screen uses for the evening start. */
    val hour: Int get() = eveningStartHour
    val minute: Int get() = eveningStartMinute
    @JvmField val minutePref = eveningMinutePref

    @JvmField val nightHourPref = intPref(23, "end_day_hour_info")
    var nightStartHour by nightHourPref

    @JvmField val nightMinutePref = intPref(0, "end_day_minute_info")
    var nightStartMinute by nightMinutePref

    @JvmField val selectedTargetPref = intPref(1, "guide_target_info")
    var selectedTarget by selectedTargetPref

    @JvmField val openCreateHabit = booleanPref()
    var shouldOpenCreateHabit by openCreateHabit

    @JvmField val purchasedPref = booleanPref()
    var purchased by purchasedPref

    // The guide's start and end of the day are the morning start and the end of the day.
    @JvmField val startHourPref = morningHourPref
    var startHour by startHourPref

    @JvmField val startMinutePref = morningMinutePref
    var startMinute by startMinutePref

    @JvmField val endHourPref = nightHourPref
    var endHour by endHourPref

    @JvmField val endMinutePref = nightMinutePref
    var endMinute by endMinutePref

    @JvmField val lastOpenTimePref = longPref()
    var lastOpenTime by lastOpenTimePref

    @JvmField val lastBackgroundIdPref = intPref(0, "last_user_prefer_color")
    var lastBackgroundId by lastBackgroundIdPref

    @JvmField
    val delegatedProperties: Array<KProperty<Any?>> = arrayOf(
        ::step, ::habitGroup, ::morningStartHour, ::morningStartMinute, ::afternoonStartHour,
        ::afternoonStartMinute, ::eveningStartHour, ::eveningStartMinute, ::nightStartHour,
        ::nightStartMinute, ::selectedTarget, ::startHour, ::shouldOpenCreateHabit, ::purchased,
        ::startMinute, ::endHour, ::endMinute, ::lastOpenTime, ::lastBackgroundId
    )

    /** True once the app has been bought; a purchase sets it. */
    @JvmStatic
    fun hasPurchased(): Boolean = purchased

    @JvmStatic
    fun isLimitReached(): Boolean = hasPurchased()

    @JvmStatic
    fun isUnlocked(): Boolean = hasPurchased()

    /** Java callers' names for the object and some of its settings. */
    @JvmField val instance: CounterPrefs = this

    var count: Int
        get() = step
        set(value) { step = value }

    var level: Int
        get() = habitGroup
        set(value) { habitGroup = value }

    val morningHour: Int get() = morningStartHour

    val morningMinute: Int get() = morningStartMinute

    val afternoonHour: Int get() = afternoonStartHour

    val afternoonMinute: Int get() = afternoonStartMinute

    var eveningHour: Int
        get() = eveningStartHour
        set(value) { eveningStartHour = value }

    var eveningMinute: Int
        get() = eveningStartMinute
        set(value) { eveningStartMinute = value }

    /** The preference file behind these settings. */
    fun load(): android.content.SharedPreferences = prefs

    @JvmStatic
    fun hasRecords(): Boolean = hasPurchased()

    fun isPremium(): Boolean = hasPurchased()
}
