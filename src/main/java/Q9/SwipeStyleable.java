package Q9;

import habittracker.todolist.tickit.daily.planner.R;

/** Attributes that MySwipeView reads, in the order of its indices: text size, text colour, text. */
public final class SwipeStyleable {
    public static final int[] attrs = {R.attr.swipeTextSize, R.attr.swipeTextColor, R.attr.swipeText};
}
