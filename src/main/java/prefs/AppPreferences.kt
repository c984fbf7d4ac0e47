package prefs

import de.BaseSp

// A settings file named by prefsName(); mode is the file mode, private (0) for every user here.
abstract class AppPreferences(val mode: Int) : BaseSp() {

    abstract fun prefsName(): String

    override fun prefFileName(): String = prefsName()

    fun putLong(value: Long, key: String) {
        write(key, value)
    }

    fun getLong(key: String, defaultValue: Long): Long = read(key, defaultValue)
}
