package dispatch;

import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;

import app.databinding.ButtonRowBinding;
import app.support.StringUtils;

import habittracker.todolist.tickit.daily.planner.feature.create.HabitEditActivity;
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitReminder;

import kotlin.reflect.KProperty;

/** Shows a HabitReminder (argument) in the reminder row of a HabitEditActivity (owner). */
public final class ReminderRowRunnable implements Runnable {
    public final Object owner;
    public final Object argument;

    public ReminderRowRunnable(Object owner, Object argument) {
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void run() {
        Object self = this.owner;
        Object extra = this.argument;
        KProperty[] delegatedProperties = HabitEditActivity.delegates;
        HabitEditActivity activity = (HabitEditActivity) self;
        ButtonRowBinding buttonRow = activity.getBinding().buttonRow;
        SwitchCompat toggle = buttonRow.toggle;
        HabitReminder reminder = (HabitReminder) extra;
        boolean enable = reminder.getEnable();
        // The switch is set from the reminder and then read back, so the branch below
        // follows the switch state.
        toggle.setChecked(enable);
        SwitchCompat toggle2 = buttonRow.toggle;
        boolean checked = toggle2.isChecked();
        // Only enables the picker and restores the icon rotation. Nothing here disables
        // them when the switch is off.
        if (checked) {
            activity.getBinding().advancedLayout.setExpanded(true, false);
            ImageView rotIcon = (ImageView) activity.getBinding().advancedHeader.arrowIcon;
            float rot = activity.iconRotation;
            rotIcon.setRotation(rot);
        }
        // The time label is refreshed whether or not the reminder is enabled.
        int hour = reminder.getHour();
        int minute = reminder.getMinute();
        String formatted = StringUtils.formatTime(hour, minute);
        buttonRow.timeText.setText(formatted);
        return;
    }
}
