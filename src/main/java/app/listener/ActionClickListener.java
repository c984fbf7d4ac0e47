/*
 * On a click, dismisses the stored dialog first and then calls open on the stored ConfigResult
 * with the stored context. All three values are fixed at construction.
 */
package app.listener;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.config.ConfigResult;

/** Closes the info dialog and goes on to the guide. */
public class ActionClickListener implements View.OnClickListener {
    private final ConfigResult result;
    private final Context context;
    private final AlertDialog dialog;

    public ActionClickListener(ConfigResult result, Context context, AlertDialog dialog) {
        this.result = result;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        result.open(context);
    }
}
