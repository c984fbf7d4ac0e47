package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.config.ConfigResult;

/** Offers the guides to choose from: a primary and a secondary one. */
public class ChooserDialog extends AlertDialog {
    public boolean showTitle;
    public boolean showSubtitle;
    public boolean showFooter;
    public TextView cancel;
    public int layoutType;
    public String tag;
    public View primaryButton;
    public ImageView primaryIcon;
    public ImageView primaryLockIcon;
    public View secondaryButton;
    public ImageView secondaryIcon;
    public ImageView secondaryLockIcon;
    public View primaryDivider;
    public View secondaryDivider;
    public Button primaryTriggerButton;
    public Button secondaryTriggerButton;
    /** The guide behind the primary option. */
    public ConfigResult selection;
    /** The guide behind the secondary option. */
    public ConfigResult selectedItem;

    public ChooserDialog(Context context, int theme) {
        super(context, theme);
    }

    /** Closes the dialog and opens the chosen guide. */
    public void confirm(ConfigResult result) {
        dismiss();
        if (result != null) {
            result.open(getContext());
        }
    }
}
