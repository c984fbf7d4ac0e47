/*
 * Binds the bottom bar of the journey detail screen: a LinearLayout root and its four buttons for
 * join, leave, report and share. bind looks the buttons up in that order through nested null
 * checks and builds the binding only when all four exist. JourneyDetailBinding.bind calls it on
 * the included bottomBar view and keeps its root as bottomLayout.
 */
package app.journey.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import habittracker.todolist.tickit.daily.planner.R;

/** Binding of the bottom button bar of the journey detail screen (layout_journey_bottom_bar). */
public final class LayoutJourneyBottomBarBinding implements ViewBinding {
    /**
     * The root passed to bind; getRoot returns it.
     */
    public final LinearLayout container;
    public final MaterialButton joinButton;
    public final MaterialButton leaveButton;
    public final MaterialButton reportButton;
    public final MaterialButton shareButton;

    private LayoutJourneyBottomBarBinding(LinearLayout container, MaterialButton joinButton, MaterialButton leaveButton,
                                          MaterialButton reportButton, MaterialButton shareButton) {
        this.container = container;
        this.joinButton = joinButton;
        this.leaveButton = leaveButton;
        this.reportButton = reportButton;
        this.shareButton = shareButton;
    }

    @Override
    public LinearLayout getRoot() {
        return container;
    }

    public static LayoutJourneyBottomBarBinding bind(View rootView) {
        // id tracks the lookup in progress, so the throw below names the first button not found.
        // For example, with join and leave present but report absent, the message names
        // R.id.reportButton.
        int id = R.id.joinButton;
        MaterialButton joinButton = ViewBindings.findChildViewById(rootView, id);
        if (joinButton != null) {
            id = R.id.leaveButton;
            MaterialButton leaveButton = ViewBindings.findChildViewById(rootView, id);
            if (leaveButton != null) {
                id = R.id.reportButton;
                MaterialButton reportButton = ViewBindings.findChildViewById(rootView, id);
                if (reportButton != null) {
                    id = R.id.shareButton;
                    MaterialButton shareButton = ViewBindings.findChildViewById(rootView, id);
                    if (shareButton != null) {
                        // The root must be a LinearLayout; any other root type makes this cast
                        // throw.
                        return new LayoutJourneyBottomBarBinding((LinearLayout) rootView, joinButton, leaveButton,
                                reportButton, shareButton);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
