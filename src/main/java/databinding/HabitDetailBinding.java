/*
 * Binds the habit detail screen. Its LinearLayout root holds a ConstraintLayout with the title,
 * the tag and card-info lists, an included history card bound as its own HistoryCardBinding, and
 * an ad container. It also holds histogram and note sections, each with a list, a more link, an
 * empty view and a Group. Some views are exposed under two names that point to the same object.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.databinding.HistoryCardBinding;
import habittracker.todolist.tickit.daily.planner.R;

/** Binding of the habit detail screen (activity_habit_detail). */
public final class HabitDetailBinding implements ViewBinding {
    private final LinearLayout root;
    public final ConstraintLayout clRoot;
    public final TextView titleText;
    public final RecyclerView rvTag;
    public final RecyclerView rvCardInfo;
    public final HistoryCardBinding historyCard;
    public final FrameLayout adContainer;
    public final TextView tvHistogram;
    public final TextView tvMoreHistogram;
    public final RecyclerView rvHistogram;
    public final View emptyHistogramView;
    public final Group histogramGroup;
    public final RecyclerView rvNote;
    public final TextView tvMoreNote;
    public final Group noteGroup;
    public final View noteEmptyView;
    public final TextView tvHabitName;
    public final HistoryCardBinding calendarLayout;
    public final Group groupNote;

    /**
     * Views are found with findViewById, so an absent id leaves its field null. The exception is
     * historyCard, whose lookup result is handed to HistoryCardBinding.bind.
     */
    private HabitDetailBinding(LinearLayout root) {
        this.root = root;
        clRoot = root.findViewById(R.id.clRoot);
        titleText = root.findViewById(R.id.titleText);
        rvTag = root.findViewById(R.id.rvTag);
        rvCardInfo = root.findViewById(R.id.rvCardInfo);
        historyCard = HistoryCardBinding.bind(root.findViewById(R.id.historyCard));
        adContainer = root.findViewById(R.id.adContainer);
        tvHistogram = root.findViewById(R.id.tvHistogram);
        tvMoreHistogram = root.findViewById(R.id.tvMoreHistogram);
        rvHistogram = root.findViewById(R.id.rvHistogram);
        emptyHistogramView = root.findViewById(R.id.emptyHistogramView);
        histogramGroup = root.findViewById(R.id.histogramGroup);
        rvNote = root.findViewById(R.id.rvNote);
        tvMoreNote = root.findViewById(R.id.tvMoreNote);
        noteGroup = root.findViewById(R.id.noteGroup);
        noteEmptyView = root.findViewById(R.id.noteEmptyView);
        // These three are second names for fields set above, not new lookups: tvHabitName is
        // titleText, calendarLayout is historyCard and groupNote is noteGroup.
        tvHabitName = titleText;
        calendarLayout = historyCard;
        groupNote = noteGroup;
    }

    public static HabitDetailBinding bind(View view) {
        return new HabitDetailBinding((LinearLayout) view);
    }

    public static HabitDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds the view to parent only on request, so the root passed to
        // bind is the layout's own LinearLayout. parent must be non-null when attaching.
        View view = inflater.inflate(R.layout.activity_habit_detail, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
