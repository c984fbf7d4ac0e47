/*
 * Receives init, banner, interstitial and native ad events and relays each to the listener
 * registered for that kind, on the main thread. Each kind has one slot, filled by its setter;
 * setting it again replaces the previous listener, and setting null stops delivery. Each relay
 * posts a Runnable to mHandler, so events may be fired from any thread. Events that arrive while
 * the slot is empty are dropped, not queued.
 */
package net.galdelio.ad.api.listener;

import android.os.Handler;
import android.os.Looper;

import net.galdelio.ad.api.nativead.SomaNativeResponse;

public class SomaListenerWrapper implements BannerAdListener, InterstitialAdListener, NativeAdListener, InitResultListener {
    public InitResultListener initResultListener;
    public BannerAdListener bannerAdListener;
    public InterstitialAdListener interstitialAdListener;
    public NativeAdListener nativeAdListener;
    /**
     * Bound to the main looper, so every relayed callback runs on the UI thread whatever thread
     * raised the event.
     */
    public Handler mHandler;

    public SomaListenerWrapper() {
        this.mHandler = new Handler(Looper.getMainLooper());
    }

    public void setInitResultListener(InitResultListener initResultListener) {
        this.initResultListener = initResultListener;
    }

    public void setBannerAdListener(BannerAdListener bannerAdListener) {
        this.bannerAdListener = bannerAdListener;
    }

    public void setInterstitialAdListener(InterstitialAdListener interstitialAdListener) {
        this.interstitialAdListener = interstitialAdListener;
    }

    public void setNativeAdListener(NativeAdListener nativeAdListener) {
        this.nativeAdListener = nativeAdListener;
    }

    @Override
    public void onInitSuccess() {
        // The slot is checked before posting and again inside run, because a destroy can clear it
        // in between; without the second check that case would throw NullPointerException. The
        // event goes to whichever listener holds the slot when run executes, which may be a
        // replacement.
        if (null != mHandler && null != initResultListener) mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (null != initResultListener) initResultListener.onInitSuccess();
            }
        });
    }

    @Override
    public void onInitFailed(String errMsg) {
        // The Runnable captures errMsg, so the message still reaches the listener after this
        // method has returned.
        if (null != mHandler && null != initResultListener) mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (null != initResultListener) initResultListener.onInitFailed(errMsg);
            }
        });
    }

    @Override
    public void onBannerAdPresent() {
        if (null != mHandler && null != bannerAdListener) mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (null != bannerAdListener) bannerAdListener.onBannerAdPresent();
            }
        });
    }

    @Override
    public void onBannerAdFailed(String errMsg) {
        if (null != mHandler && null != bannerAdListener) mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (null != bannerAdListener) bannerAdListener.onBannerAdFailed(errMsg);
            }
        });
    }

    @Override
    public void onBannerAdClick() {
        // Delivery is asynchronous: SomaBannerAdView starts click reporting straight after this
        // call, without waiting for the listener.
        if (null != mHandler && null != bannerAdListener) mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (null != bannerAdListener) bannerAdListener.onBannerAdClick();
            }
        });
    }

    @Override
    public void onInterstitialLoaded() {
        // All interstitial events share one slot, so loaded, failed, shown, clicked and dismissed
        // all reach the most recently set interstitial listener.
        if (null != mHandler && null != interstitialAdListener) mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (null != interstitialAdListener) interstitialAdListener.onInterstitialLoaded();
            }
        });
    }

    @Override
    public void onInterstitialFailed(String errMsg) {
        if (null != mHandler && null != interstitialAdListener) mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (null != interstitialAdListener)
                    interstitialAdListener.onInterstitialFailed(errMsg);
            }
        });
    }

    @Override
    public void onInterstitialClicked() {
        if (null != mHandler && null != interstitialAdListener) mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (null != interstitialAdListener) interstitialAdListener.onInterstitialClicked();
            }
        });
    }

    @Override
    public void onInterstitialShown() {
        if (null != mHandler && null != interstitialAdListener) mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (null != interstitialAdListener) interstitialAdListener.onInterstitialShown();
            }
        });
    }

    @Override
    public void onInterstitialDismissed() {
        if (null != mHandler && null != interstitialAdListener) mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (null != interstitialAdListener) interstitialAdListener.onInterstitialDismissed();
            }
        });
    }

    @Override
    public void onNativeAdLoaded(final SomaNativeResponse adBean) {
        // Only the adBean reference is captured; the listener gets the same object when the
        // Runnable runs.
        if (null != mHandler && null != nativeAdListener) mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (null != nativeAdListener) nativeAdListener.onNativeAdLoaded(adBean);
            }
        });
    }

    @Override
    public void onNativeAdFail(final String errMsg) {
        if (null != mHandler && null != nativeAdListener) mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (null != nativeAdListener) nativeAdListener.onNativeAdFail(errMsg);
            }
        });
    }

}
