/*
 * Serves several callback interfaces from one pair of untyped fields, primary and secondary, whose
 * real types depend on which method the instance is used for: an i4.j_2 call, a video track
 * filter, a traced component factory, or a rewarded ad's paid-event logger. Each method casts the
 * fields to the types it expects, so an instance built for one use throws ClassCastException if
 * another method is called.
 */
package app.ads;

import M0.K_2;

import android.content.Context;
import android.graphics.Point;
import android.os.Trace;

import b6.M_2;

public final class SharedAdCallback implements n4.s_2, f1.f_2.g_2.a_2, k4.b_2.a_2, u6.d_2 {
    public final Object primary;
    public final Object secondary;

    public SharedAdCallback(Object first, Object second) {
        this.primary = first;
        this.secondary = second;
    }

    @Override
    public Object a() {
        ((i4.j_2) this.primary).c.e((Iterable) this.secondary);
        return null;
    }

    @Override
    public M_2 b(int groupIndex, K_2 trackGroup, int[] formatSupport) {
        // Support flags for the whole group come from secondary, indexed by groupIndex; primary
        // supplies r, s and t, used here as viewport width, height and an orientation flag.
        int groupSupport = ((int[]) this.secondary)[groupIndex];
        f1.f_2.c_2 parameters = (f1.f_2.c_2) this.primary;
        int viewportWidth = parameters.r;
        int viewportHeight;
        // Smallest pixel count of a format that still fills the viewport, or Integer.MAX_VALUE
        int maxPixels;
        if (viewportWidth != Integer.MAX_VALUE && (viewportHeight = parameters.s) != Integer.MAX_VALUE) {
            maxPixels = Integer.MAX_VALUE;
            for (int index = 0; index < trackGroup.a; index++) {
                M0.o_2 format = trackGroup.d[index];
                int width = format.z;
                if (width > 0) {
                    int height = format.A;
                    if (height > 0) {
                        int maxHeight;
                        int maxWidth;
                        // When t is set and the format's orientation differs from the viewport's,
                        // the limits are swapped; for a 1080x1920 viewport and a 1920x1080 format,
                        // maxWidth becomes 1920 and maxHeight 1080.
                        if (parameters.t && (width > height) != (viewportWidth > viewportHeight)) {
                            maxHeight = viewportWidth;
                            maxWidth = viewportHeight;
                        } else {
                            maxWidth = viewportWidth;
                            maxHeight = viewportHeight;
                        }
                        int scaledWidth = width * maxHeight;
                        int scaledHeight = height * maxWidth;
                        Point point;
                        if (scaledWidth >= scaledHeight) {
                            point = new Point(maxWidth, P0.E_2.g(scaledHeight, width));
                        } else {
                            point = new Point(P0.E_2.g(scaledWidth, height), maxHeight);
                        }
                        int formatWidth = format.z;
                        int pixelCount = formatWidth * height;
                        // A format counts only if both sides reach 98 percent of the fitted size,
                        // truncated; for a 1920x1080 point that means at least 1881 wide and 1058
                        // high, and the smallest pixel count among such formats wins.
                        if (formatWidth >= (int) (point.x * 0.98F) && height >= (int) (point.y * 0.98F) && pixelCount < maxPixels) {
                            maxPixels = pixelCount;
                        }
                    }
                }
            }
        } else {
            maxPixels = Integer.MAX_VALUE;
        }
        b6.w_2.b_2 emptyList = b6.w_2.b;
        b6.w_2.a_2 builder = new b6.w_2.a_2<>();
        for (int index = 0; index < trackGroup.a; index++) {
            int pixelCount = trackGroup.d[index].b();
            // With no limit every format is selectable; otherwise a format's b() value must not be
            // -1 and must not exceed maxPixels.
            boolean selectable = maxPixels == Integer.MAX_VALUE || (pixelCount != -1 && pixelCount <= maxPixels);
            builder.c(new f1.f_2.h(groupIndex, trackGroup, index, parameters, formatSupport[index], groupSupport, selectable));
        }
        return builder.h();
    }

    @Override
    public Object c(u6.s_2 container) {
        String sectionName = (String) this.primary;
        u6.a_2 component = (u6.a_2) this.secondary;
        try {
            Trace.beginSection(sectionName);
            Object result = component.f.c(container);
            return result;
        } finally {
            // endSection runs even when the factory throws, keeping each beginSection paired on
            // this thread.
            Trace.endSection();
        }
    }

    @Override
    public void j(n4.j_2 adValue) {
        RewardedAdHolder rewardedAdLoader = (RewardedAdHolder) this.secondary;
        String adUnitId = rewardedAdLoader.adUnitId;
        H4.c_2 rewardedAd = rewardedAdLoader.rewardedAd;
        // responseId is null when no rewarded ad is held or it has no response info.
        n4.v_2 responseInfo = rewardedAd != null ? rewardedAd.getResponseInfo() : null;
        String responseId = responseInfo != null ? responseInfo.a() : null;
        String placement = rewardedAdLoader.placement;
        com.zjsoft.admob.AdmobUtils.logPaidEvent((Context) this.primary, adValue, adUnitId, responseId, rewardedAdLoader.tag, placement);
    }
}
