package app.habit.dialogs;

import Ta.U_2;

import android.view.View;

import habittracker.todolist.tickit.daily.planner.feature.create.HabitEditActivity;

import kotlin.reflect.KProperty;

public final class SelectSecondOptionClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                KProperty<Object>[] kPropertyArr = HabitEditActivity.delegates;
                ((HabitEditViewModel) activity.getViewModel()).endType.j(1);
            }
            break;
            default: {
                KProperty<Object>[] kPropertyArr = HabitEditActivity.delegates;

                HabitEditViewModel viewModel = activity.getViewModel();
                long habitId = activity.getHabitId();
                HabitEditActivity.MenuActions.DeleteHabitCoroutine invokeContinuation = new HabitEditActivity.MenuActions.DeleteHabitCoroutine(activity, null);
                Ta.g_2.c(c5.a_2.t(viewModel),
                        U_2.b, new DeleteHabitContinuation(habitId, invokeContinuation, null), 2);
            }
            break;
        }
    }

    public final int mode;
    public final HabitEditActivity activity;

    public SelectSecondOptionClickListener(HabitEditActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

}
