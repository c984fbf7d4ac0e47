package ads.core

import ads.video.FullAdInstance
import app.ads2.SplashAdManager

/** Ends the splash ad's show: clears its state and hands on whether it was shown. */
class DismissCallback(
    private val onDismiss: (Boolean) -> Unit,
    private val manager: SplashAdManager
) : FullAdInstance.ShowListener {

    override fun onResult(shown: Boolean) {
        manager.showing = false
        manager.listener = null
        onDismiss(shown)
    }
}
