/*
 * Does for DetailAdSlot what ActivityAdClickListener does for ActivityAdSlot. When a non-null ad
 * view arrives, it stores the view and the current time in the slot and runs the SwitchSupplier
 * callback. Null views, shown events and failures change nothing.
 */
package app.ads2

import android.content.Context
import android.view.View
import ads.model.AdError
import ads.core.AdEventListener
import ads.model.AdInfo
import app.callbacks.SwitchSupplier
import app.session.IapManager

class DetailAdClickListener(
    holder: DetailAdSlot,
    callback: SwitchSupplier
): AdEventListener
{
    val holder: DetailAdSlot = holder
    val callback: SwitchSupplier = callback


    override fun onAdClicked(adInstance: View?, adPayload: AdInfo)
    {
        IapManager.decodeString("", "")
        if (adInstance != null)
        {
            holder.showTimeMs = System.currentTimeMillis()
            holder.adView = adInstance
            this.callback.create()
        }
    }

    override fun onAdShown(context: Context, adPayload: AdInfo)
    {
        IapManager.decodeString("", "")
    }


    override fun onAdFailed(errorDetails: AdError) {}
}
