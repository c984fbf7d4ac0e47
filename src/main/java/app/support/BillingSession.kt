package app.support

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

object BillingSession {
    @JvmField
    val instance: BillingSession = this

    /** Whether the purchase page offers the subscription (else the one-time product). */
    @JvmField
    var subscribed: Boolean = false

    val isSubscribed: Boolean get() = subscribed

    /** Whether the premium product is owned; the billing stand-in completes no purchase, so it stays false. */
    val vipState = MutableLiveData(false)

    fun observeVipState(owner: LifecycleOwner, callback: (Boolean) -> Unit) {
        vipState.observe(owner) { callback(it == true) }
    }

    /** Analytics ids that tag a purchase; no analytics service is reached here. */
    suspend fun getAppInstanceId(context: Context): String? = null

    suspend fun getInstanceId(context: Context): String? = null
}
