// Stand-in for the NewbieGuide onboarding library (JitPack only, not served here): told when a guide page is shown.
package com.app.hubert.guide.listener;

public interface OnPageChangedListener {
    void onPageChanged(int page);
}
