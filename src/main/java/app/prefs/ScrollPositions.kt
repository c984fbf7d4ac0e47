package app.prefs

/** The scroll state of the built-in habit list per category id. */
object ScrollPositions {
    @JvmField
    val positions = HashMap<Int, ScrollPosition>()
}
