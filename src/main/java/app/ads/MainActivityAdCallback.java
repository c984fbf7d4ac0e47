/*
 * Receives the AdMob init result for the main screen and posts a MainPageAdLoadRunnable carrying
 * it, the main-page holder, the activity and the native listener onto the activity's UI thread.
 */
package app.ads;

import ads.video.MediationNativeListener;

import com.zjsoft.admob.AdmobInitListener;

import habittracker.todolist.tickit.daily.planner.feature.main.MainActivity;

public final class MainActivityAdCallback implements AdmobInitListener {
    public final MainActivity activity;
    public final MainPageAdHolder loader;
    public final MediationNativeListener listener;

    public MainActivityAdCallback(MainActivity mainActivity, MainPageAdHolder adHolder, MediationNativeListener mediationNativeListener) {
        this.activity = mainActivity;
        this.loader = adHolder;
        this.listener = mediationNativeListener;
    }

    @Override
    public final void onInitResult(boolean inited) {
        MediationNativeListener mediationNativeListener = this.listener;
        MainPageAdHolder adHolder = this.loader;
        MainActivity mainActivity = this.activity;
        // runOnUiThread runs the task immediately when already on the UI thread and queues it
        // otherwise; true and false results are both posted.
        mainActivity.runOnUiThread(new MainPageAdLoadRunnable(inited, adHolder, mainActivity, mediationNativeListener));
    }
}
