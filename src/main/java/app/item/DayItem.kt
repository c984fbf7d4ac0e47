package app.item

// One day of a journey with its tasks; date is the start of that day.
class DayItem(@JvmField val day: Int, @JvmField var levels: List<LevelItem>) {
    @JvmField
    var date: Long = 0L

    @JvmField
    var isCurrent: Boolean = false

    @JvmField
    var isExpanded: Boolean = false

    // A day built from a list that holds only tasks.
    @Suppress("UNCHECKED_CAST")
    constructor(day: Int, levels: ArrayList<Any>) : this(day, levels as List<LevelItem>)

    // The tasks under the name that some callers use.
    var tasks: List<LevelItem>
        get() = levels
        set(value) {
            levels = value
        }

    // The day number, the expanded state, the tasks and the date under the names of the journey list.
    val dayIndex: Int
        get() = day

    @JvmField
    val index: Int = day

    val dayNumber: Int
        get() = day

    var expanded: Boolean
        get() = isExpanded
        set(value) {
            isExpanded = value
        }

    val levelItems: List<LevelItem>
        get() = levels

    val timestamp: Long
        get() = date

    // A day with tasks can be expanded and collapsed.
    val collapsible: Boolean
        get() = levels.isNotEmpty()
}
