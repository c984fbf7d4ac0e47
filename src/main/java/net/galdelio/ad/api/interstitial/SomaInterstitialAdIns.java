/*
 * Keeps the context and ad space for one interstitial and forwards requestAd and
 * openInterstitialPage to its SomaInterstitialRequest. The constructor puts the caller's listener
 * in the SDK-wide wrapper's single interstitial slot.
 */
package net.galdelio.ad.api.interstitial;

import android.content.Context;

import net.galdelio.ad.api.SomaSdk;
import net.galdelio.ad.api.listener.InterstitialAdListener;

/**
 * 插屏广告
 */
public class SomaInterstitialAdIns {
    public Context context;
    public String adSpace;
    public SomaInterstitialRequest interstitialRequest = new SomaInterstitialRequest();

    public SomaInterstitialAdIns(Context context, String adSpace, InterstitialAdListener interstitialAdListener) {
        this.context = context;
        this.adSpace = adSpace;
        SomaSdk.getSomaListenerWrapper().setInterstitialAdListener(interstitialAdListener);
    }

    public void requestAd() {
        if (null != interstitialRequest)
            interstitialRequest.requestInterstitialAd(context, adSpace);
    }

    public void openInterstitialPage() {
        if (null != interstitialRequest)
            interstitialRequest.openInterstitialPage(context);
    }

    /**
     * Afterwards both forwarding methods do nothing, because the request is null. The shared
     * listener slot is cleared even if another instance set it.
     */
    public void destroy() {
        SomaSdk.getSomaListenerWrapper().setInterstitialAdListener(null);
        context = null;
        interstitialRequest = null;
    }
}
