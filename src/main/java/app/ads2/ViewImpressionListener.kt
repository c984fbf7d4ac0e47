package app.ads2

import ads.core.AdEventListener
import ads.model.AdError
import ads.model.AdInfo
import android.content.Context
import android.view.View
import app.session.IapManager

class ViewImpressionListener(
    private val tracker: AdViewTracker,
    private val callback: () -> Any?
) : AdEventListener {

    override fun onAdFailed(error: AdError?) {
        // no-op
    }

    override fun onAdClicked(view: View?, info: AdInfo?) {
        IapManager.decodeString("", "")
        view?.let {
            tracker.apply {
                loadedTime = System.currentTimeMillis()
                adView = it
            }
            callback()
        }
    }

    override fun onAdShown(context: Context?, info: AdInfo?) {
        IapManager.decodeString("", "")
    }
}
