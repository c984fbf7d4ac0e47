package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import java.util.HashSet;

import app.config.ConfigResult;

/** Fills the options of a {@link ChooserDialog}. */
public class ChooserHelper {
    /** The tags of the options shown. */
    public HashSet<String> entries = new HashSet<>();

    /** Shows one option for the guide, or hides it when there is none. */
    public void bindOption(Context context, ChooserDialog chooser, View button, ImageView lockIcon, ImageView icon, int iconRes, ConfigResult result, String tag, Button trigger) {
        if (result == null) {
            button.setVisibility(View.GONE);
            trigger.setVisibility(View.GONE);
            return;
        }
        entries.add(tag);
        icon.setImageResource(iconRes);
        lockIcon.setVisibility(result.oneTime ? View.VISIBLE : View.GONE);
        if (trigger == chooser.primaryTriggerButton) {
            chooser.selection = result;
        } else {
            chooser.selectedItem = result;
        }
        button.setOnClickListener(v -> trigger.performClick());
    }
}
