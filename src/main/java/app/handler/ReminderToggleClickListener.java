package app.handler;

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
            Pa.g_2<Object>[] properties = ReminderActivity.delegatedProperties;
            HabitReminder reminder = ((ReminderViewModel)activity.getReminderViewModel()).thirdReminder.d();
            boolean enable = reminder != null ? reminder.getEnable() : true;
            HabitReminder current = ((ReminderViewModel)activity.getReminderViewModel()).thirdReminder.d();
            if (current != null) {
               current.setEnable(!enable);
               ((ReminderViewModel)activity.getReminderViewModel()).thirdReminder.j(current);
               ((ReminderViewModel)activity.getReminderViewModel()).reminderChanged = true;
               AppSettings.INSTANCE.notifyReminderChanged();
            }

            return;
         }
         default: {
            Pa.g_2<Object>[] properties = ReminderActivity.delegatedProperties;
            Object reminder = ((ReminderViewModel)activity.getReminderViewModel()).secondReminder.d();
            Ja.k_2.c(reminder);
            int repeatFlag = ((HabitReminder)reminder).getRepeatFlag();
            WeekDaysDialog dialog = new WeekDaysDialog(activity, repeatFlag);
            dialog.onWeekDaysChangedListener = new SecondReminderRepeatListener(activity);
            dialog.show();
            return;
         }
      }
   }
}
