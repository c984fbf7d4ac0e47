// Stand-in for the in-app billing library's purchase flow job, not served by any registry: no store is
// reached, so the flow fails at once (unpaid).
package iap

import android.app.Activity
import android.content.Context
import billing.BillingClientWrapper

/** Starts the purchase flow for [products] once the store is connected. */
class LaunchFlowTask(
    private val billing: BillingClientWrapper,
    private val products: List<*>,
    private val obfuscatedAccountId: String?,
    private val context: Context,
    private val obfuscatedProfileId: String?,
    private val activity: Activity,
    private val listener: Any?
) : Runnable {
    override fun run() {
        BillingClientWrapper.logStep(context, "no billing connection: purchase flow not started")
    }
}
