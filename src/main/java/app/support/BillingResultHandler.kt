package app.support

import android.app.Activity

/** Runs [callback] once the store has told the purchase state to the splash screen's [activity]. */
class BillingResultHandler(private val kind: Int, private val activity: Activity, private val callback: () -> Unit) {
    fun onResult() {
        callback()
    }
}
