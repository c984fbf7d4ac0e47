/*
 * Receives the AdMob init result and posts an AdLoadRunnable to the activity's UI thread, choosing
 * the banner or native variant from kind. kind 0 casts the target to DateRange and posts with kind
 * 0; any other value casts to BillingResultHandler and posts with kind 1, so kind 5 behaves like
 * 1.
 */
package app.ads;

import ads.base.MediationBannerAdapter;
import ads.video.MediationBannerListener;

import android.app.Activity;

import com.zjsoft.admob.AdmobInitListener;

public final class SwitchedUiAdCallback implements AdmobInitListener {
    public final int kind;
    public final Activity activity;
    public final MediationBannerAdapter target;
    public final MediationBannerListener listener;

    public SwitchedUiAdCallback(Activity activity2, MediationBannerAdapter mediationBannerAdapter, MediationBannerListener mediationBannerListener, int kind) {
        this.kind = kind;
        this.activity = activity2;
        this.target = mediationBannerAdapter;
        this.listener = mediationBannerListener;
    }

    @Override
    public final void onInitResult(boolean inited) {
        switch (this.kind) {
            case 0:
                MediationBannerListener mediationBannerListener2 = this.listener;
                // The cast happens here, before posting, so a target of the wrong type throws in
                // onInitResult on the caller's thread.
                DateRange dateRange = (DateRange) this.target;
                Activity activity3 = this.activity;
                activity3.runOnUiThread(new AdLoadRunnable(inited, dateRange, activity3, mediationBannerListener2, 0));
                return;
            default:
                MediationBannerListener mediationBannerListener = this.listener;
                BillingResultHandler billingResultHandler = (BillingResultHandler) this.target;
                Activity activity2 = this.activity;
                activity2.runOnUiThread(new AdLoadRunnable(inited, billingResultHandler, activity2, mediationBannerListener, 1));
                return;
        }
    }
}
