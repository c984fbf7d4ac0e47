// Stand-in for the in-app billing library's manager, not served by any registry: no store is
// reached, so nothing is bought and no purchase is ever found (unpaid).
package billing

import purchase.ProductInfo

object BillingManager {

    /** The manager, under the name that Kotlin callers use. */
    @JvmStatic
    val instance: BillingManager
        get() = this

    /** Readies the manager before a purchase flow; there is no store to connect to. */
    fun prepare() {}

    /** Starts the billing connection; there is no store to connect to. */
    fun start() {}

    /** Asks the store for the purchases again; there is none to ask. */
    @JvmStatic
    fun refresh() {}

    /** The token of the product's first subscription offer, or "" for a one-time product. */
    @JvmStatic
    fun getOfferToken(product: ProductInfo): String =
        product.subscriptionOffers?.firstOrNull()?.offerToken ?: ""
}
