// Stand-in for the consent SDK (User Messaging Platform), not served by any registry: no
// consent server is asked; every request answers that no consent is required and no form is
// available.
package com.google.android.ump

import android.content.Context

object UserMessagingPlatform {

    private var information: ConsentInformation? = null

    @JvmStatic
    @Synchronized
    fun getConsentInformation(context: Context): ConsentInformation =
        information ?: LocalConsentInformation().also { information = it }

    private class LocalConsentInformation : ConsentInformation {
        private var status = ConsentInformation.ConsentStatus.UNKNOWN

        override fun requestConsentInfoUpdate(
            activity: android.app.Activity,
            params: ConsentRequestParameters,
            onSuccess: ConsentInformation.OnConsentInfoUpdateSuccessListener,
            onFailure: ConsentInformation.OnConsentInfoUpdateFailureListener
        ) {
            status = ConsentInformation.ConsentStatus.NOT_REQUIRED
            onSuccess.onConsentInfoUpdateSuccess()
        }

        override fun getConsentStatus(): Int = status

        override fun isConsentFormAvailable(): Boolean = false
    }
}
