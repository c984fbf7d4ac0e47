/*
 * Static entry points that forward string decoding and item-selection logging to IapManager.
 */
package helper

import app.session.IapManager

/** Reads the app's hidden strings through [IapManager.decodeString]. */
object AppHelper {

    /**
     * decode and decodeString are identical; both pass the input and serial straight through.
     */
    @JvmStatic
    fun decode(input: String, serial: String): String = IapManager.decodeString(input, serial)

    @JvmStatic
    fun decodeString(input: String, serial: String): String = IapManager.decodeString(input, serial)

    @JvmStatic
    fun logItemSelection(context: android.content.Context, contentType: String, itemId: String) =
        IapManager.logItemSelection(context, contentType, itemId)
}
