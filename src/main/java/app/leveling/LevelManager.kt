package app.leveling

import app.levelstore.LevelStore

/** Works out the user's level at the start of the app. */
object LevelManager {

    /** The level stands until something raises it; it never drops below the stored one. */
    @JvmStatic
    fun computeLevel(): Int = maxOf(LevelStore.getLevel(), 0)
}
