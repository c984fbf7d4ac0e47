// Stand-in for the NewbieGuide onboarding library (JitPack only, not served here): collects the pages and options of a guide.
package com.app.hubert.guide.core;

import android.app.Activity;

import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.listener.OnPageChangedListener;
import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class Builder {
    public Activity activity;
    public String label;
    public boolean alwaysShow;
    public OnGuideChangedListener onGuideChangedListener;
    public OnPageChangedListener onPageChangedListener;
    public List<GuidePage> guidePages = new ArrayList<>();

    public Controller build() {
        return new Controller(this);
    }

    public Controller show() {
        Controller controller = build();
        controller.show();
        return controller;
    }
}
