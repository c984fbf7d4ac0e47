/*
 * Routes one click to one of several screens or dialogs, chosen by the integer kind fixed at
 * construction. Each onClick casts the stored target to the type its kind expects, so whoever
 * creates the listener must pair kind and target correctly, or the cast throws ClassCastException.
 * Most branches just close a dialog or activity. Others read current view-model values to open a
 * time picker or a bottom sheet, launch the purchase screen, write a picked goal type, or start an
 * unarchive task in the view-model scope.
 */
package app.handler;

import kotlin.reflect.KProperty;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.Dispatchers;
import coroutines.ContextSwitcher;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import habittracker.todolist.tickit.daily.planner.widget.NumberPickerView;


import habittracker.todolist.tickit.daily.planner.feature.create.HabitEditActivity;
import habittracker.todolist.tickit.daily.planner.feature.create.HabitEditActivity.ActivityHolder;
import habittracker.todolist.tickit.daily.planner.feature.history.HabitDetailActivity;
import habittracker.todolist.tickit.daily.planner.feature.history.HabitDetailActivity.Callbacks.ActiveFinishAction;
import habittracker.todolist.tickit.daily.planner.feature.me.IAPActivity;
import habittracker.todolist.tickit.daily.planner.feature.me.ReminderActivity;
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitReminder;
import habittracker.todolist.tickit.daily.planner.journey.model.JourneyData;
import habittracker.todolist.tickit.daily.planner.journey.ui.JourneyDetailActivity;
import habittracker.todolist.tickit.daily.planner.music_lib.ui.MusicSettingActivity;
import habittracker.todolist.tickit.daily.planner.widget.TimePickerDialog;
import habittracker.todolist.tickit.daily.planner.widget.weekview.WeekDaysChooseView;

import kotlin.jvm.internal.Intrinsics;
import app.item.DayItem;
import dialog.BaseDialog;
import app.journey.JourneyDetailDialog;
import app.journey.viewmodel.JourneyDetailViewModel;
import app.journey.viewmodel.ViewClickHandler;
import app.ui.ChooserDialog;
import app.ui.WeekDaysDialog;
import app.habit.dialogs.CountPickerDialog2;
import app.habit.dialogs.HabitEditViewModel;
import app.habit.dialogs.OptionPickerDialog;
import app.history.habitdetail.HabitDetailViewModel;
import app.history.habitdetail.UnarchiveHabitAction;
import app.session.IapManager;

/**
 * One listener type covers many buttons; behavior is selected by kind alone, and target is never
 * checked against kind before the cast.
 */
public final class ClickAction implements View.OnClickListener{
    /**
     * Selects the onClick branch; any value without a case of its own goes to the default branch.
     */
    public final int kind;
    /**
     * Stored as KeyEvent.Callback, an interface shared by Activity and Dialog, so both screens and
     * dialogs fit here; each branch narrows it by cast.
     */
    public final KeyEvent.Callback target;

