package app.today

/**
 * Day-part header of the today list; an empty title hides it.
 */
class HabitListHeader(@JvmField val title: String = "") : HabitListEntry {

    override val itemType: Int
        get() = 1
}
