/*
 * Adapts a VK native ad to the mediation native interface as a card view. load checks its inputs,
 * reads the layout, ad-choices position and video flag from the request, then creates the ad with
 * autoplay set to 0 and a callback. On load the callback first signals receipt, then asks
 * getVkAdView for the card. That method may refuse video ads; otherwise it fills the card with
 * text, a media view and a VK ad-choices view and registers them with the ad. Unlike the banner
 * adapters, the card is returned directly without a root wrapper, and impressions and clicks are
 * reported with the application context. The ad field is shared across load, the callbacks,
 * getVkAdView and destroy, and view building and destroy lock the adapter.
 */
package ads.parser;

import W8.NativeAdLoader.MediationNativeListener;

import Y8.MediationNativeAdapter;
import Y8.MediationAdapter.MediationAdListener;

import T2.AdRequestParams;

import V8.AdAdapter;
import V8.AdError;
import V8.AdInfo;

import Aa.CrashReporter;

import D3.ChoiceHelper;

import A7.VkMediaView;
import A7.VkAdChoicesView;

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
//     VkNativeCardAdapter
// =============================================
public final class VkNativeCardAdapter extends MediationNativeAdapter {
    /**
     * The slot id as text; Integer.parseInt turns "42" into slot 42, while a non-numeric id fails
     * in the try block.
     */
    public String slotId;
    public AdRequestParams adConfig;
    /**
     * Built in load and released in destroy; once it is null, getVkAdView yields null.
     */
    public VkNativeAd nativeBanner;
    public int adChoicesPosition = 0;
    public int layoutId = R.layout.dynamic_card_ad_view;
    /**
     * Filled from the ban_video extra. When true, ads carrying video are refused in getVkAdView.
     */
    public boolean bannerVideoEnabled = false;

    @Override
    public void load(final Activity mActivity, AdAdapter adConf, final MediationAdListener mMediationNativeListener) {
        ChoiceHelper.logDebug("VKNativeCard:load");
        // Every input is checked here, including the listener, which the banner adapters do not
        // check.
        if (mActivity == null || adConf == null || adConf.adConfig == null || mMediationNativeListener == null) {
            if (mMediationNativeListener != null) {
                AdError adError = new AdError("VKNativeCard:Please check params is right.");
                ((MediationNativeListener) mMediationNativeListener).onAdLoadFailed(mActivity, adError);
            } else {
                // With no listener there is no way to report the failure, so the bad call fails
                // loudly instead.
                throw new IllegalArgumentException("VKNativeCard:Please check MediationListener is right.");
            }
            return;
        }

        InterstitialIds.initialize();
        // The application context is captured once; it is used for impressions, clicks and the
        // exception path.
        final Context appContext = mActivity.getApplicationContext();
        try {
            this.adConfig = adConf.adConfig;
            if (this.adConfig.extras != null) {
                layoutId = ((Bundle) this.adConfig.extras).getInt("layout_id", R.layout.dynamic_card_ad_view);
                adChoicesPosition = ((Bundle) this.adConfig.extras).getInt("ad_choices_position", 0);
                // The current value is passed as the default, so a missing key keeps false.
                bannerVideoEnabled = ((Bundle) this.adConfig.extras).getBoolean("ban_video", bannerVideoEnabled);
            }

            slotId = (String) adConfig.id;
            nativeBanner = new VkNativeAd(Integer.parseInt(slotId), appContext);
            // Autoplay is set to 0 in both places, the same as the native banner-slot adapter.
            nativeBanner.settings.autoPlayMode = 0;
            nativeBanner.settings.mediaParams.autoPlayMode = 0;
            nativeBanner.adChoicesPosition = adChoicesPosition;
            final MediationNativeListener nativeListener = (MediationNativeListener) mMediationNativeListener;

            nativeBanner.listener = new VkNativeAd.Listener() {
                @Override
                public void onLoad(VkNativeData data, VkNativeAd ad) {
                    ChoiceHelper.logDebug("VKNativeCard:onLoad");
                    // nativeListener cannot be null after the check in load, so these guards
                    // always pass.
                    if (nativeListener != null) {
                        // Receipt is signalled before the view is built, so a view failure below
                        // follows an onAdReceived.
                        nativeListener.onAdReceived();
                        // The layoutId field is passed in explicitly, and the method's parameter
                        // shadows the field.
                        View nativeAdView = getVkAdView(mActivity, layoutId);
                        if (null != nativeAdView) {
                            // The format tag NC marks native card; the click callback repeats the
                            // same AdInfo values.
                            nativeListener.onAdLoad(mActivity, nativeAdView, new AdInfo("VK", "NC", slotId));
                        } else {
                            AdError adError = new AdError("VKNativeCard:getAdView failed");
                            nativeListener.onAdLoadFailed(mActivity, adError);
                        }
                    }
                }

                @Override
                public void onNoAd(VkAdLoadError error, VkNativeAd ad) {
                    if (nativeListener != null) {
                        // Casting to VkAdError exposes the code and message, and the same text is
                        // also logged after the guard.
                        AdError adError = new AdError("VKNativeCard:onNoAd errorCode:" + ((VkAdError) error).code + " " + ((VkAdError) error).message + "");
                        nativeListener.onAdLoadFailed(mActivity, adError);
                    }
                    CrashReporter.getInstance().logInfo("VKNativeCard:onNoAd errorCode:" + ((VkAdError) error).code + " " + ((VkAdError) error).message + "");
                }

                @Override
                public void onShow(VkNativeAd ad) {
                    CrashReporter.getInstance().logInfo("VKNativeCard:onShow");
                    if (nativeListener != null) {
                        // The impression is reported with the application context, not the
                        // activity.
                        nativeListener.onAdImpression(appContext);
                    }
                }

                @Override
                public void onVideoPlay(VkNativeAd ad) {
                    // Video events are only logged and never forwarded.
                    ChoiceHelper.logDebug("VKNativeCard:onVideoPlay");
                }

                @Override
                public void onVideoPause(VkNativeAd ad) {
                    ChoiceHelper.logDebug("VKNativeCard:onVideoPause");
                }

                @Override
                public void onVideoComplete(VkNativeAd ad) {
                    ChoiceHelper.logDebug("VKNativeCard:onVideoComplete");
                }

                @Override
                public void onClick(VkNativeAd ad) {
                    CrashReporter.getInstance().logInfo("VKNativeCard:onClick");
                    if (nativeListener != null) {
                        nativeListener.onAdClick(appContext, new AdInfo("VK", "NC", slotId));
                    }
                }
            };

            // Starts the request; results arrive later through the callback set just above.
            nativeBanner.load();

        } catch (Throwable error) {
            AdError adError = new AdError("VKNativeCard:load exception, please check log");
            ((MediationNativeListener) mMediationNativeListener).onAdLoadFailed(appContext, adError);
            CrashReporter.getInstance().logError(error);
        }
    }

