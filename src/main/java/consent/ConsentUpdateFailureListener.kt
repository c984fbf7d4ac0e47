package consent

import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import logging.Logger

/** The consent information could not be had: the app goes on without a form. */
class ConsentUpdateFailureListener : ConsentInformation.OnConsentInfoUpdateFailureListener {

    override fun onConsentInfoUpdateFailure(error: FormError) {
        Logger.error("consent update failed: ${error.errorCode} ${error.message}")
        InterstitialManager.getInstance().callback?.onFinished()
    }
}
