package common

import app.session.IapManager

/** Reads one of the app's hidden strings through [IapManager.decodeString]. */
fun decryptSimple(input: String, serial: String): String = IapManager.decodeString(input, serial)
