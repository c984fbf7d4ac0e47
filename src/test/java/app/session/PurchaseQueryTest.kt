package app.session

import android.app.Activity
import app.ads2.AdHelper
import billing.BillingClientWrapper
import com.android.billingclient.api.Purchase
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import prefs.CounterPrefs
import remote.RemoteFlags

/**
 * The purchase screen itself (IAPActivity) stops at its integrity check (LanguageUtils.apply), so
 * the job is tested where the store's answer lands: IapManager.onQueryPurchases, the listener
 * that the purchase query hands the store's purchases to.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseQueryTest {

    private fun purchase(sku: String, time: Long, token: String, state: Int = 0) = Purchase(
        JSONObject().put("orderId", "order-$token").put("productId", sku).put("purchaseTime", time)
            .put("purchaseToken", token).put("purchaseState", state).toString(), ""
    )

    private fun stored() = RemoteFlags.currentPurchaseData().purchaseList
    private fun token() = RemoteFlags.prefs().getString("purchase_token", "")

    @Test
    fun unpaidStoreAnswerStoresNoPurchaseAndKeepsAds() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The billing stand-in answers with no purchase, as an unpaid user's store does.
        BillingClientWrapper.getInstance().queryPurchases(activity, IapManager())
        assertEquals(emptyList<String>(), stored())
        assertEquals("", token())
        assertFalse(CounterPrefs.hasPurchased())
        assertFalse(AdHelper.shouldSkipAds())
    }

    @Test
    fun storedPurchasesFollowTheStoreWithAnHourOfGrace() {
        val now = System.currentTimeMillis()
        // Purchases are made here by the test: a pending one (state 4) is not stored.
        IapManager().onQueryPurchases(arrayListOf(purchase("pro", now, "t0", state = 4)))
        assertEquals(emptyList<String>(), stored())
        assertEquals("", token())

        // Two purchases: both products are stored, the token of the latest one is kept.
        val older = purchase("sub", now - 20 * 60_000L, "t1")
        val latest = purchase("pro", now - 10 * 60_000L, "t2")
        IapManager().onQueryPurchases(arrayListOf(older, latest))
        assertEquals(listOf("sub", "pro"), stored())
        assertEquals("t2", token())
        assertEquals("pro", RemoteFlags.prefs().getString("purchase_product_id", ""))
        assertEquals(now - 10 * 60_000L, RemoteFlags.prefs().getLong("last_purchase_time", 0L))

        // The store stops returning them less than an hour after the purchase: they stay.
        IapManager().onQueryPurchases(arrayListOf())
        assertEquals(listOf("sub", "pro"), stored())

        // More than an hour after it: the stored purchases are dropped.
        RemoteFlags.prefs().edit().putLong("last_purchase_time", now - 2 * 3_600_000L).commit()
        IapManager().onQueryPurchases(arrayListOf())
        assertTrue(stored().isEmpty())
    }
}
