/*
 * Sends a native-ad request and keeps the returned ad so later click and impression reports can
 * use it. requestNativeAd builds the query, passes it to SomaHttpFunction, and on success wraps
 * the bean in a SomaNativeResponse and hands it to the shared listener wrapper. Until a request
 * succeeds, both report methods return without doing anything.
 */
package net.galdelio.ad.api.nativead;

import android.content.Context;

import com.google.gson.Gson;

import net.galdelio.ad.api.SomaSdk;
import net.galdelio.ad.api.base.SomaBaseResponse;
import net.galdelio.ad.api.listener.NetRequestListener;
import net.galdelio.ad.api.model.SomaNativeAdBean;
import net.galdelio.ad.api.utils.SomaHttpFunction;

/**
 * the native ad request url and business logic processing
 */
public class SomaNativeAdRequest {
    public Context mContext;
    public SomaNativeResponse nativeResponse;

    /**
     * For adSpace "123" this yields
     * "adspace=123&format=native&dimension=full_320x480&googlednt=false" followed by the SDK's
     * common parameters.
     */
    private String getRequestParams(String adSpace) {
        StringBuilder params = new StringBuilder();
        params.append("adspace=").append(adSpace)
                .append("&format=native")
                .append("&dimension=full_320x480")
                .append("&googlednt=false")
                .append(SomaSdk.getCommonRequetParams());
        return params.toString();
    }

    /**
     * jump to the landing page and report the click trackers of the ad
     */
    public void reportClickTrackers() {
        SomaBaseResponse response = this.nativeResponse;
        if (response == null) return;
        // Uses the context saved by requestNativeAd; opens the landing page before the click
        // trackers are reported.
        response.jumpToLandingPage(this.mContext);
        this.nativeResponse.reportClickTrackers();
    }

    /**
     * report the impress trackers of the ad
     */
    public void reportImpressTrackers() {
        SomaBaseResponse response = this.nativeResponse;
        if (response == null) return;
        response.reportImpressTrackers();
    }

    public void requestNativeAd(Context context, String adSpace) {
        // Stored so reportClickTrackers can open the landing page later.
        this.mContext = context;
        SomaHttpFunction.request(context, this.getRequestParams(adSpace), new NetRequestListener() {
            @Override
            public void onSuccess(String ad) {
                Gson gson = new Gson();
                SomaNativeAdBean nativeAdBean = gson.b(ad, SomaNativeAdBean.class);
                // Overwrites any earlier ad, so later reports apply to the newest one.
                nativeResponse = new SomaNativeResponse(nativeAdBean);
                SomaSdk.getSomaListenerWrapper().onNativeAdLoaded(nativeResponse);
            }

            @Override
            public void onError(String error) {
                // nativeResponse is left as it was, so an earlier ad still answers reports.
                SomaSdk.getSomaListenerWrapper().onNativeAdFail(error);
            }
        });
    }
}
