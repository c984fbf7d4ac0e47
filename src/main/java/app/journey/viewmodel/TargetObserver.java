package app.journey.viewmodel;

import android.widget.TextView;

import app.crashreport.DateUtils;
import app.habit.dialogs.HabitEditViewModel;
import app.util.AppUtils;

import habittracker.todolist.tickit.daily.planner.feature.create.HabitEditActivity;
import habittracker.todolist.tickit.daily.planner.journey.adapter.HistoryRecyclerAdapter;
import habittracker.todolist.tickit.daily.planner.journey.ui.JourneyDetailActivity;

import java.util.List;

import dispatch.DispatchRunnable;

public final class TargetObserver implements androidx.lifecycle.y_2 {
    public final int kind;
    public final Object target;
    public final Object secondTarget;

    public TargetObserver(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.secondTarget = obj2;
    }

    @Override
    public final void b(Object obj) {
        int i = this.kind;
        Object obj2 = this.secondTarget;
        Object obj3 = this.target;
        switch (i) {
            case 0:
                List list = (List) obj;
                JourneyDetailActivity journeyDetailActivity = (JourneyDetailActivity) obj3;
                Pa.g_2<Object>[] kPropertyArr = JourneyDetailActivity.delegatedProperties;
                ((HistoryRecyclerAdapter) journeyDetailActivity.historyAdapter.getValue()).setNewData(list);
                JourneyDetailViewModel viewModel = (JourneyDetailViewModel) obj2;
                journeyDetailActivity.getBinding().historyLayout.historyList.postDelayed(new DispatchRunnable(3, journeyDetailActivity, viewModel), 50);
                int size = ((List) viewModel.dayItems).size();
                if (AppUtils.isSpecialLanguage(journeyDetailActivity)) {
                    journeyDetailActivity.getBinding().historyLayout.progressText.setText(size + "/" + ((JourneyDetailViewModel) journeyDetailActivity.getViewModel()).lastCompletedDay);
                    return;
                }
                journeyDetailActivity.getBinding().historyLayout.progressText.setText(((JourneyDetailViewModel) journeyDetailActivity.getViewModel()).lastCompletedDay + "/" + size);
                return;
            default:
                Long l = (Long) obj;
                HabitEditViewModel habitEditViewModel = (HabitEditViewModel) obj3;
                Pa.g_2<Object>[] kPropertyArr2 = HabitEditActivity.delegates;
                Integer num = habitEditViewModel.endType.d();
                if (num != null && num.intValue() == 1) {
                    TextView textView = ((HabitEditActivity) obj2).getBinding().endDateLayout.dateText;
                    Ja.k_2.c(l);
                    textView.setText(DateUtils.formatDate(l.longValue()));
                    return;
                }
                return;
        }
    }
}
