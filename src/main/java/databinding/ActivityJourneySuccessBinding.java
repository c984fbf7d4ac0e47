/*
 * Groups the journey-completed screen's views: a ConstraintLayout root, two cards, an inner
 * container, a static image and an animated image, and title and subtitle texts. The views are
 * passed in through the constructor and held unchanged in public final fields.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of the journey completed screen (activity_journey_success). */
public final class ActivityJourneySuccessBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final CardView cardPrimary;
    public final CardView cardSecondary;
    public final ConstraintLayout container;
    public final ImageView iconImage;
    public final ImageView animatedImage;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * Each argument goes to the field of the same name, in declaration order. Nothing is looked up
     * or checked.
     */
    public ActivityJourneySuccessBinding(ConstraintLayout root, CardView cardPrimary, CardView cardSecondary,
                                         ConstraintLayout container, ImageView iconImage, ImageView animatedImage,
                                         TextView titleText, TextView subtitleText) {
        this.root = root;
        this.cardPrimary = cardPrimary;
        this.cardSecondary = cardSecondary;
        this.container = container;
        this.iconImage = iconImage;
        this.animatedImage = animatedImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * The root is the first constructor argument.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
