/*
 * Loads one AdMob ad on the UI thread after initialization reports back: a banner into a DateRange
 * adapter when kind is 0, or a native ad through a BillingResultHandler adapter otherwise.
 * SwitchedUiAdCallback builds it from an init result and posts it with runOnUiThread. If the
 * inited flag is false, each path reports failure to the listener passed in. If it is true, each
 * path sets up the request and attaches handler objects that receive later load events. An
 * exception thrown while building the request is reported through the adapter's own listener and
 * logged to CrashReporter instead of propagating.
 */
package app.ads;

import ads.base.MediationBannerAdapter;
import ads.model.AdError;
import ads.video.MediationBannerListener;

import Aa.CrashReporter;
import app.util.AppUtils;
import app.utils.DeviceUtils;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbde;
import com.google.android.gms.internal.ads.zzbfc;
import com.google.android.gms.internal.ads.zzbge;

import v4.H1_2;
import v4.W0_2;
import v4.y1_2;

public final class AdLoadRunnable implements Runnable {
    /**
     * 0 selects the banner path; every other value, such as the 1 passed by SwitchedUiAdCallback,
     * selects the native path.
     */
    public final int kind;
    public final boolean initialized;
    /**
     * Cast to DateRange when kind is 0 and to BillingResultHandler otherwise, so a mismatched pair
     * fails with ClassCastException in run before the inited flag is even checked.
     */
    public final MediationBannerAdapter target;
    public final Activity activity;
    public final MediationBannerListener listener;

