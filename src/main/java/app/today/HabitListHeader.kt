package app.today

/**
 * Day-part header of the today list; an empty title hides it.
 */
class HabitListHeader(@JvmField val title: String = "") : HabitListEntry {

    /** A header without title. */
    constructor(@Suppress("UNUSED_PARAMETER") type: Int) : this()

    override val itemType: Int
        get() = 1
}
