package app.handler;

import android.content.Context;
import android.widget.Button;

import dialog.BaseDialog;
import habittracker.todolist.tickit.daily.planner.R;

/** Dialog offering the premium version: its button opens the purchase page (ClickAction kind 1). */
public class UpgradeDialog extends BaseDialog {

    public UpgradeDialog(Context context) {
        super(context);
        Button button = new Button(context);
        button.setText(R.string.journey_card_1_desc);
        button.setOnClickListener(new ClickAction(this, 1));
        setContentView(button);
    }
}
