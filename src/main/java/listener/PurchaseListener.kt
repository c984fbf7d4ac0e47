package listener

import app.handler.Day
import com.android.billing.data.SkuDetail
import errors.BillingError

/** Hands the outcome of the purchase flow for [detail] on to the screen's callback. */
class PurchaseListener(@JvmField val detail: SkuDetail, @JvmField val callback: Day) {
    fun onFailure(error: BillingError) = callback.onFailure(error)
}
