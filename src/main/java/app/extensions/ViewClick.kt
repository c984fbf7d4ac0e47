package app.extensions

import android.view.View
import util.performThrottleFirstClick

/** Click listener that ignores repeated taps; same as [performThrottleFirstClick]. */
fun <T : View> T.setOnViewClick(action: (T) -> Any?) = performThrottleFirstClick(action)
