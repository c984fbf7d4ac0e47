package app.handler

import androidx.cardview.widget.CardView
import app.billing.PurchaseLists
import app.callbacks.ActivityResultHandler
import app.debug.DebugPrefs
import app.support.BillingSession
import billing.BillingClientWrapper
import com.android.billing.data.SkuDetail
import com.zcy.pudding.Pudding
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.feature.me.IAPActivity
import listener.PurchaseListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import prefs.CounterPrefs
import purchase.ProductInfo
import remote.RemoteFlags

/**
 * The purchase screen's buy click (DispatchAction kind 0), its failure notice (DispatchCallback
 * kind 0) and its purchase query on resume (ActivityResultHandler kind 1). The screen's setup stops
 * at its integrity check, so the activity is built but not created and the joined handlers are run.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseClickTest {

    @Test
    fun buyClickEndsUnpaid() {
        val activity = Robolectric.buildActivity(IAPActivity::class.java).get()
        // The product list is filled by App.onCreate past its licence check: the test fills it.
        val productId = "pro"
        PurchaseLists.inAppList.add(productId)

        // The store described no product: the purchase stops and the screen shows its notice.
        DispatchAction(activity, 0).invoke(CardView(activity))
        val notice = Pudding.puddingMap[activity.toString()]!!.choco
        assertEquals(activity.getString(R.string.iap_title, ""), notice.titleView.text.toString())

        // With the product described, the purchase flow goes to the billing stand-in, which buys nothing.
        val detail = SkuDetail(ProductInfo(productId, ProductInfo.OneTimeOffer("offer", "$1"), null), "$1")
        RemoteFlags.skuDetails[productId] = detail
        try {
            DispatchAction(activity, 0).invoke(CardView(activity))
            assertSame(detail, (BillingClientWrapper.getInstance().listener as PurchaseListener).detail)
        } finally {
            RemoteFlags.skuDetails.remove(productId)
            PurchaseLists.inAppList.remove(productId)
            BillingClientWrapper.getInstance().listener = null
        }

        // On resume the store's purchases are checked: it finds none.
        var answered = false
        BillingSession.observeVipState(activity) { answered = true; ActivityResultHandler(activity, 1).invoke(it) }
        assertEquals(true, answered)

        assertFalse(CounterPrefs.hasPurchased())
        assertFalse(DebugPrefs.purchased)
        assertFalse(activity.isFinishing)
    }
}
