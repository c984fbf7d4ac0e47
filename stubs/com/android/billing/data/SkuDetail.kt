// Stand-in for the in-app billing library's product record, not served by any registry.
package com.android.billing.data

import purchase.ProductInfo

/** A product that the store described, with its price as shown. */
class SkuDetail(val productDetails: ProductInfo, val price: String?)
