// Stand-in for the in-app billing library's client wrapper, not served by any registry: no store is
// reached, so queries find no purchase (unpaid) and no purchase flow or consume step runs.
package billing

import android.app.Activity
import android.content.Context
import android.util.Log
import com.android.billingclient.api.Purchase
import iap.PurchaseListener

class BillingClientWrapper {

    /** A connection to the store; none is ever made. */
    interface Connection {
        fun disconnect()
    }

    @JvmField
    var client: Connection? = null

    /** Told of the outcome of the running purchase flow. */
    @JvmField
    var listener: Any? = null

    /** Runs [task] once the store is connected; there is no store, so it never runs. */
    fun runWithConnection(context: Context, task: Runnable) {
        logStep(context, "no billing connection")
    }

    /** Runs a purchase flow once the store is connected; there is no store, so it never runs. */
    fun runWhenReady(context: Context, task: Any) {
        logStep(context, "no billing connection")
    }

    /** Tells [listener] of the purchases made; the store can't be asked, so there are none. */
    fun queryPurchases(activity: Activity, listener: PurchaseListener) {
        listener.onQueryPurchases(ArrayList())
    }

    /** Asks the store for the details of [productIds]; there is no store to answer. */
    fun querySkuDetails(activity: Activity, productIds: List<String>, type: String, callback: Any) {
        logStep(activity, "no billing connection: $type")
    }

    /** Asks the store for the purchases of [type]; there is no store to answer. */
    fun queryAsync(activity: Activity, type: String, listener: Any) {
        logStep(activity, "no billing connection: $type")
    }

    /** Asks the store for the state of the purchases; there is no store to answer. */
    fun queryPurchaseState(activity: Activity, listener: Any) {
        logStep(activity, "no billing connection")
    }

    companion object {
        private const val TAG = "Billing"

        @JvmField
        var instance: BillingClientWrapper? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): BillingClientWrapper = instance ?: BillingClientWrapper().also { instance = it }

        /** Whether one of [purchases] is of [productId]. */
        @JvmStatic
        fun contains(productId: String, purchases: ArrayList<*>): Boolean =
            purchases.any { it is Purchase && it.skus.contains(productId) }

        @JvmStatic
        fun logStep(context: Context?, step: String) {
            Log.d(TAG, step)
        }

        @JvmStatic
        fun logEvent(context: Context?, event: String) = logStep(context, event)
    }
}
