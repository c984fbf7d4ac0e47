/*
 * Wraps the month calendar card's root `LinearLayout` and finds its month title, its two arrow
 * buttons and its calendar view once, when `bind` is called. `ivPrev` and `ivNext` are second
 * names for the arrow `ImageView`s, not extra views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import habittracker.todolist.tickit.daily.planner.R;
import habittracker.todolist.tickit.daily.planner.widget.calendar.HistoryCalendarView;

/** Binding of the month calendar card of the habit detail screen (layout_history_card). */
public final class HistoryCardBinding implements ViewBinding {
    private final LinearLayout root;
    public final TextView tvMonth;
    public final ImageView previousMonthButton;
    public final ImageView nextMonthButton;
    public final HistoryCalendarView calendarView;
    public final ImageView ivPrev;
    public final ImageView ivNext;

    private HistoryCardBinding(LinearLayout root) {
        this.root = root;
        tvMonth = root.findViewById(R.id.tvMonth);
        previousMonthButton = root.findViewById(R.id.previousMonthButton);
        nextMonthButton = root.findViewById(R.id.nextMonthButton);
        calendarView = root.findViewById(R.id.calendarView);
        // Aliases of the arrow fields: both names point at one object, so a visibility change made
        // through either name shows on the same arrow.
        ivPrev = previousMonthButton;
        ivNext = nextMonthButton;
    }

    public static HistoryCardBinding bind(View view) {
        // A view that is not a `LinearLayout` throws `ClassCastException` here.
        return new HistoryCardBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
