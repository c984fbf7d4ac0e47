package offset

/** Remembers, per habit category, where its built-in habit list was scrolled to. */
object HabitCategoryOffsetHolder {
    @JvmField
    val firstPositionAndOffset = HashMap<Int, FirstPositionAndOffset>()
}
