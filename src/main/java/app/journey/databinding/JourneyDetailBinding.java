/*
 * Binds the journey detail layout: six direct child views plus two included blocks. The included
 * blocks are bound in turn through LayoutJourneyHistoryBinding and LayoutJourneyBottomBarBinding.
 * bind tests each id through nested null checks, while the variable id always holds the id being
 * looked up, so the single throw at the end names the first view that was missing. The constructor
 * exposes the history binding under three names and the bottom bar's root as a plain View.
 */
package app.journey.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import habittracker.todolist.tickit.daily.planner.R;

/** Binding of the journey detail screen (layout tt_res_0x7f0d002c). */
public final class JourneyDetailBinding implements ViewBinding {
    /**
     * The view given to bind, cast to ConstraintLayout; getRoot returns it.
     */
    public final ConstraintLayout rootLayout;
    public final ImageView iconImage;
    public final TextView titleText;
    public final CardView cardView;
    public final MaterialButton actionButton;
    public final MaterialButton btnMarkDone;
    public final RecyclerView recyclerView;
    /**
     * Built by LayoutJourneyHistoryBinding.bind, so a view missing inside the history block throws
     * from there rather than from this class.
     */
    public final LayoutJourneyHistoryBinding historyLayout;
    public final LayoutJourneyBottomBarBinding bottomBar;
    // The same views under the names the detail screen uses.
    public final RecyclerView dayRecyclerView;
    /**
     * header and historyList are both the very same object as historyLayout, not separate
     * bindings.
     */
    public final LayoutJourneyHistoryBinding header;
    public final LayoutJourneyHistoryBinding historyList;
    public final View bottomLayout;

    private JourneyDetailBinding(ConstraintLayout rootLayout, ImageView iconImage, TextView titleText,
                                 CardView cardView, MaterialButton actionButton, MaterialButton btnMarkDone,
                                 RecyclerView recyclerView, LayoutJourneyHistoryBinding historyLayout,
                                 LayoutJourneyBottomBarBinding bottomBar) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.cardView = cardView;
        this.actionButton = actionButton;
        this.btnMarkDone = btnMarkDone;
        this.recyclerView = recyclerView;
        this.historyLayout = historyLayout;
        this.bottomBar = bottomBar;
        this.dayRecyclerView = recyclerView;
        this.header = historyLayout;
        this.historyList = historyLayout;
        // bottomBar.getRoot() is the bottom bar's LinearLayout, so bottomLayout is that container
        // itself and holds no view of its own.
        this.bottomLayout = bottomBar.getRoot();
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static JourneyDetailBinding bind(View rootView) {
        // id is set before each lookup. When a lookup returns null, control falls past every
        // enclosing if to the throw, with id still holding the failed id. For example, if the card
        // is absent, id is R.id.cardView and the message names that resource.
        int id = R.id.iconImage;
        ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
        if (iconImage != null) {
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = R.id.cardView;
                CardView cardView = ViewBindings.findChildViewById(rootView, id);
                if (cardView != null) {
                    id = R.id.actionButton;
                    MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
                    if (actionButton != null) {
                        id = R.id.btnMarkDone;
                        MaterialButton btnMarkDone = ViewBindings.findChildViewById(rootView, id);
                        if (btnMarkDone != null) {
                            id = R.id.recyclerView;
                            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                            if (recyclerView != null) {
                                id = R.id.historyLayout;
                                View historyLayout = ViewBindings.findChildViewById(rootView, id);
                                if (historyLayout != null) {
                                    id = R.id.bottomBar;
                                    View bottomBar = ViewBindings.findChildViewById(rootView, id);
                                    if (bottomBar != null) {
                                        // Reached only when all eight lookups succeed. The two
                                        // include roots are bound here, and either call can still
                                        // throw on its own if one of its inner views is missing.
                                        return new JourneyDetailBinding((ConstraintLayout) rootView, iconImage,
                                                titleText, cardView, actionButton, btnMarkDone, recyclerView,
                                                LayoutJourneyHistoryBinding.bind(historyLayout),
                                                LayoutJourneyBottomBarBinding.bind(bottomBar));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; getResourceName turns the numeric id into its
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
