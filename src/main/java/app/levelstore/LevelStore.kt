/*
 * Keeps the user's level in the "level_store" preferences file, read and written through the
 * static getLevel and setLevel.
 */
package app.levelstore

import de.BaseSp

/** The user's level as last computed. */
object LevelStore : BaseSp() {

    override fun prefFileName(): String = "level_store"

    private var storedLevel by intPref()

    @JvmStatic
    fun getLevel(): Int = storedLevel

    @JvmStatic
    fun setLevel(value: Int) {
        storedLevel = value
    }
}
