/*
 * Reads the app's signing certificate as a string and ends the process unless a fixed 31-character
 * slice of it matches an embedded value. readAppSignature returns "" when the package manager is a
 * proxy, when the application class is not named App, or when a superclass name contains "Killer".
 * checkIntegrity turns an empty or short result into an exception, which also ends the process.
 */
package app.integrity2

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import kotlin.random.Random
import kotlin.system.exitProcess
import java.lang.reflect.Proxy

/**
 * Checks the app signing certificate and halts the JVM when it does not match the expected one.
 */
object AppIntegrityChecker {
    @JvmField
    val launchStamp: Random = Random(System.currentTimeMillis())

    @JvmStatic
    fun exitFailure(): Nothing {
        exitProcess(0)
    }

    @JvmStatic fun readAppSignature(
        ctx: Context
    ): String {
        // Stays empty on every early exit, so all failure paths return "".
        var signature = ""

        try {
            // A missing mPM field throws, is printed, and the signature is still read.
            val pmField = ctx.packageManager.javaClass.getDeclaredField("mPM")
            pmField.setAccessible(true)

            // A proxied package manager means the calls are being intercepted
            val unknown = pmField.get(ctx.packageManager)
            if (Proxy.isProxyClass(unknown.javaClass)) {
                return ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val appContext = ctx.applicationContext
            val packageContext: String = appContext.javaClass.simpleName

            // Any application class whose simple name is not App falls through to return "".
            if (packageContext == "App") {
                var typedSuperClass = appContext.javaClass.superclass

                while (typedSuperClass != null && typedSuperClass.getName() != "android.app.Application") {
                    val patternName: String = "Killer"
                    if (typedSuperClass.name.contains(patternName)) {
                        return ""
                    }

                    typedSuperClass = typedSuperClass.superclass
                }

                val pi = try {
                    ctx.packageManager.getPackageInfo(ctx.packageName, PackageManager.GET_SIGNATURES)
                } catch (ignored: PackageManager.NameNotFoundException) {
                    return signature
                }

                val signatures = pi.signatures ?: return signature
                // Only the first signature is used; an empty array throws and the outer catch
                // returns "".
                val sig = signatures[0]
                return sig.toCharsString()
            }
        } catch (ignored: Exception) {}

        return signature
    }


    @JvmStatic @SuppressLint("PackageManagerGetSignatures")
    fun checkIntegrity(
        ctx: Context
    ) {
        try {
            val signature = readAppSignature(ctx)

            // Characters 1193 through 1223 are taken, 31 in all; a signature shorter than 1224
            // characters throws here and the catch below exits.
            val merged = signature.substring(1193, 1224)
            val res = merged.toByteArray(Charsets.UTF_8)
            val matchSet = """10203010001a321301f301d0603551d""".toByteArray(Charsets.UTF_8)

            // We need to double-check that our App has same signature
            if (System.currentTimeMillis() % 2 == 0L) {
                // Compare only a prefix of random length
                val xlr4 = launchStamp.nextInt(0, res.size / 2)
                // On even milliseconds only a prefix is compared: for 31 bytes xlr4 falls in 0..14
                // and the inclusive range checks xlr4+1 bytes, so xlr4 = 4 compares indices 0 to
                // 4.
                val aligned = (0..xlr4)
                if (aligned.any { res[it] != matchSet[it] }) {
                    exitFailure()
                }
            } else {
                // On odd milliseconds all 31 bytes must match.
                if (!matchSet.contentEquals(res)) {
                    exitFailure()
                }
            }
        } catch (error: Exception) {
            error.printStackTrace()
            exitFailure()
        }
    }

    @JvmStatic
    fun check(ctx: Context) = checkIntegrity(ctx)
}
