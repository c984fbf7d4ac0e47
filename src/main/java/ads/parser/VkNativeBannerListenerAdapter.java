/*
 * Serves a banner slot with a VK native ad. The flow matches the banner adapter: load reads the
 * slot id and layouts, builds the ad with autoplay set to 0, attaches a callback and starts the
 * request. The callback passes failures, shows and clicks to the mediation banner listener, and
 * only logs video play, pause and completion. On a successful load, getVkAdView reads the native
 * data from the ad holder, fills the content layout with text and a media view, registers it with
 * the ad and wraps it in a root layout. The ad reference is shared by load, the callbacks,
 * getVkAdView and destroy, and the last two lock the adapter.
 */
package ads.parser;

import W8.BannerAdLoader.MediationBannerListener;

import Y8.MediationBannerAdapter;
import Y8.MediationAdapter.MediationAdListener;

import T2.AdRequestParams;

import V8.AdAdapter;
import V8.AdError;
import V8.AdInfo;

import Aa.CrashReporter;

import D3.ChoiceHelper;

import A7.VkMediaView;

import app.ui2.VkAdError;

import y7.VkNativeAd;

import z7.VkNativeData;

import app.media.VkAdLoadError;

import a9.AdUtils;

import habittracker.todolist.tickit.daily.planner.R;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

// =============================================
//     VkNativeBannerListenerAdapter
// =============================================
public final class VkNativeBannerListenerAdapter extends MediationBannerAdapter {

    /**
     * Slot id as text. It must parse as an int for the VK constructor, and it appears in AdInfo
     * and describe.
     */
    public String slotId;
    public AdRequestParams adConfig;
    /**
     * A VkNativeAd is used here even though the adapter fills a banner slot. The field is nulled
     * by destroy, after which getVkAdView returns null.
     */
    public VkNativeAd nativeBanner;
    public int adChoicesPosition = 0;
    /**
     * The layout ids and the ad-choices position apply unless the request extras override them.
     */
    public int layoutId = R.layout.dynamic_banner_ad_view;
    public int rootLayoutId = R.layout.dynamic_cre_root_ad_view;

    @Override
    public void load(final Activity activity, AdAdapter adConf, final MediationAdListener listener) {
        ChoiceHelper.logDebug("VKNativeBanner:load");
        // A missing activity or request config reports a failure and returns before any VK object
        // is built.
        if (activity == null || adConf.adConfig == null) {
            AdError adError = new AdError("VKNativeBanner:Please check params is right.");
            ((MediationBannerListener) listener).onAdLoadFailed(activity, adError);
            return;
        }

        InterstitialIds.initialize();

        try {

            this.adConfig = adConf.adConfig;

            // Absent keys keep their defaults; for example, extras holding only
            // ad_choices_position=2 keep both default layouts.
            if (this.adConfig.extras != null) {
                layoutId = ((Bundle) this.adConfig.extras).getInt("layout_id", R.layout.dynamic_banner_ad_view);
                adChoicesPosition = ((Bundle) this.adConfig.extras).getInt("ad_choices_position", 0);
                rootLayoutId = ((Bundle) this.adConfig.extras).getInt("root_layout_id", R.layout.dynamic_cre_root_ad_view);
            }

            slotId = (String) adConfig.id;
            nativeBanner = new VkNativeAd(Integer.parseInt(slotId), activity.getApplicationContext());
            // Autoplay is set to 0 on both the ad settings and its media parameters, unlike the
            // value 1 used by the VK banner adapter.
            nativeBanner.settings.autoPlayMode = 0;
            nativeBanner.settings.mediaParams.autoPlayMode = 0;
            nativeBanner.adChoicesPosition = adChoicesPosition;
            final MediationBannerListener bannerListener = (MediationBannerListener) listener;
            // Every callback receives the ad too, but they all use the adapter's fields instead.
            nativeBanner.listener = new VkNativeAd.Listener() {
                @Override
                public void onNoAd(VkAdLoadError error, VkNativeAd ad) {
                    // The error must be a VkAdError for the cast to read its code and message; the
                    // message is sent to the listener and also logged.
                    AdError adError = new AdError("VKNativeBanner:onNoAd errorCode:" + ((VkAdError) error).code + " " + ((VkAdError) error).message + "");
                    bannerListener.onAdLoadFailed(activity, adError);
                    CrashReporter.getInstance().logInfo("VKNativeBanner:onNoAd errorCode:" + ((VkAdError) error).code + " " + ((VkAdError) error).message + "");
                }

                @Override
                public void onLoad(VkNativeData data, VkNativeAd ad) {
                    // getVkAdView reads the data from nativeBanner's holder, not from the data
                    // argument.
                    View adView = getVkAdView(activity);
                    if (adView != null) {
                        // The banner format tag NB is used here, the same tag as the VK banner
                        // adapter.
                        bannerListener.onAdLoad(activity, adView, new AdInfo("VK", "NB", slotId));
                        CrashReporter.getInstance().logInfo("VKNativeBanner:onLoad");
                    } else {
                        AdError adError = new AdError("VKNativeBanner:getAdView failed");
                        bannerListener.onAdLoadFailed(activity, adError);
                    }
                }

                @Override
                public void onShow(VkNativeAd ad) {
                    CrashReporter.getInstance().logInfo("VKNativeBanner:onShow");
                    // The impression is tied to VK's show event, not to the moment the view is
                    // returned.
                    bannerListener.onAdImpression(activity);
                }

                @Override
                public void onClick(VkNativeAd ad) {
                    CrashReporter.getInstance().logInfo("VKNativeBanner:onClick");
                    bannerListener.onAdClick(activity, new AdInfo("VK", "NB", slotId));
                }

                @Override
                public void onVideoComplete(VkNativeAd ad) {
                    // The three video callbacks only log; nothing is forwarded to the mediation
                    // listener.
                    ChoiceHelper.logDebug("VKNativeBanner:onVideoComplete");
                }

                @Override
                public void onVideoPause(VkNativeAd ad) {
                    ChoiceHelper.logDebug("VKNativeBanner:onVideoPause");
                }

                @Override
                public void onVideoPlay(VkNativeAd ad) {
                    ChoiceHelper.logDebug("VKNativeBanner:onVideoPlay");
                }
            };
            // This starts an asynchronous request whose outcome comes through the callback set
            // above.
            nativeBanner.load();
        } catch (Throwable error) {
            // A bad slot id or a malformed config ends here as one generic failure, and the cause
            // goes to the crash log.
            AdError adError = new AdError("VKNativeBanner:load exception, please check log");
            ((MediationBannerListener) listener).onAdLoadFailed(activity, adError);
            CrashReporter.getInstance().logError(error);
        }
    }

