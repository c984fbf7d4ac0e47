/*
 * Observes LiveData for two screens, chosen by kind, using a primary and a secondary target. Kind
 * 0 fills JourneyDetailActivity's history list, schedules a scroll, and writes a progress label.
 * Any other kind shows the chosen end date in HabitEditActivity while the end type is 1.
 */
package app.journey.viewmodel;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

import android.widget.TextView;

import app.crashreport.DateUtils;
import app.habit.dialogs.HabitEditViewModel;
import app.util.AppUtils;

import habittracker.todolist.tickit.daily.planner.feature.create.HabitEditActivity;
import habittracker.todolist.tickit.daily.planner.journey.adapter.HistoryRecyclerAdapter;
import habittracker.todolist.tickit.daily.planner.journey.ui.JourneyDetailActivity;

import java.util.List;

import dispatch.HistoryScrollRunnable;

public final class TargetObserver implements Observer<Object> {
    public final int kind;
    public final Object target;
    public final Object secondTarget;

    public TargetObserver(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.secondTarget = obj2;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        Object obj2 = this.secondTarget;
        Object obj3 = this.target;
        switch (i) {
            case 0:
                List list = (List) obj;
                JourneyDetailActivity journeyDetailActivity = (JourneyDetailActivity) obj3;
                journeyDetailActivity.getHistoryAdapter().setNewData(list);
                JourneyDetailViewModel viewModel = (JourneyDetailViewModel) obj2;
                // The scroll runs about 50 ms later on the list's thread, after the adapter has
                // its new data.
                journeyDetailActivity.getBinding().historyLayout.historyList.postDelayed(new HistoryScrollRunnable(journeyDetailActivity, viewModel), 50);
                // The day count comes from the view model passed as secondTarget, while
                // lastCompletedDay comes from the activity's own view model.
                int size = ((List) viewModel.dayItems).size();
                // With lastCompletedDay 3 and 10 day items the label reads "10/3" for special
                // languages and "3/10" otherwise.
                if (AppUtils.isSpecialLanguage(journeyDetailActivity)) {
                    journeyDetailActivity.getBinding().historyLayout.progressText.setText(size + "/" + ((JourneyDetailViewModel) journeyDetailActivity.getViewModel()).lastCompletedDay);
                    return;
                }
                journeyDetailActivity.getBinding().historyLayout.progressText.setText(((JourneyDetailViewModel) journeyDetailActivity.getViewModel()).lastCompletedDay + "/" + size);
                return;
            default:
                Long l = (Long) obj;
                HabitEditViewModel habitEditViewModel = (HabitEditViewModel) obj3;
                Integer num = habitEditViewModel.endType.getValue();
                // Any end type other than 1, or none at all, leaves the row unchanged.
                if (num != null && num.intValue() == 1) {
                    TextView textView = ((HabitEditActivity) obj2).getBinding().endRow.valueText;
                    // A null date throws NullPointerException here.
                    Intrinsics.checkNotNull(l);
                    textView.setText(DateUtils.formatDate(l.longValue()));
                    return;
                }
                return;
        }
    }
}
