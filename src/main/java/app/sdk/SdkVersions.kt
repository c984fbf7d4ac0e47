/*
 * Answers whether the device runs Android S or later, and touches SdkExtensions versions when the
 * object first loads.
 */
package app.sdk

import android.annotation.SuppressLint
import android.os.Build
import android.os.ext.SdkExtensions

/**
 * Provide convenience methods for the current API level.
 */
@SuppressLint("NewApi")
object SdkVersions {

    /**
     * Returns whether the API level is at least S.
     *
     * @return `true` if the device is using S or later SDK.
     */
    fun isAtLeastS(): Boolean {
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                return false
            }
            val codeName = Build.VERSION.CODENAME
            // On an R device, a pre-release codename that sorts at or after "S" counts as S. For
            // example, codename "S" returns true, while "REL" always returns false.
            if ("REL" != codeName && codeName.uppercase().compareTo("S".uppercase()) >= 0) {
                return true
            }
            return false
        }
        return true
    }

    object SdkExtensionHelper {
        fun getExtensionVersion(extensionId: Int): Int =
            SdkExtensions.getExtensionVersion(extensionId)
    }

    /**
     * Runs on first use of SdkVersions. Each call is guarded by R or later, the level where
     * SdkExtensions is available.
     */
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensionHelper.getExtensionVersion(Build.VERSION_CODES.R)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensionHelper.getExtensionVersion(Build.VERSION_CODES.S)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensionHelper.getExtensionVersion(Build.VERSION_CODES.TIRAMISU)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensionHelper.getExtensionVersion(1000000)
        }
    }
}
