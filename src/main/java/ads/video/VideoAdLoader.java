/*
 * Loads a video ad by walking a list of ad requests in order. loadAds checks the listener and
 * restarts the index. requestNext creates the platform class named by each request through
 * reflection and loads it with the shared VideoAdCallbacks. When a platform reports failure, those
 * callbacks call requestNext(pollRequest()) again, so the index advances one request per failure
 * until the list runs out. notifyFailed ends a run: it informs the listener once, then clears both
 * the listener and the activity, so later callbacks no longer reach that listener.
 */
package ads.video;

import android.app.Activity;
import android.content.Context;

import ads.listener.AdListener;
import ads.listener.VideoAdListener;
import V8.AdAdapter;
import ads.model.AdError;
import ads.platform.PlatformAd;
import ads.request.AdCollection;

import app.memory.MemoryMonitor;

import habittracker.todolist.tickit.daily.planner.R;

public final class VideoAdLoader extends AdLoaderBase {

    public VideoAdListener videoListener;
    public PlatformAd platformAd;
    /**
     * A single callbacks object is created per loader and passed to every platform ad, so every
     * load reports back to this instance.
     */
    public VideoAdCallbacks adCallbacks = new VideoAdCallbacks(this);
    public Activity activity;

    public final void loadAds(Activity activity, AdCollection adRequestList, boolean gamePlaying) {
        this.activity = activity;
        Context context = activity.getApplicationContext();
        this.gamePlaying = gamePlaying;

        AdListener listener = adRequestList.listener;
        if (listener == null) throw new IllegalArgumentException("VideoAD:requestList.getADListener() == null, please check.");
        if (!(listener instanceof VideoAdListener)) throw new IllegalArgumentException("VideoAD:requestList.getADListener() type error, please check.");

        // Each load restarts from the first request in the new list.
        adIndex = 0;
        this.videoListener = (VideoAdListener) listener;
        adList = adRequestList;

        // On low memory, the run fails before any request is tried.
        if (MemoryMonitor.getInstance().isLowMemory(context)) {
            notifyFailed(new AdError("Free RAM Low, can't load ads."));
            return;
        }

        requestNext(pollRequest());
    }

    public final void notifyFailed(AdError adError) {
        if (videoListener != null) videoListener.onAdFailed(adError);

        videoListener = null;
        activity = null;
    }

    public final void requestNext(AdAdapter ad) {
        // The checks run in a fixed order: activity, then request and removal state, then package
        // configuration. Each failure ends the run through notifyFailed.
        if (activity == null) {
            notifyFailed(new AdError("Context/Activity == null"));
            return;
        }

        Context ctx = activity.getApplicationContext();
        if (ad == null || isAdRemoved(ctx)) {
            notifyFailed(new AdError("load all request, but no ads return"));
            return;
        }

        // The package name must match the config_settings string resource. The listener is
        // notified before the exception reaches the caller.
        if (!ctx.getPackageName().equals(ctx.getString(R.string.config_settings))) {
            notifyFailed(new AdError("ad config error, please check."));
            throw new RuntimeException("Ad config error, please check package name.");
        }

        String className;
        // A request with no className returns without loading anything and without notifying the
        // listener.
        if ((className = ad.className) != null) try {
            // Any previous platform ad is released before a new instance replaces it.
            if (platformAd != null) {
                platformAd.release(activity);
            }
            platformAd = (PlatformAd) Class.forName(className).newInstance();
            platformAd.load(activity, ad, adCallbacks);
            if (platformAd != null) {
                platformAd.initAd(ctx);
            }
        } catch (Exception e) {
            e.printStackTrace();
            notifyFailed(new AdError("ad type or ad request config set error, please check."));
        }
    }

    /**
     * The index is advanced after each read. With two requests, successive calls return entry 0,
     * then entry 1, then null. A null or empty list also yields null.
     */
    public final AdAdapter pollRequest() {
        return adList == null ? null
                : adList.size() <= 0 || adIndex >= adList.size() ? null : adList.get(adIndex++);
    }
}
