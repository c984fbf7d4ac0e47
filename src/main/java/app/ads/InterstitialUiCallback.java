/*
 * Receives the AdMob init result and posts a WhereCondition carrying that result, the interstitial
 * holder, the activity and the callbacks onto the activity's UI thread.
 */
package app.ads;

import ads.video.InterstitialAdCallbacks;

import android.app.Activity;

import com.zjsoft.admob.AdmobInitListener;

public final class InterstitialUiCallback implements AdmobInitListener {
    public final Activity activity;
    public final InterstitialAdHolder loader;
    public final InterstitialAdCallbacks listener;

    public InterstitialUiCallback(Activity activity, InterstitialAdHolder interstitialAdHolder, InterstitialAdCallbacks interstitialListener) {
        this.activity = activity;
        this.loader = interstitialAdHolder;
        this.listener = interstitialListener;
    }

    @Override
    public final void onInitResult(boolean inited) {
        InterstitialAdCallbacks interstitialListener = this.listener;
        InterstitialAdHolder interstitialAdLoader = this.loader;
        Activity activity2 = this.activity;
        // Both true and false results are posted; nothing here acts on the value itself.
        activity2.runOnUiThread(new WhereCondition(inited, interstitialAdLoader, activity2, interstitialListener));
    }
}
