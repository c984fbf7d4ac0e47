/*
 * Receives the AdMob init result and posts a RewardedAdLoadRunnable carrying it, the rewarded
 * holder, the activity and the video callbacks onto the activity's UI thread.
 */
package app.ads;

import ads.video.VideoAdCallbacks;

import android.app.Activity;

import com.zjsoft.admob.AdmobInitListener;

public final class UiThreadAdCallback implements AdmobInitListener {
    public final Activity activity;
    public final RewardedAdHolder loader;
    public final VideoAdCallbacks listener;

    public UiThreadAdCallback(Activity activity, RewardedAdHolder rewardedAdHolder, VideoAdCallbacks videoAdCallbacks) {
        this.activity = activity;
        this.loader = rewardedAdHolder;
        this.listener = videoAdCallbacks;
    }

    @Override
    public final void onInitResult(boolean inited) {
        VideoAdCallbacks videoAdListener = this.listener;
        RewardedAdHolder rewardedAdLoader = this.loader;
        Activity activity3 = this.activity;
        // runOnUiThread runs the task at once if called on the UI thread, otherwise queues it.
        activity3.runOnUiThread(new RewardedAdLoadRunnable(inited, rewardedAdLoader, activity3, videoAdListener));
    }
}
