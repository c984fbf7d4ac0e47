package de

import android.content.Context
import android.content.SharedPreferences
import app.core.SPMinionObserver
import app.prefs.PreferenceDelegate
import model.SpInfo

/**
 * Base of the settings objects: each one is a SharedPreferences file, its settings are typed
 * delegated properties.
 */
abstract class BaseSp {

    open fun prefFileName(): String = javaClass.simpleName

    val prefs: SharedPreferences
        get() = SPMinionObserver.getAppContext().getSharedPreferences(prefFileName(), Context.MODE_PRIVATE)

    protected fun booleanPref(default: Boolean = false, key: String? = null) = PreferenceDelegate(this, default, key)

    protected fun intPref(default: Int = 0, key: String? = null) = PreferenceDelegate(this, default, key)

    protected fun longPref(default: Long = 0L, key: String? = null) = PreferenceDelegate(this, default, key)

    protected fun floatPref(default: Float = 0f, key: String? = null) = PreferenceDelegate(this, default, key)

    protected fun stringPref(default: String = "", key: String? = null) = PreferenceDelegate(this, default, key)

    @Suppress("UNCHECKED_CAST")
    fun <T> read(key: String, default: T): T = with(prefs) {
        if (!contains(key)) return default
        when (default) {
            is Boolean -> getBoolean(key, default)
            is Int -> getInt(key, default)
            is Long -> getLong(key, default)
            is Float -> getFloat(key, default)
            is String -> getString(key, default)
            else -> all[key] ?: default
        } as T
    }

    fun write(key: String, value: Any?) {
        val editor = prefs.edit()
        when (value) {
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    /** Gives the context that the setting keys are read with. */
    class ContextProvider {
        fun getContext(): Context? = SPMinionObserver.getAppContext()
    }

    val contextProvider = ContextProvider()

    fun getBoolean(key: String, default: Boolean): Boolean = read(key, default)

    /** When the setting [key] last changed, 0 when never or when there is no key. */
    fun getTime(key: String?): Long = if (key == null) 0L else read(key + UPDATE_TIME, 0L)

    /** The setting named by the string resource [keyRes], with its last change time. */
    fun <T> getSpInfo(keyRes: Int, default: T): SpInfo<T> {
        val key = SPMinionObserver.getAppContext().getString(keyRes)
        return SpInfo(read(key, default), read(key + UPDATE_TIME, 0L))
    }

    fun <T> updateSpInfo(keyRes: Int, info: SpInfo<T>) = updateSpInfo(SPMinionObserver.getAppContext().getString(keyRes), info)

    /** Writes the setting [key] with the time it changed, which the sync snapshot merges by. */
    fun <T> updateSpInfo(key: String, info: SpInfo<T>) {
        write(key, info.value)
        write(key + UPDATE_TIME, info.updateTime)
    }

    private companion object {
        const val UPDATE_TIME = "_update_time"
    }
}
