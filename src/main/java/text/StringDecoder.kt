package text

import app.session.IapManager

/** Reads the app's hidden strings through [IapManager.decodeString]. */
object StringDecoder {

    @JvmStatic
    fun decode(input: String, serial: String): String = IapManager.decodeString(input, serial)

    @JvmStatic
    fun decodeString(input: String, serial: String): String = IapManager.decodeString(input, serial)
}
