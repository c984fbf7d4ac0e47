package app.support

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient

class AdvertisingIdLoader(private val context: Context) {
    fun load(): String {
        var advertisingId = ""
        try {
            val id = AdvertisingIdClient.getAdvertisingIdInfo(context.applicationContext).id
            if (id != null) {
                advertisingId = id
            }
        } catch (e: Throwable) {
            // 获取失败时返回空字符串
        }
        return advertisingId
    }

    companion object {
        /** Logs a selection event of the purchase page. */
        @JvmStatic
        fun logEvent(context: Context, event: String, value: String) =
            app.session.IapManager.logItemSelection(context, event, value)

        /** A count as it goes into an event's value. */
        @JvmStatic
        fun formatCount(count: Int): String = count.toString()
    }
}
