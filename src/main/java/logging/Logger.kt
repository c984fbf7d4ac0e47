package logging

import android.util.Log

/**
 * Debug log of the app: lines go to logcat under a tag ("HabitTracker" unless [tag] gives
 * another one).
 */
object Logger {

    private const val DEFAULT_TAG = "HabitTracker"

    @JvmField
    val instance: Logger = this

    /** A logger whose lines carry [tag]. */
    @JvmStatic
    fun tag(tag: String?): Tagged = Tagged(if (tag.isNullOrEmpty()) DEFAULT_TAG else tag)

    @JvmStatic
    fun log(msg: String?) = debug(msg)

    /** Logs an error report under [tag]. */
    @JvmStatic
    fun log(tag: String?, msg: String?) = tag(tag).error(msg)

    @JvmStatic
    fun debug(msg: String?) {
        Log.d(DEFAULT_TAG, msg.toString())
    }

    @JvmStatic
    fun info(msg: String?) {
        Log.i(DEFAULT_TAG, msg.toString())
    }

    @JvmStatic
    fun warn(msg: String?) {
        Log.w(DEFAULT_TAG, msg.toString())
    }

    @JvmStatic
    fun error(msg: String?) {
        Log.e(DEFAULT_TAG, msg.toString())
    }

    @JvmStatic
    fun error(t: Throwable?) {
        Log.e(DEFAULT_TAG, t?.message.toString(), t)
    }

    class Tagged(private val tag: String) {
        fun log(msg: String?) = debug(msg)
        fun debug(msg: String?) { Log.d(tag, msg.toString()) }
        fun d(msg: String?) = debug(msg)
        fun info(msg: String?) { Log.i(tag, msg.toString()) }
        fun error(msg: String?) { Log.e(tag, msg.toString()) }
    }
}
