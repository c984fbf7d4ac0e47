/*
 * Starts a view intent for the given address; where no installed app can open it, the exception is
 * printed and the call simply returns.
 */
package market

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens an app's store page. */
object MarketLauncher {

    @JvmStatic
    fun openMarket(context: Context, url: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}
