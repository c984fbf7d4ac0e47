package app.crashreport

import android.app.Activity
import android.content.Context
import app.dialog.DialogFactory

/** Shows a dialog that a [DialogFactory] makes, while the activity is alive. */
class DialogLauncher(private val context: Context) {
    fun show(activity: Activity, factory: DialogFactory) {
        if (activity.isFinishing) return
        factory.create().show()
    }
}
