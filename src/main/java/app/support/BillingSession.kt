package app.support

import android.app.Activity
import android.content.Context
import billing.BillingClientWrapper
import com.android.billingclient.api.Purchase
import iap.PurchaseListener

object BillingSession {
    @JvmField
    val instance: BillingSession = this

    /** Whether the purchase page offers the subscription (else the one-time product). */
    @JvmField
    var subscribed: Boolean = false

    val isSubscribed: Boolean get() = subscribed

    /** Asks the store for the purchases made and hands them to [callback]; the billing stand-in finds none (unpaid). */
    fun observeVipState(activity: Activity, callback: (ArrayList<*>) -> Any?) {
        BillingClientWrapper.getInstance().queryPurchases(activity, object : PurchaseListener {
            override fun onInitFailed(message: String) {}
            override fun onIapError(message: String) {}
            override fun onQueryPurchases(purchases: ArrayList<Purchase>) {
                callback(purchases)
            }
        })
    }

    /** Analytics ids that tag a purchase; no analytics service is reached here. */
    suspend fun getAppInstanceId(context: Context): String? = null

    suspend fun getInstanceId(context: Context): String? = null
}
