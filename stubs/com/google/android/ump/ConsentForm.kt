// Stand-in for the consent SDK's consent form (see UserMessagingPlatform), not served by any
// registry; the stand-in never offers one.
package com.google.android.ump

import android.app.Activity

interface ConsentForm {

    fun show(activity: Activity, listener: OnConsentFormDismissedListener)

    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(error: FormError?)
    }
}
