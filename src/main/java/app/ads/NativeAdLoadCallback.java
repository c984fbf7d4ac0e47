/*
 * Forwards an interstitial ad's paid-event value to the AdMob helper's logPaidEvent, together with
 * the holder's unit id, tag, placement and the response id of the current ad.
 */
package app.ads;

import com.my.target.S_2;

import android.content.Context;

public final class NativeAdLoadCallback implements n4.s_2, S_2.d_2 {
    public final Object context;
    public final Object holder;

    public NativeAdLoadCallback(Object context, Object holder) {
        this.context = context;
        this.holder = holder;
    }

    @Override
    public void j(n4.j_2 adValue) {
        InterstitialAdHolder interstitialAdLoader = (InterstitialAdHolder) this.holder;
        String adUnitId = interstitialAdLoader.adUnitId;
        A4.a_2 interstitialAd = interstitialAdLoader.interstitialAd;
        String responseId = null;
        // The response id stays null when the holder has no ad yet or the ad has no response info.
        n4.v_2 responseInfo = interstitialAd != null ? interstitialAd.getResponseInfo() : null;
        if (responseInfo != null) {
            responseId = responseInfo.a();
        }
        String placement = interstitialAdLoader.placement;
        com.zjsoft.admob.AdmobUtils.logPaidEvent((Context) this.context, adValue, adUnitId, responseId, interstitialAdLoader.tag, placement);
    }
}