    public ClickAction(KeyEvent.Callback target, int kind){
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v){
        switch(kind){
            case 0: {
                KProperty<Object>[] delegates = IAPActivity.delegates;
                ((IAPActivity)target).finish();
                return;
            }

            case 1: {
                // The target is cast to UpgradeDialog but used only through the context field it
                // inherits from BaseDialog.
                BaseDialog subscriber = (UpgradeDialog)target;
                Intent intent = new Intent(subscriber.context, IAPActivity.class);
                intent.putExtra(IapManager.decodeString("", ""), IapManager.decodeString("", ""));
                // The purchase screen is started from the dialog's context with one string extra,
                // and the dialog itself stays open.
                subscriber.context.startActivity(intent);
                return;
            }

            case 2: {
                KProperty<Object>[] delegates1 = ReminderActivity.delegatedProperties;
                ReminderActivity act = (ReminderActivity)target;
                // Hour and minute both come from the same fourthReminder value, read twice;
                // checkNotNull throws NullPointerException when no reminder is set, so this button
                // requires an existing reminder.
                Object hour = act.getViewModel().fourthReminder.getValue();
                Intrinsics.checkNotNull(hour);
                int hour2 = ((HabitReminder)hour).getHour();
                Object minute = act.getViewModel().fourthReminder.getValue();
                Intrinsics.checkNotNull(minute);
                int minute2 = ((HabitReminder)minute).getMinute();
                // The picker opens at the reminder's current time, for example a reminder at 7:30
                // opens at hour 7 and minute 30. The chosen time goes to a ReminderTimeListener
                // bound to this activity.
                TimePickerDialog dialog = new TimePickerDialog(act, hour2, minute2);
                dialog.onTimeSetListener = new ReminderTimeListener(act);
                dialog.show();
                return;
            }

            case 3: {
                KProperty<Object>[] delegates2 = JourneyDetailActivity.delegatedProperties;
                JourneyDetailActivity act2 = (JourneyDetailActivity)target;
                JourneyData data = (JourneyData)((JourneyDetailViewModel)act2.getViewModel()).getJourneyLiveData().getValue();
                // A finished journey shows an alert whose action is a ViewClickHandler, instead of
                // the day sheet; a null journey value counts as unfinished and takes the else
                // branch.
                if(data != null && data.getFinished()){
                    act2.showAlert(2131886181, 2131886180,
                            new ViewClickHandler(act2, data, 0));
                }else{
                    // The current day must already be set, otherwise checkNotNull throws before
                    // the bottom sheet opens.
                    DayItem day = (DayItem)((JourneyDetailViewModel)act2.getViewModel()).getCurrentDayLiveData().getValue();
                    Intrinsics.checkNotNull(day);
                    act2.showBottomSheet(day);
                }
                return;
            }

            case 4:
                ((JourneyDetailDialog)target).dismiss();
                return;

            case 5: {
                MusicSettingActivity.Companion value = MusicSettingActivity.Companion;
                MusicSettingActivity act3 = (MusicSettingActivity)target;
                // Uses the activity's normal back handling rather than calling finish directly.
                act3.onBackPressed();
                return;
            }

            case 6:
                ((TimePickerDialog)target).dismiss();
                return;

            case 7: {
                ChooserDialog dialog2 = (ChooserDialog)target;
                // Confirms with whatever selection the dialog holds at the moment of the click.
                dialog2.confirm(dialog2.selection);
                return;
            }

            case 8: {
                WeekDaysDialog dialog3 = (WeekDaysDialog)target;
                // The dialog is dismissed before the listener runs; with no listener the click
                // only dismisses.
                dialog3.dismiss();
                WeekDaysDialog.WeekChooseListener chooser = dialog3.listener;
                if(chooser != null){
                    WeekDaysChooseView days = dialog3.weekDaysView;
                    if(days != null){
                        // The view's week flag value is passed straight to the listener without
                        // conversion.
                        chooser.onDaysSelected(days.getWeekChooseFlag());
                    }else{
                        // Reached only when the week view was never assigned; this call always
                        // throws, so the throw null after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException(IapManager.decodeString("", ""));
                        throw null;
                    }
                }
                return;
            }

            case 10:
                ((CountPickerDialog2)target).dismiss();
                return;

            case 11: {
                OptionPickerDialog dialog4 = (OptionPickerDialog)target;
                NumberPickerView picker = dialog4.picker;
                // The picker must be assigned before a click, otherwise the branch throws without
                // dismissing the dialog.
                if(picker != null){
                    int pick = picker.getValue();
                    ActivityHolder callback_val = dialog4.callback;
                    // Without a callback the picked value is dropped, but the dialog still closes
                    // below.
                    if(callback_val != null){
                        KProperty<Object>[] delegates5 = HabitEditActivity.delegates;
                        HabitEditViewModel edit_vm = (HabitEditViewModel)callback_val.activity.getViewModel();
                        // Writes the picked number into goalType on the edit screen's view model,
                        // for example picker value 2 sets goalType to 2.
                        edit_vm.goalType.setValue(pick);
                    }
                    dialog4.dismiss();
                }else{
                    Intrinsics.throwUninitializedPropertyAccessException(IapManager.decodeString("", ""));
                    throw null;
                }
                return;
            }

            // Any kind without its own case lands here, so target must then be a
            // HabitDetailActivity.
            default: {
                KProperty<Object>[] delegate6 = HabitDetailActivity.delegatedProperties;
                HabitDetailActivity act5 = (HabitDetailActivity)target;
                HabitDetailViewModel vm = act5.getDetailViewModel();
                long id = act5.habitId;
                // Built from the activity and a null second argument, then handed to the unarchive
                // task.
                ActiveFinishAction action = new ActiveFinishAction(act5, null);
                // Unarchiving by habit id runs in the view-model scope on the IO dispatcher, off
                // the main thread, and onClick returns at once.
                ContextSwitcher.launch(ViewModelKt.getViewModelScope(vm), Dispatchers.getIO(), new UnarchiveHabitAction(id, action)::run);
                return;
            }
        }
    }
}
