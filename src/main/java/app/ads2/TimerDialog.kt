package app.ads2

import actions.Action

/** Countdown host that runs [completeAction] when its countdown ends. */
class TimerDialog {
    @JvmField
    var completeAction: Action? = null

    companion object
}
