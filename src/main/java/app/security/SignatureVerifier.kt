/*
 * Reads the app's first signing certificate as a character string and ends the process when a
 * slice of it does not match a fixed value. getAppSignature returns an empty string in three
 * cases: the package manager's mPM object is a dynamic proxy, the application class's simple name
 * is not App, or a superclass below android.app.Application has "Killer" in its name.
 * verifyIntegrity cuts characters 700 to 730 from that string, so an empty or short result throws
 * and lands in the halting catch block. The remaining members forward to these methods under other
 * names.
 */
package app.security


import kotlin.random.Random
import kotlin.system.exitProcess

import android.content.Context
import android.content.pm.PackageManager

import java.lang.reflect.Proxy
import java.util.Arrays

object SignatureVerifier {

    /**
     * Seeded from the clock when the object first loads; verifyIntegrity draws its prefix length
     * from it, and random below is the same instance.
     */
    @JvmField
    val startTime: Random = Random(System.currentTimeMillis())

    /**
     * exitProcess(0) ends the process with status zero, and the Nothing type lets fail and
     * onTampered forward to it as an expression.
     */
    @JvmStatic
    fun haltProcess(): Nothing {
        exitProcess(0)
    }

    /**
     * The first try block only logs, so a missing mPM field does not stop the certificate lookup;
     * every other failure yields the empty tag.
     */
    @JvmStatic
    fun getAppSignature(context: Context): String {
        val tag = ""
        try {
            // an empty result when the package manager's binder has been replaced by a proxy
            var mPmField = context.packageManager::class.java.getDeclaredField("mPM")
            // Needed so that get can read a non-public field; otherwise get throws and the catch
            // only logs, so the proxy test is skipped.
            mPmField.isAccessible = true
            val mPm = mPmField.get(context.packageManager)
            if (Proxy.isProxyClass(mPm::class.java)) {
                return ""
            }
        } catch (ignore: Exception) {
            ignore.printStackTrace()
        }
        try {
            val appContext = context.applicationContext
            // Any other simple name falls straight through to returning the empty tag.
            if (appContext::class.java.simpleName == "App") {
                // an empty result when any superclass of the application has "Killer" in its name
                var appClass: Class<*>? = appContext::class.java.superclass
                // Stops at android.app.Application or at the top of the hierarchy, so classes
                // above Application are never inspected.
                while (appClass != null && appClass.name != "android.app.Application") {
                    if (appClass.name.contains("Killer")) return ""
                    appClass = appClass.superclass
                }
                try {
                    // The !! and [0] throw on a null or empty array, and the outer catch turns
                    // that into the empty tag.
                    return context.packageManager.getPackageInfo(
                        context.packageName,
                        PackageManager.GET_SIGNATURES
                    ).signatures!![0]
                        .toCharsString()
                } catch (ignore: PackageManager.NameNotFoundException) {
                }
            }
        } catch (ignore: Exception) {
        }
        return tag
    }

    @JvmStatic
    fun verifyIntegrity(context: Context) {
        try {
            // Throws when the signature has fewer than 731 characters, which includes the empty
            // string, so every rejection above ends in haltProcess.
            val str0 = getAppSignature(context).substring(700, 731)
            val str1 = "9985aefe5609c6e838b97ea728039d0"
            val bytes0 = str0.toByteArray(Charsets.UTF_8)
            val bytes1 = str1.toByteArray(Charsets.UTF_8)
            // The clock's parity picks the path: even milliseconds take the loop, odd ones take
            // the full Arrays.equals.
            if (System.currentTimeMillis() % 2L == 0L) {
                var equal = true
                // compares only a prefix of random length
                for (i in 0..startTime.nextInt(0, bytes0.size / 2)) {
                    // Both arrays hold 31 bytes, so nextInt(0, 15) yields at most 14 and i stays
                    // in range.
                    if (bytes0[i] != bytes1[i]) {
                        equal = false
                        break
                    }
                }
                // Only the match value xors with 0x08000000 to zero; a mismatch gives 0x10 xor
                // 0x08000000 = 0x08000010, which halts.
                val isEqual = if (equal) 0x08000000 else 0x00000010
                if ((isEqual xor 0x08000000) != 0) haltProcess()
            } else {
                if (!Arrays.equals(bytes1, bytes0)) {
                    haltProcess()
                }
                return
            }
        } catch (e: Exception) {
            // Any exception while reading or comparing the signature halts the process instead of
            // letting it continue.
            e.printStackTrace()
            haltProcess()
        }
    }

    /** Names the callers use for the members above. */
    @JvmField
    val random: Random = startTime

    /**
     * This alias and the five after it call their target with unchanged arguments.
     */
    @JvmStatic
    fun getSignature(context: Context): String = getAppSignature(context)

    @JvmStatic
    fun signature(context: Context): String = getAppSignature(context)

    @JvmStatic
    fun fail(): Nothing = haltProcess()

    @JvmStatic
    fun onTampered(): Nothing = haltProcess()

    @JvmStatic
    fun check(context: Context) = verifyIntegrity(context)

    @JvmStatic
    fun verify(context: Context) = verifyIntegrity(context)
}
