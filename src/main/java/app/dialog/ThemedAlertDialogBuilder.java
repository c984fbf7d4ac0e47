package app.dialog;

import L.g_2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.d_2;

import app.style.DialogStyleable;

import habittracker.todolist.tickit.daily.planner.R;

/**
 * AlertDialog builder
 */
public final class ThemedAlertDialogBuilder extends d_2.a_2 {
    public ThemedAlertDialogBuilder(@NonNull Context context) {
        super(context);
    }

    public ThemedAlertDialogBuilder(@NonNull Context context, int theme) {
        super(context, theme);
    }

    @Override
    public final d_2 b() {
        AlertController.b_2 p = this.a;
        d_2 alertDialog = super.b();

        TypedArray tintAttributes;
        int messageFontId, titleFontId, buttonFontId;

        try {
            tintAttributes = p.a.getTheme().obtainStyledAttributes(2131952354, DialogStyleable.attrs);

            messageFontId = tintAttributes.getResourceId(2, 0);
            buttonFontId = tintAttributes.getResourceId(1, 0);
            titleFontId = tintAttributes.getResourceId(3, 0);

        } catch (Exception e) {
            e.printStackTrace();
            return alertDialog;
        }

        try {

            int textColor = tintAttributes.getColor(0, J.a_2.getColor(p.a, 2131099747));

            tintAttributes.recycle();

            TextView message = alertDialog.findViewById(android.R.id.message);
            TextView title = alertDialog.findViewById(R.id.alertTitle);
            Button button1 = alertDialog.findViewById(android.R.id.button1);
            Button button2 = alertDialog.findViewById(android.R.id.button2);
            EditText editText = alertDialog.findViewById(android.R.id.edit);

            button1.setTextColor(textColor);
            button2.setTextColor(textColor);

            if (messageFontId > 0) {
                Typeface messageTypeface = g_2.b(messageFontId, p.a);
                message.setTypeface(messageTypeface);

                if (editText != null) {
                    editText.setTypeface(messageTypeface);
                }
            }

            if (titleFontId > 0) {
                title.setTypeface(g_2.b(titleFontId, p.a));
            }

            if (buttonFontId > 0) {
                Typeface buttonTypeFace = g_2.b(buttonFontId, p.a);

                button1.setTypeface(buttonTypeFace);
                button2.setTypeface(buttonTypeFace);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return alertDialog;
    }
}
