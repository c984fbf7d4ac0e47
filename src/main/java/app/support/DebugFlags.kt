package app.support

import consent.ConsentCallback
import logging.Logger

/** Consent step state: whether a consent form waits for the main screen. */
object DebugFlags {

    @JvmField
    var enabled = false

    /** Notes that the consent step is over. */
    @JvmField
    val consentCallback = ConsentCallback { Logger.info("consent step finished") }
}
