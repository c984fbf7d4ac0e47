/*
 * Records in an AdViewTracker the view and time of a click on the ad, then notifies callback
 * through notifyViewed; failures and show events change nothing.
 */
package app.ads2

import ads.core.AdEventListener
import ads.model.AdError
import ads.model.AdInfo
import android.content.Context
import android.view.View
import app.handler.ValueProvider
import app.session.IapManager

class ViewImpressionListener(
    private val tracker: AdViewTracker,
    private val callback: ValueProvider
) : AdEventListener {

    override fun onAdFailed(error: AdError?) {
        // no-op
    }

    override fun onAdClicked(view: View?, info: AdInfo?) {
        IapManager.decode("", "")
        // A click without a view neither updates the tracker nor notifies.
        view?.let {
            tracker.apply {
                viewedAt = System.currentTimeMillis()
                adView = it
            }
            callback.notifyViewed()
        }
    }

    override fun onAdShown(context: Context?, info: AdInfo?) {
        IapManager.decodeString("", "")
    }
}
