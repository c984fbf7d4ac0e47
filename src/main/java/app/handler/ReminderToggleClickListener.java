/*
 * Handles two reminder-screen clicks: code 0 flips the third reminder on or off, and any other
 * code opens the repeat-day dialog for the second reminder. The toggle writes the change back into
 * the view model and raises both the view model's and the app settings' changed flags.
 */
package app.handler;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import app.settings.AppSettings;
import app.ui.WeekDaysDialog;

import habittracker.todolist.tickit.daily.planner.feature.me.ReminderActivity;
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitReminder;

public final class ReminderToggleClickListener implements View.OnClickListener {
   public final int action;
   public final ReminderActivity activity;

   public ReminderToggleClickListener(ReminderActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View it) {
      ReminderActivity activity = this.activity;
      switch(this.action) {
         case 0: {
            HabitReminder reminder = activity.getViewModel().thirdReminder.getValue();
            // With no reminder the old state counts as enabled, but the block below then does
            // nothing, so a null reminder leaves everything unchanged.
            boolean enable = reminder != null ? reminder.getEnable() : true;
            HabitReminder current = activity.getViewModel().thirdReminder.getValue();
            if (current != null) {
               current.setEnable(!enable);
               // The mutated object is stored back so the holder republishes it.
               activity.getViewModel().thirdReminder.setValue(current);
               activity.getViewModel().reminderChanged = true;
               // Both changed flags are set only when a reminder was actually toggled.
               AppSettings.INSTANCE.setReminderChanged(true);
            }

            return;
         }
         default: {
            // A missing second reminder throws here; otherwise the dialog starts from its stored
            // repeat flags.
            Object reminder = activity.getViewModel().secondReminder.getValue();
            Intrinsics.checkNotNull(reminder);
            int repeatFlag = ((HabitReminder)reminder).getRepeatFlag();
            WeekDaysDialog dialog = new WeekDaysDialog(activity, repeatFlag);
            dialog.listener = new SecondReminderRepeatListener(activity);
            dialog.show();
            return;
         }
      }
   }
}
