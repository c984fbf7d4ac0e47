/*
 * Handles taps for two controls on the habit edit screen, and the mode given to the constructor
 * picks which one. Mode 0 sets the reminder type to 2. Any other mode toggles the advanced
 * settings panel. When the panel expands, the scroll view is scrolled smoothly so the panel header
 * rises to sit just under the anchor view, and the header arrow is animated to the activity's
 * iconRotation value. When it collapses, only the arrow is animated back to 0.
 */
package app.habit.dialogs;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import habittracker.todolist.tickit.daily.planner.feature.create.HabitEditActivity;
import app.session.IapManager;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.reflect.KProperty;

public final class ExpandPanelClickListener implements View.OnClickListener {
    public final HabitEditActivity activity;

    /**
     * The mode is fixed for the life of the listener, so one instance always takes the same branch
     * in onClick.
     */
    public ExpandPanelClickListener(HabitEditActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public final int mode;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                KProperty<Object>[] kPropertyArr = HabitEditActivity.delegates;
                activity.setReminderType(2);
            }
            break;
            default: {
                KProperty<Object>[] kPropertyArr = HabitEditActivity.delegates;
                // This is the arrow's target value when expanded; the collapse branch animates
                // from it back to 0, so both directions share one end point.
                float rotation = activity.iconRotation;
                if (!activity.getBinding().advancedLayout.isExpanded()) {
                    activity.getBinding().advancedLayout.setExpanded(true, true);
                    int[] location = new int[2];
                    ((LinearLayout) activity.getBinding().advancedHeader.headerLayout).getLocationOnScreen(location);
                    // An IntRef holds the last animated value, because the update lambda below
                    // must change it and Java lambdas cannot reassign a captured local.
                    IntRef fromYDelta = new IntRef();
                    // Example: header top at screen y 900 and an anchor 100 tall gives 800; with
                    // no anchor view the full 900 is used.
                    fromYDelta.element = location[1] - (activity.getAnchorView() != null ? activity.getAnchorView().getHeight() : 0);
                    ValueAnimator slideAnim = ValueAnimator.ofInt(fromYDelta.element, 0);
                    // Scrolls the page by each step of the animation, so the header ends below the anchor view
                    slideAnim.addUpdateListener(animation -> {
                        int value = (Integer) animation.getAnimatedValue();
                        // Scrolls by the step since the last frame, so the steps add up to the
                        // starting delta. For 800 → 600 → 0 the scrolls are 200 then 600, 800 in
                        // all.
                        activity.getBinding().scrollView.scrollBy(0, fromYDelta.element - value);
                        fromYDelta.element = value;
                    });
                    slideAnim.setInterpolator(new AccelerateDecelerateInterpolator());
                    slideAnim.setDuration(500L);
                    slideAnim.start();
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(activity.getBinding().advancedHeader.arrowIcon,
                            IapManager.decodeString("", ""), 0.0F, rotation);
                    objectAnimator.setInterpolator(new LinearInterpolator());
                    objectAnimator.setDuration(300L);
                    objectAnimator.start();
                } else {
                    // Collapsing leaves the scroll position alone and only turns the arrow back.
                    activity.getBinding().advancedLayout.setExpanded(false, true);
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(activity.getBinding().advancedHeader.arrowIcon,
                            IapManager.decodeString("", ""), rotation, 0.0F);
                    objectAnimator.setInterpolator(new LinearInterpolator());
                    objectAnimator.setDuration(300L);
                    objectAnimator.start();
                }
            }
            break;
        }
    }

}
