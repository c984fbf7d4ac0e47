/*
 * Binds the join screen's root FrameLayout and its twelve child views by id, so callers reach them
 * as typed fields instead of searching the view tree. bind looks up each id in a fixed order,
 * stops with an exception at the first one absent, then casts the views and hands them to the
 * private constructor. The constructor also stores five of them a second time under alias names.
 * All fields are final, so one binding always refers to the views of a single inflated layout.
 */
package app.journey.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import habittracker.todolist.tickit.daily.planner.R;
import habittracker.todolist.tickit.daily.planner.journey.widget.MySwipeView;

/** Binding of the join screen (activity_join_rite). */
public final class JoinRiteBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to FrameLayout; it stays private and is reached through
     * getRoot.
     */
    private final FrameLayout rootView;
    public final View splashView;
    public final View contentView;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView descriptionView;
    public final TextView footerView;
    public final FrameLayout tipContainer;
    public final TextView tipView;
    public final View buttonView;
    public final View pulseView;
    public final MySwipeView swipeView;
    // The same views under the names the join screen uses.
    public final View animationView;
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView tipText;
    public final View actionButton;

    private JoinRiteBinding(FrameLayout rootView, View splashView, View contentView, ImageView iconView,
                            TextView titleView, TextView subtitleView, TextView descriptionView, TextView footerView,
                            FrameLayout tipContainer, TextView tipView, View buttonView, View pulseView,
                            MySwipeView swipeView) {
        this.rootView = rootView;
        this.splashView = splashView;
        this.contentView = contentView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.descriptionView = descriptionView;
        this.footerView = footerView;
        this.tipContainer = tipContainer;
        this.tipView = tipView;
        this.buttonView = buttonView;
        this.pulseView = pulseView;
        this.swipeView = swipeView;
        // Each alias is the same object as its source field, and all fields are final, so the two
        // names can never point at different views.
        this.animationView = splashView;
        this.iconImage = iconView;
        this.titleText = titleView;
        this.tipText = tipView;
        this.actionButton = buttonView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static JoinRiteBinding bind(View rootView) {
        // The order of this array must match the indexes used in the return below: views[2] is
        // cast to ImageView, views[7] to FrameLayout and views[11] to MySwipeView. Reordering or
        // inserting an id without changing both places wires the wrong view or throws
        // ClassCastException.
        int[] ids = {R.id.splashView, R.id.contentView, R.id.iconView, R.id.titleView, R.id.subtitleView,
                R.id.descriptionView, R.id.footerView, R.id.tipContainer, R.id.tipView, R.id.buttonView,
                R.id.pulseView, R.id.swipeView};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // A missing child stops the binding with a NullPointerException that names the
            // resource. For example, if tipView is absent, its resource name ends the message and
            // no binding is returned.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // The root itself must be a FrameLayout, and each cast assumes the view type declared in
        // the layout.
        return new JoinRiteBinding((FrameLayout) rootView, views[0], views[1], (ImageView) views[2],
                (TextView) views[3], (TextView) views[4], (TextView) views[5], (TextView) views[6],
                (FrameLayout) views[7], (TextView) views[8], views[9], views[10], (MySwipeView) views[11]);
    }
}
