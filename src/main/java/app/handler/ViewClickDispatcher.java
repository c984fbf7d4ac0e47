/*
 * Handles clicks for several dialogs and screens, chosen by kind, and casts the stored target to
 * the type its branch expects. The branches open a weekday dialog for the fourth reminder, toggle
 * the sound screen's loading flag, confirm or dismiss dialogs, write a picked count into the edit
 * view model, set a reminder type, and close a note popup while saving its draft. Kinds 2 and 5
 * have no case of their own and fall to the default, which expects a NotePopup target.
 */
package app.handler;

import kotlin.reflect.KProperty;

import android.view.View;

import habittracker.todolist.tickit.daily.planner.widget.NumberPickerView;


import habittracker.todolist.tickit.daily.planner.feature.create.HabitEditActivity;
import habittracker.todolist.tickit.daily.planner.feature.create.NotePopup;
import habittracker.todolist.tickit.daily.planner.feature.me.ReminderActivity;
import habittracker.todolist.tickit.daily.planner.feature.me.SoundEffectActivity;
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitReminder;

import app.habit.dialogs.CountPickerDialog;
import app.habit.dialogs.CountPickerDialog2;
import app.habit.dialogs.HabitEditViewModel;
import app.callbacks.NoteDraftSaver;
import app.ui.ChooserDialog;
import app.ui.WeekDaysDialog;


// Shared click listener; kind selects which target's action runs.
public final class ViewClickDispatcher implements View.OnClickListener {
    /**
     * Cases 0, 1, 3, 4, 6, 7 and 8 are explicit; any other value is handled as a note popup click.
     */
    public final int kind;

    public final Object target;

    public ViewClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.kind) {
            case 0: {
                KProperty<Object>[] kPropertyArr = ReminderActivity.delegatedProperties;
                ReminderActivity reminderActivity = (ReminderActivity) obj;
                // The reminder value is used without a null check, so it must already be loaded;
                // its repeat flag seeds the weekday dialog, and the dialog reports back through
                // ReminderTimeListener.
                HabitReminder value = reminderActivity.getViewModel().fourthReminder.getValue();
                int repeatFlag = value.getRepeatFlag();
                WeekDaysDialog weekDaysDialog = new WeekDaysDialog(reminderActivity, repeatFlag);
                weekDaysDialog.listener = new ReminderTimeListener(reminderActivity);
                weekDaysDialog.show();
                return;
            }
            case 1: {
                KProperty<Object>[] kPropertyArr2 = SoundEffectActivity.propertyDelegates;
                SoundEffectActivity soundEffectActivity = (SoundEffectActivity) obj;
                Boolean value2 = ((SoundEffectViewModel) soundEffectActivity.getViewModel()).isLoading.getValue();
                // A missing isLoading value counts as true, so the first click sets it false;
                // soundEnabled is forced true on every click, and the adapter then rebinds all
                // rows.
                boolean booleanValue = value2 != null ? value2.booleanValue() : true;
                ((SoundEffectViewModel) soundEffectActivity.getViewModel()).isLoading.setValue(!booleanValue);
                ((SoundEffectViewModel) soundEffectActivity.getViewModel()).soundEnabled = true;
                soundEffectActivity.getAdapter().notifyDataSetChanged();
                return;
            }
            case 3: {
                ChooserDialog chooserDialog = (ChooserDialog) obj;
                chooserDialog.confirm(chooserDialog.selectedItem);
                return;
            }
            case 4: {
                WeekDaysDialog weekDaysDialog = (WeekDaysDialog) obj;
                weekDaysDialog.dismiss();
                return;
            }
            case 6: {
                CountPickerDialog2 countPickerDialog2 = (CountPickerDialog2) obj;
                HabitEditActivity.ActivityCell activityCell = countPickerDialog2.listener;
                // The count is written only when a listener is set; the dialog is dismissed either
                // way.
                if (activityCell != null) {
                    NumberPickerView numberPickerView = countPickerDialog2.countPicker;
                    // The picker's first entry stands for a count of 2.
                    int value4 = numberPickerView.getValue() + 2;
                    KProperty<Object>[] kPropertyArr3 = HabitEditActivity.delegates;
                    ((HabitEditViewModel) activityCell.activity.getViewModel()).endDayCount.setValue(value4);
                }
                countPickerDialog2.dismiss();
                return;
            }
            case 7: {
                KProperty<Object>[] kPropertyArr4 = HabitEditActivity.delegates;
                ((HabitEditActivity) obj).setReminderType(3);
                return;
            }
            case 8: {
                CountPickerDialog countPickerDialog = (CountPickerDialog) obj;
                countPickerDialog.dismiss();
                return;
            }
            default: {
                NotePopup notePopup = (NotePopup) obj;
                // The popup starts animating out before the draft is built, and the draft is saved
                // only if a callback is attached.
                notePopup.animateOut();
                NoteDraftSaver noteDraftSaver = notePopup.callback;
                if (noteDraftSaver != null) {
                    noteDraftSaver.saveNoteDraft(notePopup.buildDraft());
                }
                return;
            }
        }
    }
}
