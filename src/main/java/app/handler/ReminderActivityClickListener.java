/*
 * Handles two reminder-screen clicks: code 0 edits the first reminder's repeat days, any other
 * code edits the second reminder's time. Both read the reminder from the activity's view model and
 * require it to be present, and the result returns through a listener bound to that reminder.
 */
package app.handler;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import app.ui.WeekDaysDialog;

import habittracker.todolist.tickit.daily.planner.feature.me.ReminderActivity;
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitReminder;
import habittracker.todolist.tickit.daily.planner.widget.TimePickerDialog;

public final class ReminderActivityClickListener implements View.OnClickListener {
   public final int action;
   /**
    * Typed as the reminder screen, so unlike the generic listeners no cast is needed.
    */
   public final ReminderActivity activity;

   public ReminderActivityClickListener(ReminderActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View it) {
      ReminderActivity activity = this.activity;
      switch(this.action) {
         case 0: {
            Object reminder = activity.getViewModel().firstReminder.getValue();
            // A missing first reminder throws here instead of opening the dialog.
            Intrinsics.checkNotNull(reminder);
            int repeatFlag = ((HabitReminder)reminder).getRepeatFlag();
            WeekDaysDialog dialog = new WeekDaysDialog(activity, repeatFlag);
            // The dialog starts from the stored repeat flags and reports the new selection to the
            // first reminder.
            dialog.listener = new FirstReminderRepeatListener(activity);
            dialog.show();
            return;
         }
         default: {
            Object reminder = activity.getViewModel().secondReminder.getValue();
            Intrinsics.checkNotNull(reminder);
            int hour = ((HabitReminder)reminder).getHour();
            Object reminder1 = activity.getViewModel().secondReminder.getValue();
            Intrinsics.checkNotNull(reminder1);
            int minute = ((HabitReminder)reminder1).getMinute();
            TimePickerDialog dialog = new TimePickerDialog(activity, hour, minute);
            // Any code other than 0 reaches here; hour and minute come from two reads of the
            // second reminder.
            dialog.onTimeSetListener = new SecondReminderTimeListener(activity);
            dialog.show();
            return;
         }
      }
   }
}
