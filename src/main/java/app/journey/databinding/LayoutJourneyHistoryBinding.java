/*
 * Binds the finished-days history block: a LinearLayout holding a title text, a progress text and
 * a RecyclerView list. bind checks the three ids in that order and throws at the first one
 * missing. The constructor stores the list and the root twice each, so callers using either name
 * get the same objects.
 */
package app.journey.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import habittracker.todolist.tickit.daily.planner.R;

/** Binding of the finished-days history block of the journey detail screen (layout_journey_history). */
public final class LayoutJourneyHistoryBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView historyTitleText;
    public final TextView progressText;
    public final RecyclerView historyList;
    // The list under the name the detail screen uses.
    public final RecyclerView historyRecyclerView;
    /**
     * The same LinearLayout as rootView and getRoot, public for direct field access.
     */
    public final LinearLayout root;

    private LayoutJourneyHistoryBinding(LinearLayout rootView, TextView historyTitleText, TextView progressText,
                                        RecyclerView historyList) {
        this.rootView = rootView;
        this.historyTitleText = historyTitleText;
        this.progressText = progressText;
        this.historyList = historyList;
        this.historyRecyclerView = historyList;
        this.root = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutJourneyHistoryBinding bind(View rootView) {
        // id holds the id being looked up; if any lookup returns null, the throw at the end names
        // that id.
        int id = R.id.historyTitleText;
        TextView historyTitleText = ViewBindings.findChildViewById(rootView, id);
        if (historyTitleText != null) {
            id = R.id.progressText;
            TextView progressText = ViewBindings.findChildViewById(rootView, id);
            if (progressText != null) {
                id = R.id.historyList;
                RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
                if (historyList != null) {
                    // The root must be a LinearLayout, or this cast throws.
                    return new LayoutJourneyHistoryBinding((LinearLayout) rootView, historyTitleText, progressText, historyList);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
