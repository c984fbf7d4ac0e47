/*
 * On click, toggles the enabled flag of one of a reminder screen's two reminders: type 0 acts on
 * secondReminder and any other type on firstReminder. The reminder is flipped in place and written
 * back to its view-model holder. Both the view model's changed flag and the stored
 * reminder-changed setting are then raised. An empty holder means nothing is toggled or flagged.
 */
package app.handler;

import kotlin.reflect.KProperty;

import android.view.View;

import habittracker.todolist.tickit.daily.planner.feature.me.ReminderActivity;
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitReminder;

import app.settings.AppSettings;

public final /* synthetic */ class ReminderToggleListener implements View.OnClickListener {
    public final /* synthetic */ int type;
    public final /* synthetic */ ReminderActivity activity;

    public /* synthetic */ ReminderToggleListener(ReminderActivity reminderActivity, int type) {
        this.type = type;
        this.activity = reminderActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ReminderActivity reminderActivity = this.activity;
        switch (this.type) {
            case 0:
                KProperty<Object>[] properties = ReminderActivity.delegatedProperties;
                // The current flag is read first so that the new value is its negation. For
                // example, an enabled reminder becomes disabled.
                boolean enabled = true;
                HabitReminder current = reminderActivity.getViewModel().secondReminder.getValue();
                if (current != null) {
                    enabled = current.getEnable();
                }
                HabitReminder reminder = reminderActivity.getViewModel().secondReminder.getValue();
                if (reminder != null) {
                    reminder.setEnable(!enabled);
                    // Puts the changed reminder back into the holder so the update goes through
                    // its setter and is not only a change inside the object.
                    reminderActivity.getViewModel().secondReminder.setValue(reminder);
                    reminderActivity.getViewModel().changed = true;
                    AppSettings.INSTANCE.setReminderChanged(true);
                    break;
                }
                break;
            // Every type other than 0 lands here and toggles firstReminder with the same steps.
            default:
                KProperty<Object>[] properties2 = ReminderActivity.delegatedProperties;
                boolean enabled2 = true;
                HabitReminder current2 = reminderActivity.getViewModel().firstReminder.getValue();
                if (current2 != null) {
                    enabled2 = current2.getEnable();
                }
                HabitReminder reminder2 = reminderActivity.getViewModel().firstReminder.getValue();
                if (reminder2 != null) {
                    reminder2.setEnable(!enabled2);
                    reminderActivity.getViewModel().firstReminder.setValue(reminder2);
                    reminderActivity.getViewModel().changed = true;
                    AppSettings.INSTANCE.setReminderChanged(true);
                    break;
                }
                break;
        }
    }
}
