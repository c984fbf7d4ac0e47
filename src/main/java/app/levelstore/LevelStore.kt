package app.levelstore

import de.BaseSp

/** The user's level as last computed. */
object LevelStore : BaseSp() {

    override fun prefFileName(): String = "level_store"

    private var level by intPref()

    @JvmStatic
    fun getLevel(): Int = level

    @JvmStatic
    fun setLevel(value: Int) {
        level = value
    }
}