    /**
     * Synchronized with destroy. Returns null when the ad is gone, the data is missing, the text
     * is blank, the video rule refuses the ad, or any step throws.
     */
    private synchronized View getVkAdView(Context mContext, int layoutId) {
        // Views built here use the application context, but inflation uses the passed context.
        Context applicationContext = mContext.getApplicationContext();
        CrashReporter.getInstance().logInfo("VKNativeCard:getAdView");
        View nativeAdView = null;
        if (nativeBanner != null) {
            try {
                String title = "";
                String body = "";

                VkNativeData VKNativeData = nativeBanner.adHolder == null ? null : nativeBanner.adHolder.getNativeData();
                // An explicit null check returns early, so missing data never reaches the code
                // below.
                if (VKNativeData == null) {
                    return null;
                }

                title += VKNativeData.title;
                body += VKNativeData.description;

                // Joining the two fields means either one with content is enough; for example, an
                // empty title and description "Free trial" passes.
                if (!AdUtils.isBlank(title + body)) {
                    // Video ads are skipped when banned by the request or by the "ban_native_video" setting
                    if (!(VKNativeData.hasVideo && (bannerVideoEnabled || AdUtils.getSettingInt(applicationContext, null, "ban_native_video", 0) == 1))) {
                        // Worked case: hasVideo true with ban_video false and the ban_native_video
                        // setting 0 gives inner false, so the view is built; setting the setting
                        // to 1 refuses it.
                        View adView = LayoutInflater.from(mContext).inflate(layoutId, null);

                        TextView adTitle = adView.findViewById(R.id.tv_title);
                        TextView adBody = adView.findViewById(R.id.tv_advertiser);
                        Button adAction = adView.findViewById(R.id.tv_install);
                        ImageView adIcon = adView.findViewById(R.id.iv_icon);
                        // The icon is hidden in favour of a media view in the image container.
                        adIcon.setVisibility(View.GONE);
                        LinearLayout imageContainer = adView.findViewById(R.id.ll_image);
                        imageContainer.setVisibility(View.VISIBLE);

                        VkMediaView mediaView = new VkMediaView(applicationContext);
                        Resources resources = applicationContext.getResources();
                        // The media view is square, using the ad_ad_icon_min_height dimension for
                        // both sides.
                        int size = resources.getDimensionPixelSize(R.dimen.ad_ad_icon_min_height);
                        imageContainer.addView(mediaView, new LinearLayout.LayoutParams(size, size));

                        List<View> viewList = new ArrayList<>();
                        viewList.add(adTitle);
                        viewList.add(adBody);
                        viewList.add(adAction);
                        viewList.add(mediaView);

                        // The static privacy image is hidden and a VK ad-choices view is placed in
                        // its container.
                        ImageView adChoices = adView.findViewById(R.id.iv_privacy);
                        adChoices.setVisibility(View.GONE);
                        LinearLayout choicesLayout = adView.findViewById(R.id.ll_privacy);
                        choicesLayout.setVisibility(View.VISIBLE);
                        VkAdChoicesView adChoicesView = new VkAdChoicesView(applicationContext);
                        choicesLayout.addView(adChoicesView);
                        // The ad-choices view is added to the registered list, making five views
                        // in all, one more than the banner adapters.
                        viewList.add(adChoicesView);

                        adTitle.setText(VKNativeData.title);
                        adBody.setText(VKNativeData.description);
                        adAction.setText(VKNativeData.ctaText);

                        // Text is set before the views are handed to the ad, and this is the last
                        // step before returning the card.
                        nativeBanner.registerView(adView, viewList);
                        // No root wrapper is used here: the content view itself becomes the
                        // result.
                        nativeAdView = adView;
                    }
                }
            } catch (Throwable ex) {
                CrashReporter.getInstance().logError(ex);
            }
        }
        return nativeAdView;
    }

    @Override
    public void destroy(Activity activity) {
        // Takes the same lock as getVkAdView, so an in-progress build finishes first.
        synchronized (this) {
            try {
                if (nativeBanner != null) {
                    // Clearing the callback first leaves later VK events with nothing to call.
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

        // Returns "VKNativeCard@null" if called before load sets the slot id.
        return "VKNativeCard@" + slotId;
    }
}