    public AdLoadRunnable(boolean isInited, MediationBannerAdapter target, Activity activity, MediationBannerListener listener, int kind) {
        this.kind = kind;
        this.initialized = isInited;
        this.target = target;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void run() {
        MediationBannerListener listener = this.listener;
        Activity activity2 = this.activity;
        MediationBannerAdapter target = this.target;
        boolean initialized = this.initialized;
        int kind = this.kind;
        Context context;
        // kind 0 loads a banner view, any other kind a native ad
        switch (kind) {
            case 0:
                DateRange dateRange = (DateRange) target;
                if (initialized) {
                    T2.b_2 adRequestParams = dateRange.adConfig;
                    // A missing adConfig ends this path with throw null, a NullPointerException if
                    // reached; it sits outside the try block below, so it propagates out of run
                    // instead of being reported to a listener.
                    if (adRequestParams == null) {
                        Ja.k_2.k("adConfig");
                        throw null;
                    } else {
                        // The application context is used for the view, the mute checks and the
                        // exception report, while the activity itself is still passed to getAdSize
                        // and the DayRecord listener.
                        context = activity2.getApplicationContext();
                        try {
                            dateRange.adView = new o4.b_2(context);
                            o4.b_2 adView = dateRange.adView;
                            if (adView != null) {
                                adView.setAdSizes(dateRange.getAdSize(activity2));
                            }
                            // The first field of adConfig, cast to String, becomes the adapter's
                            // unit id and is then applied to the view.
                            dateRange.adUnitId = (String) adRequestParams.a;
                            o4.b_2 adView2 = dateRange.adView;
                            if (adView2 != null) {
                                adView2.setAdUnitId(dateRange.adUnitId);
                            }
                            o4.a_2.a_3 requestBuilder = new o4.a_2.a_3();
                            // The SDK is set unmuted only when the app is not muted and the device
                            // is not in silent mode; otherwise the mute state is left as it was.
                            if (!AppUtils.isMuted(context) && !DeviceUtils.isSilentMode(context)) {
                                com.zjsoft.admob.AdmobUtils.setAppMuted(false);
                            }
                            o4.b_2 adView3 = dateRange.adView;
                            if (adView3 != null) {
                                adView3.c(new o4.a_2(requestBuilder));
                            }
                            o4.b_2 adView4 = dateRange.adView;
                            if (adView4 != null) {
                                adView4.setAdListener(new DayRecord(dateRange, activity2, context));
                            }
                            return;
                        } catch (Throwable throwable) {
                            // Exceptions are reported through the adapter's own listener with its
                            // tag, not through the listener field used for the not-inited case,
                            // and use the application context rather than the activity.
                            dateRange.listener.onAdLoadFailed(context, new AdError(dateRange.tag + ":load exception, please check log"));
                            CrashReporter.getInstance().getClass();
                            CrashReporter.log(throwable);
                            return;
                        }
                    }
                } else {
                    listener.onAdLoadFailed(activity2, new AdError(dateRange.tag + ":Admob has not been inited or is initing"));
                    return;
                }
            default:
                BillingResultHandler billingResultHandler = (BillingResultHandler) target;
                if (initialized) {
                    T2.b_2 adRequestParams2 = billingResultHandler.adConfig;
                    if (adRequestParams2 == null) {
                        Ja.k_2.k("adConfig");
                        throw null;
                    } else {
                        Context applicationContext = activity2.getApplicationContext();
                        try {
                            String str = (String) adRequestParams2.a;
                            // Same mute rule as the banner path: unmute only when neither the app
                            // nor the device is silenced.
                            if (!(AppUtils.isMuted(applicationContext) || DeviceUtils.isSilentMode(applicationContext))) {
                                com.zjsoft.admob.AdmobUtils.setAppMuted(false);
                            }
                            billingResultHandler.adUnitId = str;
                            n4.g_2.a_2 builder = new n4.g_2.a_2(applicationContext, str);
                            Context applicationContext2 = activity2.getApplicationContext();
                            // NativeAdLoadHandler receives the adapter with both the application
                            // context and the activity; SQLiteDatabaseHolder is registered with
                            // the application context and the adapter.
                            builder.b(new NativeAdLoadHandler(billingResultHandler, applicationContext2, activity2));
                            builder.c(new SQLiteDatabaseHolder(applicationContext, billingResultHandler));
                            int adChoicesPosition = billingResultHandler.adChoicesPosition;
                            n4.y_2.a_2 videoOptionsBuilder = new n4.y_2.a_2();
                            n4.y_2 videoOptions = new n4.y_2(videoOptionsBuilder);
                            try {
                                // The native options carry the adapter's adChoicesPosition and
                                // default video options; a RemoteException while setting them is
                                // only logged and the load still goes ahead.
                                builder.b.zzo(new zzbge(4, false, -1, false, adChoicesPosition, new y1_2(videoOptions), false, 2, 0, false, 0));
                            } catch (RemoteException e) {
                                z4.k_2.h("Failed to specify native ad options", e);
                            }
                            n4.a_2 requestBuilder2 = new n4.h.a_2();
                            n4.g_2 adLoader = builder.a();
                            W0_2 adRequest = new W0_2(requestBuilder2.a);
                            zzbde.zza(adLoader.a);
                            // When both flags are true, the load is passed to X2.i_2 through
                            // z4.c_2.b.execute and run returns; otherwise the load call is made
                            // directly below.
                            if (((Boolean) zzbfc.zzc.zze()).booleanValue()) {
                                if (((Boolean) v4.t_2.d.c.zzb(zzbde.zzlE)).booleanValue()) {
                                    z4.c_2.b.execute(new X2.i_2(adLoader, adRequest, 2, false));
                                    return;
                                }
                            }
                            try {
                                // A RemoteException from this call is logged and run returns, so
                                // it never reaches the outer catch and no listener is told of the
                                // failure.
                                adLoader.b.zzg(H1_2.a(adLoader.a, adRequest));
                                return;
                            } catch (RemoteException e2) {
                                z4.k_2.e("Failed to load ad.", e2);
                                return;
                            }
                        } catch (Throwable throwable2) {
                            billingResultHandler.listener.onAdLoadFailed(applicationContext, new AdError(billingResultHandler.tag + ":load exception, please check log"));
                            CrashReporter.getInstance().getClass();
                            CrashReporter.log(throwable2);
                            return;
                        }
                    }
                } else {
                    listener.onAdLoadFailed(activity2, new AdError(billingResultHandler.tag + ":Admob has not been inited or is initing"));
                    return;
                }
        }
    }
}
