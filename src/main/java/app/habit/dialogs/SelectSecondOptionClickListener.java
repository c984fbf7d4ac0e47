/*
 * Handles two taps on the habit edit screen, chosen by mode. Mode 0 sets the view model's end type
 * to 1. Any other mode launches a coroutine on the IO dispatcher that deletes the habit by its id
 * and then runs DeleteHabitCoroutine on the activity.
 */
package app.habit.dialogs;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.view.View;

import habittracker.todolist.tickit.daily.planner.feature.create.HabitEditActivity;

import kotlin.reflect.KProperty;

public final class SelectSecondOptionClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                KProperty<Object>[] kPropertyArr = HabitEditActivity.delegates;
                ((HabitEditViewModel) activity.getViewModel()).endType.setValue(1);
            }
            break;
            default: {
                // In mode 0, setValue notifies endType's observers right away, and click handlers
                // run on the main thread, which setValue requires.
                KProperty<Object>[] kPropertyArr = HabitEditActivity.delegates;

                HabitEditViewModel viewModel = activity.getViewModel();
                long habitId = activity.getHabitId();
                HabitEditActivity.MenuActions.DeleteHabitCoroutine invokeContinuation = new HabitEditActivity.MenuActions.DeleteHabitCoroutine(activity, null);
                // Tied to the view model's scope, so the delete is cancelled if the view model is
                // cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new DeleteHabitContinuation(habitId, invokeContinuation, null));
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
