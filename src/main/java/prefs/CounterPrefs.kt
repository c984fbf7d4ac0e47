package prefs

import de.BaseSp
import kotlin.reflect.KProperty

/** Guide answers, the day-part times, purchase state and other counters of the app. */
object CounterPrefs : BaseSp() {

    override fun prefFileName(): String = "counter_prefs"

    /** Chosen habit of the guide, 10 for a habit of one's own. */
    @JvmField val stepPref = intPref()
    var step by stepPref

    /** The guide step reached, as the purchase page logs it. */
    fun currentCount(): Int = step

    @JvmField val habitGroupPref = intPref()
    var habitGroup by habitGroupPref

    @JvmField val morningHourPref = intPref(6)
    var morningStartHour by morningHourPref

    @JvmField val morningMinutePref = intPref()
    var morningStartMinute by morningMinutePref

    @JvmField val afternoonHourPref = intPref(12)
    var afternoonStartHour by afternoonHourPref

    @JvmField val afternoonMinutePref = intPref()
    var afternoonStartMinute by afternoonMinutePref

    @JvmField val eveningHourPref = intPref(18)
    var eveningStartHour by eveningHourPref

    @JvmField val eveningMinutePref = intPref()
    var eveningStartMinute by eveningMinutePref

    /** Names the time-of-day screen uses for the evening start. */
    val hour: Int get() = eveningStartHour
    val minute: Int get() = eveningStartMinute
    @JvmField val minutePref = eveningMinutePref

    @JvmField val nightHourPref = intPref(22)
    var nightStartHour by nightHourPref

    @JvmField val nightMinutePref = intPref()
    var nightStartMinute by nightMinutePref

    @JvmField val selectedTargetPref = intPref(1)
    var selectedTarget by selectedTargetPref

    @JvmField val openCreateHabit = booleanPref()
    var shouldOpenCreateHabit by openCreateHabit

    @JvmField val purchasedPref = booleanPref()
    var purchased by purchasedPref

    @JvmField val startHourPref = intPref(8)
    var startHour by startHourPref

    @JvmField val startMinutePref = intPref()
    var startMinute by startMinutePref

    @JvmField val endHourPref = intPref(23)
    var endHour by endHourPref

    @JvmField val endMinutePref = intPref()
    var endMinute by endMinutePref

    @JvmField val lastOpenTimePref = longPref()
    var lastOpenTime by lastOpenTimePref

    @JvmField val lastBackgroundIdPref = intPref()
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
