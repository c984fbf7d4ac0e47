/*
 * Routes LiveData emissions to one of several screens by kind, casting target to that screen. Kind
 * 0 installs an introduction adapter on JourneyDetailActivity, and kind 1 refreshes a
 * RecyclerFragment's journey list. Kind 2 writes a habit goal value into HabitEditActivity
 * according to the current goal type. Any other kind stores a HabitInfo on HabitDetailActivity and
 * shows its name as the title.
 */
package app.journey.viewmodel;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

import databinding.HabitDetailBinding;
import app.databinding.HabitEditBinding;
import app.habit.dialogs.HabitEditViewModel;
import app.support.StringUtils;

import habit.stats.HabitInfo;

import habittracker.todolist.tickit.daily.planner.feature.create.HabitEditActivity;
import habittracker.todolist.tickit.daily.planner.feature.history.HabitDetailActivity;
import habittracker.todolist.tickit.daily.planner.journey.adapter.JourneyAdapter;
import habittracker.todolist.tickit.daily.planner.journey.adapter.JourneyIntroduceAdapter;
import habittracker.todolist.tickit.daily.planner.journey.ui.JourneyDetailActivity;

import java.util.List;

import app.journey.databinding.JourneyDetailBinding;

public final class LiveDataObserver implements Observer<Object> {
    public final int kind;
    public final Object target;

    public LiveDataObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        String str;
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                List list = (List) obj;
                JourneyDetailActivity journeyDetailActivity = (JourneyDetailActivity) obj2;
                JourneyDetailBinding binding = journeyDetailActivity.getBinding();
                Intrinsics.checkNotNull(list);
                // A new adapter is created for every emission and replaces whatever adapter was
                // attached before.
                JourneyIntroduceAdapter journeyIntroduceAdapter = new JourneyIntroduceAdapter(list);
                binding.recyclerView.setAdapter(journeyIntroduceAdapter);
                return;
            case 1:
                List list2 = (List) obj;
                RecyclerFragment recyclerFragment = (RecyclerFragment) obj2;
                // The data is set before refreshViews, so the refresh sees the new list.
                recyclerFragment.getJourneyAdapter().setNewData(list2);
                recyclerFragment.refreshViews();
                return;
            case 2:
                Float f = (Float) obj;
                HabitEditActivity habitEditActivity = (HabitEditActivity) obj2;
                Integer num = ((HabitEditViewModel) habitEditActivity.getViewModel()).goalType.getValue();
                // Goal type 1 formats the value with a unit, and goal type 2 shows the plain
                // integer. A null or any other goal type leaves the text unchanged.
                if (num == null || num.intValue() != 1) {
                    Integer num2 = ((HabitEditViewModel) habitEditActivity.getViewModel()).goalType.getValue();
                    if (num2 != null && num2.intValue() == 2) {
                        // The cast truncates toward zero: 2.9 becomes "2".
                        habitEditActivity.getBinding().goalValueText.setText(String.valueOf((int) f.floatValue()));
                        return;
                    }
                    return;
                }
                HabitEditBinding binding2 = habitEditActivity.getBinding();
                String format2 = StringUtils.formatWithUnit(habitEditActivity, "", (int) f.floatValue());
                binding2.goalValueText.setText(format2);
                return;
            default:
                HabitInfo habitInfo = (HabitInfo) obj;
                HabitDetailActivity habitDetailActivity = (HabitDetailActivity) obj2;
                // The habit is stored on the activity before the title is set. A null habit sets a
                // null title, which TextView shows as empty.
                habitDetailActivity.habit = habitInfo;
                HabitDetailBinding binding3 = habitDetailActivity.getBinding();
                HabitInfo habitInfo2 = habitDetailActivity.habit;
                if (habitInfo2 != null) {
                    str = habitInfo2.habitName;
                } else {
                    str = null;
                }
                binding3.titleText.setText(str);
                return;
        }
    }
}
