package app.tasks

import android.app.Dialog

/** A delayed action on [target], chosen by [kind]; kind 2 closes the dialog. */
class MultiActionRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            2 -> (target as Dialog).dismiss()
        }
    }
}
