package consent

import android.content.Context
import app.support.DebugFlags
import com.google.android.ump.ConsentInformation
import logging.Logger

/** The consent information is up to date: a required form is left for the main screen. */
class ConsentUpdateSuccessListener(
    private val manager: InterstitialManager,
    private val context: Context
) : ConsentInformation.OnConsentInfoUpdateSuccessListener {

    override fun onConsentInfoUpdateSuccess() {
        val information = manager.consentInformation
        val required = information != null && information.isConsentFormAvailable() &&
            information.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED
        Logger.info("consent required: $required")
        DebugFlags.enabled = required
        if (!required) manager.callback?.onFinished()
    }
}
