package crypt

import app.session.IapManager

/** Reads the app's hidden strings through [IapManager.decodeString]. */
object StringCrypt {

    @JvmStatic
    fun decrypt(input: String, serial: String): String = IapManager.decodeString(input, serial)
}
