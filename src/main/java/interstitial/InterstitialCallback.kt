package interstitial

import android.content.Context
import app.support.DebugFlags
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import consent.InterstitialManager
import logging.Logger

/** The consent form was closed: the form is used up and the consent step is over. */
class InterstitialCallback(
    private val manager: InterstitialManager,
    private val context: Context
) : ConsentForm.OnConsentFormDismissedListener {

    override fun onConsentFormDismissed(error: FormError?) {
        if (error != null) Logger.error("consent form: ${error.message}")
        manager.interstitialAd = null
        DebugFlags.enabled = false
        manager.callback?.onFinished()
    }
}
