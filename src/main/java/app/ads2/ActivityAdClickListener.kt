/*
 * Connects a rewarded ad request back to its ActivityAdSlot. When a non-null ad view arrives, the
 * slot stores that view and the current time, and the waiting callback runs. A null view leaves
 * the slot untouched, and failures are ignored.
 */
package app.ads2

import android.content.Context
import android.view.View
import ads.model.AdError
import ads.core.AdEventListener
import ads.model.AdInfo
import app.callbacks.LazySourceProvider
import app.session.IapManager

class ActivityAdClickListener(
    holder: ActivityAdSlot,
    callback: LazySourceProvider
): AdEventListener
{
    val holder: ActivityAdSlot = holder
    val callback: LazySourceProvider = callback


    override fun onAdClicked(adInstance: View?, adPayload: AdInfo)
    {
        IapManager.decodeString("", "")
        if (adInstance != null)
        {
            holder.showTimeMs = System.currentTimeMillis()

            holder.adView = adInstance
            this.callback.create()
            return
        }
    }

    override fun onAdShown(context: Context, adPayload: AdInfo) {
        IapManager.decodeString("", "")
    }


    override fun onAdFailed(errorDetails: AdError) {}
}