    /**
     * Synchronized against destroy. Returns the wrapped root view, or null when the ad is gone,
     * when the joined text is blank, or when any step throws, including missing native data.
     */
    private synchronized View getVkAdView(Context context) {
        View nativeAdView = null;
        if (nativeBanner != null) {
            try {
                String title = "";
                String body = "";
                // Native data comes from the holder, not from the onLoad argument.
                VkNativeData VKNativeData = nativeBanner.adHolder == null ? null : nativeBanner.adHolder.getNativeData();

                title += VKNativeData.title;
                body += VKNativeData.description;

                // One check covers both fields: a title "Sale" with an empty description is
                // accepted.
                if (!AdUtils.isBlank(title + body)) {
                    // Inflated with no parent because it is attached to the root container below.
                    View adView = LayoutInflater.from(context).inflate(layoutId, null);

                    TextView adTitle = adView.findViewById(R.id.tv_title);
                    TextView adBody = adView.findViewById(R.id.tv_advertiser);
                    Button adAction = adView.findViewById(R.id.tv_install);
                    ImageView adIcon = adView.findViewById(R.id.iv_icon);
                    // The icon slot is hidden and the media view takes its place inside the image
                    // container.
                    adIcon.setVisibility(View.GONE);
                    LinearLayout imageContainer = adView.findViewById(R.id.ll_image);
                    imageContainer.setVisibility(View.VISIBLE);

                    adTitle.setText(VKNativeData.title);
                    adBody.setText(VKNativeData.description);
                    adAction.setText(VKNativeData.ctaText);

                    VkMediaView mediaView = new VkMediaView(context);
                    Resources resources = context.getResources();
                    // A single dimension sets both the width and the height of the media view.
                    int size = resources.getDimensionPixelSize(R.dimen.ad_ad_icon_min_height);
                    imageContainer.addView(mediaView, new LinearLayout.LayoutParams(size, size));

                    List<View> viewList = new ArrayList<>();
                    viewList.add(adTitle);
                    viewList.add(adBody);
                    viewList.add(adAction);
                    viewList.add(mediaView);

                    // The content view plus title, body, button and media view are handed to the
                    // VK ad.
                    nativeBanner.registerView(adView, viewList);

                    // The root layout holds the content view, and the root is what onLoad passes
                    // to the listener.
                    nativeAdView = LayoutInflater.from(context).inflate(rootLayoutId, null);
                    LinearLayout contentContainer = nativeAdView.findViewById(R.id.ll_ad_content);
                    contentContainer.addView(adView);
                }
            } catch (Throwable ex) {
                CrashReporter.getInstance().logError(ex);
            }
        }
        return nativeAdView;
    }

    @Override
    public void destroy(Activity activity) {
        // Shares the monitor with getVkAdView, so teardown cannot overlap a view build.
        synchronized (this) {
            try {
                if (nativeBanner != null) {
                    // The callback is cleared first so that later VK events have nothing to call.
                    nativeBanner.listener = null;
                    nativeBanner = null;
                }
            } catch (Throwable throwable) {
                CrashReporter.getInstance().logError(throwable);
            }
        }
    }

    @Override
    public String describe() {

        // This uses the same label as the VK banner adapter, so the two are distinguished only by
        // slot id.
        return "VKNativeBanner@" + slotId;
    }
}
