/*
 * Passes string decoding and event logging straight on to IapManager.
 */
package events

import app.session.IapManager

/** Reads the app's hidden strings through [IapManager.decodeString]. */
object EventHelper {

    @JvmStatic
    fun decode(input: String, serial: String): String = IapManager.decodeString(input, serial)

    /**
     * context may be null; it is passed on unchanged.
     */
    @JvmStatic
    fun logEvent(context: android.content.Context?, event: String, value: String) = IapManager.logEvent(context, event, value)
}
