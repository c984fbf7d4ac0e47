/*
 * Shows an image banner ad. The programmatic constructor registers the caller's listener on the
 * SDK-wide SomaListenerWrapper, inflates the layout and requests an ad. The JSON reply becomes
 * bannerResponse, whose image info sizes the ImageView before SomaDownloadImageTask fills it. A
 * successful load reports presentation and impressions, and a tap reports the click, opens the
 * landing page and sends click trackers. Network and image failures go to onBannerAdFailed, and
 * destroy drops both the listener and the response.
 */
package net.galdelio.ad.api.bannerad;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.gson.Gson;

import habittracker.todolist.tickit.daily.planner.R;
import net.galdelio.ad.api.SomaSdk;
import net.galdelio.ad.api.listener.BannerAdListener;
import net.galdelio.ad.api.listener.NetRequestListener;
import net.galdelio.ad.api.model.SomaBannerAdBean;
import net.galdelio.ad.api.utils.SomaDownloadImageTask;
import net.galdelio.ad.api.utils.SomaHttpFunction;
import net.galdelio.ad.api.utils.SomaLogger;

public class SomaBannerAdView extends FrameLayout {
    public ImageView imageview;
    /**
     * Null until the ad request succeeds and again after destroy; every tracker method checks it
     * first.
     */
    public SomaBannerResponse bannerResponse;

    public SomaBannerAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The XML path only inflates the layout. It adds no click listener and requests no ad, so
     * bannerResponse stays null here.
     */
    public SomaBannerAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View rootView = View.inflate(context, R.layout.soma_layout_banner_ad, this);
        imageview = rootView.findViewById(R.id.imageview);
    }

    public SomaBannerAdView(final Context context, String adSpace, BannerAdListener bannerAdListener) {
        super(context);

        // The wrapper holds one banner listener for the whole SDK, so a second banner replaces the
        // first one's listener.
        SomaSdk.getSomaListenerWrapper().setBannerAdListener(bannerAdListener);

        //inflate banner view
        View rootView = View.inflate(context, R.layout.soma_layout_banner_ad, this);

        imageview = rootView.findViewById(R.id.imageview);
        imageview.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SomaSdk.getSomaListenerWrapper().onBannerAdClick();
                reportClickTrackers();
            }
        });

        // Runs last so imageview is already assigned when the success callback reads it.
        fetchBannerAdInfo(adSpace);
    }

    private void fetchBannerAdInfo(String adSpace) {
        SomaHttpFunction.request(getContext(), getRequestParams(adSpace),
                new NetRequestListener() {
                    @Override
                    public void onSuccess(String json) {
                        SomaBannerAdBean bannerAdBean = new Gson().b(json, SomaBannerAdBean.class);
                        bannerResponse = new SomaBannerResponse(bannerAdBean, imageview.getContext());
                        loadImageView();
                    }

                    @Override
                    public void onError(String errMsg) {
                        SomaSdk.getSomaListenerWrapper().onBannerAdFailed(errMsg);
                    }
                });
    }

    private String getRequestParams(String adSpace) {
        // Example: adSpace "home" gives
        // "adspace=home&format=img&dimension=xxlarge&googlednt=false" followed by the SDK's common
        // parameters, with no separator added here.
        return "adspace=" + adSpace + "&format=img&dimension=xxlarge&googlednt=false" + SomaSdk.getCommonRequetParams();
    }

    private void loadImageView() {
        if (null == bannerResponse) return;

        String imgUrl = bannerResponse.getImageInfo().getUrl();
        SomaLogger.d("loadImageView: " + imgUrl);
        // With an empty or null URL nothing further happens: there is no image load and no failure
        // callback.
        if (!TextUtils.isEmpty(imgUrl)) {
            imageview.getLayoutParams().width = bannerResponse.getImageInfo().getWidth();
            imageview.getLayoutParams().height = bannerResponse.getImageInfo().getHeight();
            SomaLogger.d("Run SomaDownloadImageTask");
            new SomaDownloadImageTask(imageview, new NetRequestListener() {
                @Override
                public void onSuccess(String response) {
                    SomaLogger.d("onResourceReady: ");
                    SomaSdk.getSomaListenerWrapper().onBannerAdPresent();
                    // Impressions are reported only after the image has loaded.
                    reportImpressTrackers();
                }

                @Override
                public void onError(String errMsg) {
                    SomaLogger.d("onLoadFailed: " + errMsg);
                    SomaSdk.getSomaListenerWrapper().onBannerAdFailed(errMsg);
                }
            }).execute(imgUrl);
        }
    }
    
    /**
     * Clears the SDK-wide banner slot even if another banner registered there later. Callbacks
     * already posted by the wrapper then find no listener and are dropped.
     */
    public void destroy() {
        SomaSdk.getSomaListenerWrapper().setBannerAdListener(null);
        bannerResponse = null;
    }

    /**
     * Opens the landing page before sending click trackers. Does nothing before a response arrives
     * or after destroy.
     */
    public void reportClickTrackers() {
        if (null == bannerResponse) return;
        bannerResponse.jumpToLandingPage(getContext());
        bannerResponse.reportClickTrackers();
    }

    public void reportImpressTrackers() {
        if (null == bannerResponse) return;
        bannerResponse.reportImpressTrackers();
    }
}
