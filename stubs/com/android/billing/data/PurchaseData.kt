// Stand-in for the purchase record of the maker's billing library, not served by any registry:
// the stored purchases, one JSON text each.
package com.android.billing.data

class PurchaseData(val purchaseList: ArrayList<String> = ArrayList())
