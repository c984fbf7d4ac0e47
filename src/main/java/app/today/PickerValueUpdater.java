/*
 * Mirrors picked values into two text views: the count view gets the value plus one, and the hint
 * view gets one of two format strings filled with that same number. Null views are skipped on
 * their own.
 */
package app.today;

import android.content.Context;
import android.widget.TextView;

import habittracker.todolist.tickit.daily.planner.widget.NumberPickerView;

public final class PickerValueUpdater implements NumberPickerView.OnValueChangeListener {
    public final TextView countView;
    public final TextView hintView;
    public final Context context;

    public PickerValueUpdater(TextView countView, TextView hintView, Context context) {
        this.countView = countView;
        this.hintView = hintView;
        this.context = context;
    }

    @Override
    public final void onValueChange(habittracker.todolist.tickit.daily.planner.widget.NumberPickerView picker, int oldVal, int newVal) {
        onValueChanged(newVal);
    }

    public final void onValueChanged(int i) {
        // The shown text is one above the picker value, for example 2 becomes "3".
        String text = String.valueOf(i + 1);

        TextView countView = this.countView;
        // A null count view is skipped, and the hint is still updated.
        if (countView != null) {
            countView.setText(text);
        }

        TextView hintView = this.hintView;
        if (hintView != null) {
            Context context = this.context;
            // A value of 0 (shown as "1") picks a different string resource than values of 1 and
            // above.
            int resourceId = i > 0 ? 2131887159 : 2131887158;
            String text2 = context.getString(resourceId, text);
            hintView.setText(text2);
        }
    }
}
