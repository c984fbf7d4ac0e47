/*
 * Handles three taps on the habit edit screen, chosen by mode. Mode 0 opens a time picker seeded
 * from the reminder. Mode 1 starts the sound selection screen for a result, request code 103. Any
 * other mode launches a coroutine on the IO dispatcher that activates the habit and then runs an
 * activity callback.
 */
package app.habit.dialogs;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.settings.AppSettings;
import app.session.IapManager;

import android.content.Intent;
import android.view.View;

import habittracker.todolist.tickit.daily.planner.feature.create.HabitEditActivity;
import habittracker.todolist.tickit.daily.planner.feature.me.SoundEffectActivity;
import habittracker.todolist.tickit.daily.planner.widget.TimePickerDialog;

import kotlin.reflect.KProperty;

public final class ReminderSettingsClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                KProperty<Object>[] kPropertyArr = HabitEditActivity.delegates;
                // With no reminder yet, the picker starts at 0:00.
                TimePickerDialog dialog = new TimePickerDialog(activity, (activity.getViewModel().reminder
                        != null) ? activity.getViewModel().reminder.getHour() : 0, (activity.getViewModel().reminder
                        != null) ? activity.getViewModel().reminder.getMinute() : 0);
                // ReminderTimeListener receives the time the user picks.
                dialog.onTimeSetListener = new ReminderTimeListener(activity);
                dialog.show();
            }

            break;
            case 1: {
                KProperty<Object>[] kPropertyArr = HabitEditActivity.delegates;
                Intent intent = new Intent(activity, SoundEffectActivity.class);
                // With no reminder, soundId stays 0. Since 0 is not -1, the app default is not
                // used and the flag below is true.
                int soundId = 0;
                if (activity.getViewModel().reminder != null) {
                    soundId = activity.getViewModel().reminder.getSoundId();
                }

                // -1 means the reminder follows the app-wide default sound
                intent.putExtra(IapManager.decodeString("", ""),
                        soundId != -1 ? soundId :
                                ((Number) AppSettings.defaultSoundPref.getValue(AppSettings.INSTANCE,
                                        AppSettings.delegatedProperties[13])).intValue());
                // The boolean extra is true when the reminder has its own sound, and false when it
                // follows the default.
                intent.putExtra(IapManager.decodeString("", ""),
                        (soundId != -1));
                // The chosen sound comes back through onActivityResult with request code 103, so
                // that code must match there.
                activity.startActivityForResult(intent, 103);
            }
            break;
            default: {
                KProperty<Object>[] kPropertyArr = HabitEditActivity.delegates;
                HabitEditViewModel viewModel = activity.getViewModel();
                long habitId = activity.getHabitId();
                HabitEditActivity.MenuActions.ActivateHabitCoroutine invokeContinuation = new HabitEditActivity.MenuActions.ActivateHabitCoroutine(activity, null);
                // Runs off the main thread in the view model's scope, so it is cancelled if the
                // view model is cleared. ActivateHabitCoroutine is passed in as the follow-up.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ActivateHabitContinuation(habitId, invokeContinuation, null));
            }
            break;
        }
    }

    public final int mode;
    public final HabitEditActivity activity;

    public ReminderSettingsClickListener(HabitEditActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

}
