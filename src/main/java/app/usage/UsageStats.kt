package app.usage

import de.BaseSp

/** When the app was installed (-1 before the first start) and how often it was started. */
class UsageStats private constructor() : BaseSp() {

    override fun prefFileName(): String = "usage_stats"

    class Record(val installTime: Long, val launchCount: Int)

    var installTime by longPref(-1L)
    var launchCount by intPref()

    fun record(): Record = Record(installTime, launchCount)

    companion object {
        private val INSTANCE by lazy { UsageStats() }

        @JvmStatic
        fun current(): UsageStats = INSTANCE
    }
}
