package app.item

// One day of a journey with its tasks; date is the start of that day.
class DayItem(@JvmField val day: Int, @JvmField var levels: List<LevelItem>) {
    @JvmField
    var date: Long = 0L

    @JvmField
    var isCurrent: Boolean = false

    @JvmField
    var isExpanded: Boolean = false
}
