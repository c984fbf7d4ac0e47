/*
 * On a failed purchase, logs the product id and the error's code and message under the tag
 * `IapManager`, then shows a `Pudding` message for 2000 ms built with a `DispatchCallback` of kind
 * 0.
 */
package app.handler

import android.util.Log
import com.zcy.pudding.Pudding
import errors.BillingError
import habittracker.todolist.tickit.daily.planner.feature.me.IAPActivity

/** The purchase screen's callback for the purchase of [productId]. */
class Day(private val activity: IAPActivity, private val productId: String) {
    fun onFailure(error: BillingError) {
        Log.d("IapManager", "purchase of $productId failed: ${error.code} ${error.message}")
        Pudding.create(activity, DispatchCallback(activity, 0)).show(2000L)
    }
}
