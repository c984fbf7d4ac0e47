/*
 * Reads the signing certificate through a DebugAdActivity with the same gates as the integrity
 * checker's reader. A proxied package manager, an application class not named App, or a superclass
 * name containing "Killer" each give "". Any exception in the later steps also gives "".
 */
package debug.signature

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import kotlin.random.Random
import kotlin.system.exitProcess
import habittracker.todolist.tickit.daily.planner.feature.debug.DebugAdActivity
import java.lang.reflect.Proxy

/**
 * Reads the signing certificate of the app from the debug ad screen.
 */
@SuppressLint("PrivateApi", "DiscouragedPrivateApi") object DebugSignatureChecker {

    @JvmField
    val launchStamp: Random = Random(System.currentTimeMillis())

    @JvmStatic
    fun exitFailure(): Nothing {
        exitProcess(0)
    }

    /**
     * Returns the signing certificate as a string, or an empty string when it can't be read
     * or the package manager looks hooked.
     */
    @SuppressLint("PackageManagerGetSignatures") @JvmStatic fun readAppSignature(
        ctx: DebugAdActivity
    ): String {

        try {
            val pmField = ctx.packageManager.javaClass.getDeclaredField("mPM")
            pmField.isAccessible = true

            val pm = pmField[ctx.packageManager]

            // A null mPM value throws here; that exception, like a missing field, is only printed
            // and the read continues.
            if (Proxy.isProxyClass(pm!!.javaClass)) {
                return ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The whole read is one expression, so every path inside ends in a string.
        return try {
            val appContext = ctx.applicationContext
            val packageContext: String = appContext!!.javaClass.simpleName

            if (packageContext == "App") {
                var typedSuperClass = appContext.javaClass.superclass

                // Walks superclasses until Application or the top of the hierarchy.
                while (typedSuperClass != null && typedSuperClass.getName() != "android.app.Application") {
                    if (typedSuperClass.getName().contains("Killer")) {
                        return ""
                    }

                    typedSuperClass = typedSuperClass.superclass
                }

                val pi = try {
                    ctx.packageManager.getPackageInfo(ctx.packageName, PackageManager.GET_SIGNATURES)
                } catch (ignored: PackageManager.NameNotFoundException) {
                    return ""
                }

                val signatures = pi.signatures ?: return ""
                // An empty signatures array throws and the catch turns it into "".
                val sig = signatures[0]
                sig.toCharsString()
            } else {
                ""
            }
        } catch (ignored: Exception) {
            ""
        }
    }
}
