// Stand-in for the in-app billing library's consume step, not served by any registry: there is no
// store to consume a purchase with, so the step only reports that.
package billing

import android.content.Context
import com.android.billingclient.api.Purchase
import listeners.LogListener

class ConsumeTask(
    private val billing: BillingClientWrapper,
    private val purchase: Purchase,
    private val context: Context,
    private val callback: LogListener
) : Runnable {
    override fun run() {
        callback.log("not consumed, no billing connection: " + purchase.purchaseToken)
    }
}
