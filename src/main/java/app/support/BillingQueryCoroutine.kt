/*
 * Starts the billing connection and fires the splash screen's store queries side by side: product
 * details for the one-time and subscription id lists, a purchase query on a background thread
 * named "queryPurchase", and a subscription query. In debug mode a preset subscribed flag replaces
 * that subscription query. Users already marked as having purchased also get a purchase-state
 * check. No query waits for another, and each result comes back through its own listener.
 */
package app.support

import app.billing.PurchaseLists
import app.callbacks.SettingsTitleAction
import app.debug.DebugPrefs
import billing.BillingClientWrapper
import billing.BillingManager
import app.util2.Utils
import habittracker.todolist.tickit.daily.planner.feature.main.SplashActivity
import prefs.CounterPrefs

class BillingQueryCoroutine(
    private val splashActivity: SplashActivity,
    private val callback: () -> Unit
) {

    class BillingQueryCallback(private val callback: () -> Unit) {
        fun run() { callback() }
    }

    fun query() {
        BillingManager.instance.start()

        // An empty id list skips its details query, so no request goes out without ids.
        if (PurchaseLists.inAppList.isNotEmpty()) {
            BillingClientWrapper.getInstance().querySkuDetails(splashActivity, PurchaseLists.inAppList, "inapp", SkuDetailsCallback(7))
        }
        if (PurchaseLists.subsList.isNotEmpty()) {
            BillingClientWrapper.getInstance().querySkuDetails(splashActivity, PurchaseLists.subsList, "subs", SkuDetailsCallback(10))
        }

        val taskThread = TaskThread(PurchaseQueryTask(splashActivity, 0))
        taskThread.name = "queryPurchase"
        taskThread.start()

        run {
            val activity = splashActivity
            val cb = SettingsTitleAction(3)
            if (Utils.isAppDebugOpen(activity)) {
                BillingSession.subscribed = DebugPrefs.subscribedOverride
            } else {
                val wrapper = BillingClientWrapper.getInstance()
                // The subscription query is issued while holding the wrapper's monitor.
                synchronized(wrapper) {
                    wrapper.queryAsync(activity, "subscriptions", SubscriptionQueryListener(cb))
                }
            }
        }

        // The constructor's callback reaches only this purchase-state query, so it is handed on
        // only when CounterPrefs.hasPurchased() is true.
        if (CounterPrefs.hasPurchased()) {
            val activity = splashActivity
            BillingClientWrapper.getInstance().queryPurchaseState(activity, ActionListener(BillingResultHandler(0, activity, callback)))
        }
    }
}
