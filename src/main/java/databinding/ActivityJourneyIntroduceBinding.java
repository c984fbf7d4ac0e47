/*
 * Groups the journey introduction screen's views: the coordinator root, the collapsing app bar
 * with its background image and toolbar, the icon, title and subtitle texts, the action button, a
 * top view and a list. The class finds no views itself. Whoever builds it passes every view in,
 * and it keeps those same references in public final fields.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;

/** Binding of the journey introduction screen (activity_journey_introduce). */
public final class ActivityJourneyIntroduceBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final AppBarLayout appBarLayout;
    public final ImageView backgroundImage;
    public final MaterialButton actionButton;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final ImageView iconImage;
    public final RecyclerView recyclerView;
    public final TextView subtitleText;
    public final TextView titleText;
    public final View topView;

    /**
     * Arguments are stored as given, with no null or type check, so a null passed here stays null
     * in its field.
     */
    public ActivityJourneyIntroduceBinding(CoordinatorLayout root, AppBarLayout appBarLayout, ImageView backgroundImage,
                                           MaterialButton actionButton, CollapsingToolbarLayout collapsingToolbar,
                                           ImageView iconImage, RecyclerView recyclerView, TextView subtitleText,
                                           TextView titleText, View topView) {
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.backgroundImage = backgroundImage;
        this.actionButton = actionButton;
        this.collapsingToolbar = collapsingToolbar;
        this.iconImage = iconImage;
        this.recyclerView = recyclerView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.topView = topView;
    }

    /**
     * Returns the CoordinatorLayout given as the first constructor argument.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
