// Stand-in for the in-app billing library's purchase flow parameters, not served by any registry.
package purchase

/** What a purchase flow buys. */
class FlowParams {
    /** One product of the flow and the offer that it is bought with. */
    class ProductParams(builder: Builder) {
        @JvmField
        val product: ProductInfo? = builder.product

        @JvmField
        val offerToken: String? = builder.offerToken

        class Builder {
            @JvmField
            var product: ProductInfo? = null

            @JvmField
            var offerToken: String? = null
        }
    }
}
