package app.support

import com.android.billing.data.SkuDetail
import remote.RemoteFlags

/** Keeps the product details that the store answered with, by product id. */
class SkuDetailsCallback(private val kind: Int) {
    fun onDetails(details: Map<String, SkuDetail>) {
        RemoteFlags.skuDetails.putAll(details)
    }
}
