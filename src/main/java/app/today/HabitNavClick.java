/*
 * One click listener class that serves two sites, chosen by mode, with the meaning of first and
 * second depending on that mode. Mode 0 takes an adapter and a habit item and opens either the
 * habit detail screen or the habit editor from the adapter's fragment. Any other mode takes a
 * guide fragment and a guide view: it clears the earlier selection, selects the tapped view, sets
 * the focus state off and stores a 1-based index for the view's id. Passing objects of the wrong
 * types for a mode fails with ClassCastException.
 */
package app.today;

import android.view.View;

import habittracker.todolist.tickit.daily.planner.R;
import habittracker.todolist.tickit.daily.planner.feature.create.HabitEditActivity;
import habittracker.todolist.tickit.daily.planner.feature.history.HabitDetailActivity;
import habittracker.todolist.tickit.daily.planner.feature.today.TodayAdapter;
import habittracker.todolist.tickit.daily.planner.widget.GuideHabitView;

import habit.stats.DayHabitInfo;
import app.util.AppUtils;
import app.session.IapManager;
import app.guide.HabitGuideFragment;

public final class HabitNavClick implements View.OnClickListener {
    public final int mode;
    public final Object first;
    public final Object second;

    public HabitNavClick(int i, Object first, Object second) {
        this.mode = i;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        Object second = this.second;
        Object first = this.first;

        switch (mode) {
            case 0: {
                TodayAdapter adapter = (TodayAdapter) first;
                androidx.fragment.app.Fragment fragment = adapter.todayFragment;
                if (fragment != null) {
                    HabitItem item = (HabitItem) second;
                    // Throws when the item is null.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
                    DayHabitInfo info = item.info;
                    // Habits of type 2 open the editor, all others open the detail screen
                    if (info.habitType != 2) {
                        // Each Pair becomes an extra for the started screen: the detail screen
                        // gets the habit id and name, and the editor gets the id and the habit
                        // type.
                        kotlin.Pair pair1 = new kotlin.Pair<>(IapManager.decodeString("", ""), info.habitId);
                        kotlin.Pair pair2 = new kotlin.Pair<>(IapManager.decodeString("", ""), info.habitName);
                        // requireActivity throws IllegalStateException if the fragment is no
                        // longer attached to an activity.
                        AppUtils.startActivity(fragment.requireActivity(), HabitDetailActivity.class, new kotlin.Pair[]{pair1, pair2});
                        return;
                    }

                    kotlin.Pair pair3 = new kotlin.Pair<>(IapManager.decodeString("", ""), info.habitId);
                    kotlin.Pair pair4 = new kotlin.Pair<>(IapManager.decodeString("", ""), info.habitType);
                    AppUtils.startActivity(fragment.requireActivity(), HabitEditActivity.class, new kotlin.Pair[]{pair3, pair4});
                }
                return;
            }
            default: {

                HabitGuideFragment habitGuideFragment = (HabitGuideFragment) first;
                // clearSelection runs before setSelect(true), so clearing cannot undo the
                // selection of the view that was just tapped.
                habitGuideFragment.clearSelection();

                GuideHabitView guideHabitView = (GuideHabitView) second;
                guideHabitView.setSelect(true);

                HabitGuideFragment.setFocusState(habitGuideFragment, false);

                int id = guideHabitView.getId();
                // Ids fl_0 to fl_7 map to 1 to 8 (for example fl_3 gives 4); any other id leaves
                // the index at 0.
                int index = 0;
                if (id == R.id.fl_0) {
                    index = 1;
                } else if (id == R.id.fl_1) {
                    index = 2;
                } else if (id == R.id.fl_2) {
                    index = 3;
                } else if (id == R.id.fl_3) {
                    index = 4;
                } else if (id == R.id.fl_4) {
                    index = 5;
                } else if (id == R.id.fl_5) {
                    index = 6;
                } else if (id == R.id.fl_6) {
                    index = 7;
                } else if (id == R.id.fl_7) {
                    index = 8;
                }

                // The index is stored on the fragment during the click; 0 means the tapped view's
                // id matched none of the eight.
                habitGuideFragment.selectedIndex = index;
                return;
            }
        }
    }
}
