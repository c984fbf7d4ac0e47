/*
 * Relays mediation events to the VideoAdLoader that owns this object. Each callback first tells
 * the loader's current platformAd, when one exists, and then the app-facing videoListener. A
 * failure moves the loader on to its next queued request, so repeated failures walk through the
 * request list one entry at a time. Completion and click events reset the loader's request state
 * before the listener hears of them. All shared state lives on the loader, so a callback sees
 * whatever platformAd and listener the loader holds when it fires.
 */
package ads.video;

import android.content.Context;
import android.view.View;

import ads.listener.VideoAdListener;
import ads.model.AdError;
import ads.model.AdInfo;
import Y8.MediationAdapter.MediationAdListener;

import Aa.CrashReporter;

import app.reward.RewardTracker;

public final class VideoAdCallbacks implements MediationAdListener {

    public final VideoAdLoader loader;

    public VideoAdCallbacks(VideoAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onAdCompleted(Context context, AdInfo info) {
        final VideoAdLoader loader = this.loader;
        if (loader.platformAd != null) loader.platformAd.onCompleted(context);
        if (loader.videoListener != null) {
            // The request state is reset before the listener is told of the load.
            loader.resetRequest();
            loader.videoListener.onAdLoaded(info);
        }
        // finishRequest runs even when no listener remains, for example after notifyFailed has
        // cleared it.
        loader.finishRequest(context);
    }

    @Override
    public final void onAdClosed(Context context) {
        final VideoAdListener listener = loader.videoListener;
        if (listener != null) listener.onAdClosed();
    }

    @Override
    public final void onAdShown(Context context) {
        if (loader.platformAd != null) loader.platformAd.onShown(context);
    }

    @Override
    public final void onAdClicked(Context context, View view, AdInfo info) {
        final VideoAdLoader loader = this.loader;
        if (loader.platformAd != null) loader.platformAd.onClicked(context);
        if (loader.videoListener != null) {
            // The request state is reset before the listener is told, the same order as in
            // onAdCompleted.
            loader.resetRequest();
            loader.videoListener.onAdShown(context, info);
        }
    }

    @Override
    public final void onAdFailed(Context context, AdError error) {
        // Each failure is logged to CrashReporter first, even when no ad or listener is left to
        // inform.
        CrashReporter.getInstance().logInfo(error.toString());

        final VideoAdLoader loader = this.loader;
        if (loader.platformAd != null) loader.platformAd.onFailed(context, error.toString());

        // Tries the next queued request. Once the queue is used up, pollRequest returns null and
        // requestNext reports the final failure to the listener.
        loader.requestNext(loader.pollRequest());
    }

    @Override
    public final void onAdRewardEarned(Context context) {
        final VideoAdLoader loader = this.loader;
        // The reward is reported only when both an ad and a context are present. The listener
        // below is told in either case.
        if (loader.platformAd != null && context != null) {
            RewardTracker rewardTracker = RewardTracker.getInstance();
            // -1 means the state has not been loaded yet
            if (rewardTracker.enabledState == -1) {
                rewardTracker.loadEnabledState();
            }
            // An enabledState of 0 suppresses the report; any other value lets it through.
            if (rewardTracker.enabledState != 0) {
                RewardTracker.getInstance().report(context, loader.platformAd.getPlacement(), "reward");
            }
        }
        if (loader.videoListener != null) {
            loader.videoListener.onAdRewardEarned();
        }
    }
}
