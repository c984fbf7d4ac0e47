// Stand-in for the in-app billing library's purchase listener, not served by any registry.
package iap

import com.android.billingclient.api.Purchase

/** Receives the outcome of a purchase query. */
interface PurchaseListener {
    fun onInitFailed(message: String)

    fun onIapError(message: String)

    fun onQueryPurchases(purchases: ArrayList<Purchase>)
}
