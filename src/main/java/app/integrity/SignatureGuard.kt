/*
 * Reads the app's first signing certificate as a string and checks a fixed slice of it against an
 * embedded value, ending the process on any mismatch or error. getInstallerSignature returns an
 * empty string in three cases: the package manager's internal object is a dynamic proxy, the
 * Application class is not named App, or a superclass below android.app.Application has Killer in
 * its name. With that empty string, verifySignature's substring call throws, and its catch halts.
 * getSignature and fail are aliases.
 */
package app.integrity

import android.content.Context
import android.content.pm.PackageManager
import java.lang.reflect.Proxy
import kotlin.random.Random
import kotlin.system.exitProcess

object SignatureGuard {
    /**
     * Seeded with the current time, so the prefix length checked in verifySignature changes from
     * run to run.
     */
    val random = Random(System.currentTimeMillis())

    /**
     * Ends the process with exit status 0 and never returns, which is why it is typed Nothing.
     */
    fun haltFailed(): Nothing {
        exitProcess(0)
    }

    fun getInstallerSignature(context: Context): String {
        try {
            // Reflective read of the field named mPM. If the field is absent, the exception is
            // printed and the later checks still run.
            var field = context.packageManager.javaClass.getDeclaredField("mPM")
            field.setAccessible(true)
            val obj = field.get(context.packageManager)
            if (Proxy.isProxyClass((obj.javaClass))) {
                return ""
            }
        } catch (e: Exception) {
            try {
                e.printStackTrace()
            } catch (e: Exception) {
                return ""
            }
        }
        try {
            val applicationContext = context.applicationContext
            if (!applicationContext.javaClass.getSimpleName().equals("App")) {
                return ""
            }
            // Walks up the superclass chain and stops at android.app.Application or at the top of
            // the chain.
            var superClazz = applicationContext.javaClass.superclass
            while (superClazz != null && superClazz.name != "android.app.Application") {
                if (superClazz.name.contains("Killer")) {
                    return ""
                }
                superClazz = superClazz.superclass
            }

            return context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_SIGNATURES
            ).signatures!![0].toCharsString()
        } catch (e: Exception) {
            return ""
        }
    }

    fun verifySignature(context: Context) {
        try {
            val actual =
                getInstallerSignature(context)
            // Takes characters 820 to 850, a 31-byte slice the same length as expected. A shorter
            // signature string throws here and is caught below.
            val target = actual.substring(820, 851).toByteArray(Charsets.UTF_8)
            val expected =
                "bbdaafa46c1ca239a1af6cd88004442".toByteArray(Charsets.UTF_8)

            // An even millisecond selects the partial check; an odd one selects the full
            // comparison.
            if (System.currentTimeMillis() % 2L == 0L) {
                // For a 31-byte slice, limit is 15, so nextInt yields 0 to 14. The loop checks
                // indices 0 through that value inclusive; for example, 6 checks the first seven
                // bytes.
                val limit: Int = target.size / 2
                // Compares a random-length prefix of the signature slice
                var flag = 0x8000000
                for (n in 0..random.nextInt(0, limit)) {
                    if (target[n] != expected[n]) {
                        flag = 16
                        break
                    }
                }
                // The flag keeps its start value only when no byte differed, which makes the xor
                // zero. A mismatch sets it to 16, so the xor is non-zero.
                if ((flag xor 0x8000000) != 0) haltFailed()
            } else {
                if (!expected.contentEquals(target)) haltFailed()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            haltFailed()
        }
    }

    /** Names the callers use for the members above. */
    fun getSignature(context: Context): String = getInstallerSignature(context)

    fun fail(): Nothing = haltFailed()
}
