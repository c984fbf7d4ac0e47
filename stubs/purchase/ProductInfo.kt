// Stand-in for the in-app billing library's product details, not served by any registry; the store is
// never reached, so no product is ever filled in.
package purchase

/** A product as the store describes it: its one-time offer or its subscription offers. */
class ProductInfo(
    @JvmField val productId: String,
    private val oneTimeOffer: OneTimeOffer?,
    @JvmField val subscriptionOffers: List<SubscriptionOffer>?
) {
    /** A one-time purchase offer. */
    class OneTimeOffer(@JvmField val offerToken: String?, @JvmField val formattedPrice: String?)

    /** One price step of a subscription offer. */
    class PricingPhase(@JvmField val priceAmountMicros: Long, @JvmField val formattedPrice: String?)

    /** The price steps of a subscription offer. */
    class PricingPhases(@JvmField val pricingPhaseList: List<PricingPhase>?)

    /** A subscription offer and its price steps. */
    class SubscriptionOffer(@JvmField val offerToken: String?, @JvmField val pricingPhases: PricingPhases?)

    fun getOneTimeOffer(): OneTimeOffer? = oneTimeOffer

    /** The subscription offers, under the name that Kotlin callers use. */
    val subscriptionOfferDetails: List<SubscriptionOffer>?
        get() = subscriptionOffers
}
