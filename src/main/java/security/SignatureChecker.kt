package security

import android.content.Context
import android.content.pm.PackageManager
import app.lp.decode.Decoder
import java.util.Random

/** Checks the app's signing certificate against the expected one; a mismatch stops the app. */
object SignatureChecker {
    @JvmField
    val random = Random()

    /** The app's first signing certificate as a hex string. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getSignature(context: Context): String {
        val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
        return info.signatures!![0].toCharsString()
    }

    /** Called on a mismatch. */
    @JvmStatic
    fun fail() {
        throw SecurityException("App signature does not match")
    }

    /** Stops the app unless the integrity verification passed. */
    @JvmStatic
    fun verify(context: Context) {
        if (!Decoder.isVerified) fail()
    }

    @JvmStatic
    fun readValue(context: Context): String = getSignature(context)

    @JvmStatic
    fun onCheckFailed() = fail()
}
