// Stand-in for the NewbieGuide onboarding library (JitPack only, not served here): shows the pages of a guide one after another.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.listener.OnPageChangedListener;
import com.app.hubert.guide.model.GuidePage;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

public class Controller {
    private static final String PREFS = "newbie_guide";

    public final Activity activity;
    public final String label;
    public final boolean alwaysShow;
    public final OnGuideChangedListener onGuideChangedListener;
    public final OnPageChangedListener onPageChangedListener;
    public final List<GuidePage> guidePages;
    public int currentPage;
    public GuideLayout currentLayout;
    private final FrameLayout parent;
    private final SharedPreferences prefs;

    public Controller(Builder builder) {
        activity = builder.activity;
        label = builder.label == null ? "" : builder.label;
        alwaysShow = builder.alwaysShow;
        onGuideChangedListener = builder.onGuideChangedListener;
        onPageChangedListener = builder.onPageChangedListener;
        guidePages = new ArrayList<>(builder.guidePages);
        parent = activity.findViewById(android.R.id.content);
        prefs = activity.getSharedPreferences(PREFS, Activity.MODE_PRIVATE);
    }

    /** Shows the first page unless this label was shown before (and alwaysShow is off). */
    public void show() {
        // Any earlier showing stops the guide here; the library skips only once the stored count
        // reaches the builder's show count, which is one unless set.
        if (!alwaysShow && prefs.getInt(label, 0) > 0) {
            return;
        }
        parent.post(() -> {
            // An empty page list just returns here; the library throws an IllegalStateException
            // instead.
            if (guidePages.isEmpty()) {
                return;
            }
            currentPage = 0;
            showGuidePage();
            if (onGuideChangedListener != null) {
                onGuideChangedListener.onShowed(this);
            }
            prefs.edit().putInt(label, prefs.getInt(label, 0) + 1).apply();
        });
    }

    /** Shows the given page in place of the current one. */
    public void showPage(int position) {
        if (position < 0 || position > guidePages.size() - 1) {
            throw new InvalidParameterException("The Guide page position is out of range. current:"
                    + position + ", range: [ 0, " + guidePages.size() + " )");
        }
        if (currentPage == position) {
            return;
        }
        currentPage = position;
        if (currentLayout != null) {
            currentLayout.setOnGuideLayoutDismissListener(layout -> showGuidePage());
            currentLayout.remove();
        } else {
            showGuidePage();
        }
    }

    void showGuidePage() {
        GuideLayout layout = new GuideLayout(activity, guidePages.get(currentPage), this);
        layout.setOnGuideLayoutDismissListener(dismissed -> {
            if (currentPage < guidePages.size() - 1) {
                currentPage++;
                showGuidePage();
            } else {
                currentLayout = null;
                if (onGuideChangedListener != null) {
                    onGuideChangedListener.onRemoved(this);
                }
            }
        });
        parent.addView(layout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout.addContent();
        currentLayout = layout;
        if (onPageChangedListener != null) {
            onPageChangedListener.onPageChanged(currentPage);
        }
    }

    /** Takes the guide away at once. */
    public void remove() {
        GuideLayout layout = currentLayout;
        if (layout != null && layout.getParent() != null) {
            ((ViewGroup) layout.getParent()).removeView(layout);
            currentLayout = null;
            if (onGuideChangedListener != null) {
                onGuideChangedListener.onRemoved(this);
            }
        }
    }
}
