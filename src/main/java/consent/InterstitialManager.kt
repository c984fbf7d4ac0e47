package consent

import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation

/**
 * Consent state of the app: the consent information of the consent SDK, the consent form that
 * is waiting to be shown (shown on the main screen), and whom to tell when the step is over.
 */
class InterstitialManager private constructor() {

    var consentInformation: ConsentInformation? = null

    /** The consent form to show, when the SDK asked for one. */
    var interstitialAd: ConsentForm? = null

    var callback: ConsentCallback? = null

    var listener: ConsentCallback?
        get() = callback
        set(value) { callback = value }

    companion object {
        private val INSTANCE by lazy { InterstitialManager() }

        @JvmStatic
        fun getInstance(): InterstitialManager = INSTANCE
    }
}
