package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import habittracker.todolist.tickit.daily.planner.R;

/**
 * A settings row of the habit editor (activity_habit_edit): the end-condition row (options and
 * the value row) or the reminder row (switch and time). Views a row does not hold stay null.
 */
public final class ButtonRowBinding implements ViewBinding {
    public final View root;
    public final RadioButton foreverOption;
    public final RadioButton dateOption;
    public final RadioButton countOption;
    public final View valueRow;
    public final TextView valueLabel;
    public final TextView valueText;
    public final SwitchCompat toggle;
    public final TextView timeText;

    private ButtonRowBinding(View root) {
        this.root = root;
        this.foreverOption = root.findViewById(R.id.forever_option);
        this.dateOption = root.findViewById(R.id.date_option);
        this.countOption = root.findViewById(R.id.count_option);
        this.valueRow = root.findViewById(R.id.value_row);
        this.valueLabel = root.findViewById(R.id.value_label);
        this.valueText = root.findViewById(R.id.value_text);
        this.toggle = root.findViewById(R.id.toggle);
        this.timeText = root.findViewById(R.id.time_text);
    }

    public static ButtonRowBinding bind(View root) {
        return new ButtonRowBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
