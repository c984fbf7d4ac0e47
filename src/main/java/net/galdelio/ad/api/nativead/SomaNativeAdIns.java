package net.galdelio.ad.api.nativead;

import android.content.Context;

import net.galdelio.ad.api.SomaSdk;
import net.galdelio.ad.api.listener.NativeAdListener;

/**
 * The main class of native ad
 * request and client jump operation
 */
public class SomaNativeAdIns {
    public String adSpace;
    public Context context;
    public SomaNativeAdRequest request = new SomaNativeAdRequest();

    /**
     * The primary constructor of native ad class
     */
    public SomaNativeAdIns(Context context, String adSpace, NativeAdListener listener) {
        this.context = context;
        this.adSpace = adSpace;
        // The listener is set on the SDK-wide wrapper rather than kept on this instance, and that
        // wrapper receives the load and fail callbacks.
        SomaSdk.getSomaListenerWrapper().setNativeAdListener(listener);
    }

    /**
     * This clears the listener and drops the request, so later report and request calls do nothing
     * because of their null checks.
     */
    public void destroy() {
        SomaSdk.getSomaListenerWrapper().setNativeAdListener(null);
        this.context = null;
        this.request = null;
    }

    /**
     * report the click tracker of ad and jump to the landing page
     */
    public void reportClick() {
        if (this.request != null) {
            this.request.reportClickTrackers();
        }
    }

    /**
     * report the impression tracker of ad
     */
    public void reportImpression() {
        if (this.request != null) {
            this.request.reportImpressTrackers();
        }
    }

    public void requestAd() {
        if (this.request != null) {
            this.request.requestNativeAd(this.context, this.adSpace);
        }
    }
}
