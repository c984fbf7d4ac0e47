package app.support

import Aa.CrashReporter
import android.os.MessageQueue

/** Notes, once, the time at which the main thread first had nothing to do after the start. */
class SupportIdleHandler : MessageQueue.IdleHandler {

    private val createdAt = System.currentTimeMillis()

    override fun queueIdle(): Boolean {
        CrashReporter.log("main thread idle after " + (System.currentTimeMillis() - createdAt) + " ms")
        return false
    }
}
