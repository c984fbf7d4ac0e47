/*
 * Switches the toolbar title of JourneyIntroduceActivity as its app bar scrolls. Once the collapse
 * passes the collapsing toolbar's scrim trigger, it shows the current stage's title; otherwise it
 * clears the title.
 */
package app.journey.viewmodel;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import app.session.IapManager;

import habittracker.todolist.tickit.daily.planner.journey.ui.JourneyIntroduceActivity;

public final class JourneyAppBarListener implements AppBarLayout.OnOffsetChangedListener {

    public final JourneyIntroduceActivity activity;

    public JourneyAppBarListener(JourneyIntroduceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
        KProperty<Object>[] properties = JourneyIntroduceActivity.bindingProperties;
        // A null layout throws before any title change.
        Intrinsics.checkNotNullParameter(layout, IapManager.decodeString("", ""));
        JourneyIntroduceActivity activity = this.activity;
        // Worked example: with trigger 200 and toolbar height 600, an offset of -450 gives 650 >
        // 600, so the title is shown. An offset of -300 gives 500, so the title is cleared.
        int trigger = activity.getBinding().collapsingToolbar.getScrimVisibleHeightTrigger();
        // Show the stage title only once the collapsing toolbar is scrimmed
        if (Math.abs(verticalOffset) + trigger > activity.getBinding().collapsingToolbar.getHeight()) {
            activity.setToolbarTitle(activity.getStageInfo().titleRes);
        } else {
            Toolbar toolbar = activity.getToolbar();
            // When the activity has no toolbar, the cleared-title case does nothing.
            if (toolbar != null) {
                toolbar.setTitle("");
            }
        }
    }
}
