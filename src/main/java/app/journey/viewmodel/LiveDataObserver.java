package app.journey.viewmodel;

import app.databinding.HabitDetailBinding;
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

import journey.databinding.JourneyDetailBinding;

public final class LiveDataObserver implements androidx.lifecycle.y_2 {
    public final int kind;
    public final Object target;

    public LiveDataObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void b(Object obj) {
        String str;
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                List list = (List) obj;
                JourneyDetailActivity journeyDetailActivity = (JourneyDetailActivity) obj2;
                Pa.g_2<Object>[] kPropertyArr = JourneyDetailActivity.delegatedProperties;
                JourneyDetailBinding binding = journeyDetailActivity.getBinding();
                Ja.k_2.c(list);
                JourneyIntroduceAdapter journeyIntroduceAdapter = new JourneyIntroduceAdapter(list);
                binding.recyclerView.setAdapter(journeyIntroduceAdapter);
                return;
            case 1:
                List list2 = (List) obj;
                int i2 = RecyclerFragment.DEFAULT_INDEX;
                RecyclerFragment recyclerFragment = (RecyclerFragment) obj2;
                ((JourneyAdapter) recyclerFragment.journeyAdapter.getValue()).setNewData(list2);
                recyclerFragment.refreshViews();
                return;
            case 2:
                Float f = (Float) obj;
                HabitEditActivity habitEditActivity = (HabitEditActivity) obj2;
                Pa.g_2<Object>[] kPropertyArr2 = HabitEditActivity.delegates;
                Integer num = ((HabitEditViewModel) habitEditActivity.getViewModel()).goalType.d();
                if (num == null || num.intValue() != 1) {
                    Integer num2 = ((HabitEditViewModel) habitEditActivity.getViewModel()).goalType.d();
                    if (num2 != null && num2.intValue() == 2) {
                        habitEditActivity.getBinding().goalValueText.setText(String.valueOf((int) f.floatValue()));
                        return;
                    }
                    return;
                }
                HabitEditBinding binding2 = habitEditActivity.getBinding();
                String format2 = StringUtils.format(habitEditActivity, "", (int) f.floatValue());
                binding2.goalValueText.setText(format2);
                return;
            default:
                HabitInfo habitInfo = (HabitInfo) obj;
                HabitDetailActivity habitDetailActivity = (HabitDetailActivity) obj2;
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
