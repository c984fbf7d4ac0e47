package app.support

import android.app.Activity
import app.session.IapManager
import billing.BillingClientWrapper

/** Asks the store for the purchases made and lets [IapManager] store them. */
class PurchaseQueryTask(private val activity: Activity, private val kind: Int) : Runnable {
    override fun run() {
        BillingClientWrapper.getInstance().queryPurchases(activity, IapManager())
    }
}
