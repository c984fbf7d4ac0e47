package util

import android.view.View

/** Runs [action] on a click, ignoring further clicks within half a second. */
fun <T : View> T.performThrottleFirstClick(action: (T) -> Any?) {
    var lastClick = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - lastClick >= 500) {
            lastClick = now
            @Suppress("UNCHECKED_CAST")
            action(it as T)
        }
    }
}
