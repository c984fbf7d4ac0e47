package app.common

import app.session.IapManager

/** Reads the app's hidden strings through [IapManager.decodeString]. */
object CommonUtils {

    @JvmStatic
    fun decrypt(input: String, serial: String): String = IapManager.decodeString(input, serial)
}
