/*
 * Reacts to the reminder switch on the habit edit screen. Turning it on shows the reminder
 * options. It creates a reminder from the view model's reminder time if none exists, fills in the
 * time, sound and encouragement views, and marks the reminder enabled. Turning it off hides the
 * options and marks any existing reminder disabled, but keeps the reminder object.
 */
package app.habit.dialogs;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.support.StringUtils;
import habittracker.todolist.tickit.daily.planner.feature.create.HabitEditActivity;
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitReminder;

import kotlin.Pair;
import kotlin.reflect.KProperty;

public final class ReminderSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final HabitEditActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        KProperty<Object>[] kPropertyArr = HabitEditActivity.delegates;

        HabitEditActivity activity = this.activity;

        if (isChecked) {

            activity.getBinding().advancedSettings.reminderOptions.setVisibility(View.VISIBLE);

            // A reminder is only created when none exists, so settings made before an earlier
            // switch-off are kept when it is switched back on.
            if (((HabitEditViewModel) activity.getViewModel()).reminder == null) {

                // Hour and minute come from the view model's reminderTime pair, component1 then
                // component2. The other fields take fixed starting values and the current time.
                Pair<Integer, Integer> time = ((HabitEditViewModel) activity.getViewModel()).reminderTime();

                ((HabitEditViewModel) activity.getViewModel()).reminder = new HabitReminder(
                        activity.getHabitId(),
                        time.component1(),
                        time.component2(),
                        0,
                        127,
                        0,
                        true,
                        "",
                        System.currentTimeMillis()
                );
            }

            // Null checks are kept for each field read, and 0:00 is shown if the reminder is
            // somehow still missing.
            activity.getBinding().buttonRow.timeText.setText(StringUtils.formatTime(
                    (((HabitEditViewModel) activity.getViewModel()).reminder != null) ?
                            ((HabitEditViewModel) activity.getViewModel()).reminder.getHour() : 0,
                    (((HabitEditViewModel) activity.getViewModel()).reminder != null) ?
                            ((HabitEditViewModel) activity.getViewModel()).reminder.getMinute() : 0
            ));


            Integer soundId = null;
            if (((HabitEditViewModel) activity.getViewModel()).reminder != null) {
                soundId = ((HabitEditViewModel) activity.getViewModel()).reminder.getSoundId();
            }
            // A missing reminder falls back to sound id 0 for the label.
            if (soundId == null) {
                soundId = 0;
            }

            activity.updateSoundLabel(soundId);
            TextView it = activity.getBinding().advancedSettings.encouragementText;
            String sanitizedString = "";

            if (((HabitEditViewModel) activity.getViewModel()).reminder != null) {
                String encouragement = ((HabitEditViewModel) activity.getViewModel()).reminder.
                        getEncouragement();

                if (encouragement != null) {

                    CharSequence charSequence = encouragement;
                    String string = charSequence.toString();
                    // The encouragement is shown trimmed. A null encouragement or a missing
                    // reminder shows an empty field.
                    sanitizedString = kotlin.text.StringsKt.trim((CharSequence) string).toString();
                }
            }

            it.setText(sanitizedString);

            if (((HabitEditViewModel) activity.getViewModel()).reminder != null) {
                HabitReminder reminder = ((HabitEditViewModel) activity.getViewModel()).reminder;

                // Enabling comes after the views are filled, and it also re-enables a reminder
                // kept from an earlier switch-off.
                reminder.setEnable(true);
            }

        } else {

            activity.getBinding().advancedSettings.reminderOptions.setVisibility(View.GONE);

            if (((HabitEditViewModel) activity.getViewModel()).reminder != null) {
                HabitReminder reminder = ((HabitEditViewModel) activity.getViewModel()).reminder;

                // The reminder is disabled rather than cleared, so its time, sound and text
                // survive for the next switch-on.
                reminder.setEnable(false);
            }
        }
    }

    public ReminderSwitchListener(HabitEditActivity activity) {
        this.activity = activity;
    }

}
