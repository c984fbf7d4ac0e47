/*
 * Builds an AlertDialog and then restyles the views inside it from theme attributes. After the
 * parent builder creates the dialog, create() reads one text color and three font resource ids
 * from a styled-attribute set. It applies them to the message, the title, the first two buttons
 * and an optional edit field. Styling is best-effort: a failure while reading attributes returns
 * the dialog unstyled, and a failure while applying them keeps whatever was already applied.
 */
package app.dialog;

import androidx.core.content.res.ResourcesCompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;

import app.style.DialogStyleable;

import habittracker.todolist.tickit.daily.planner.R;

/**
 * AlertDialog builder
 */
public final class ThemedAlertDialogBuilder extends AlertDialog.Builder {
    public ThemedAlertDialogBuilder(@NonNull Context context) {
        super(context);
    }

    public ThemedAlertDialogBuilder(@NonNull Context context, int theme) {
        super(context, theme);
    }

    @Override
    public final AlertDialog create() {
        Context context = getContext();
        AlertDialog alertDialog = super.create();
        // Installs the content now, so the views below are there to be styled.
        alertDialog.create();

        TypedArray tintAttributes;
        int messageFontId, titleFontId, buttonFontId;

        try {
            // The indexes read below follow the order of DialogStyleable.attrs: 0 is the button
            // text color, 1 the button font, 2 the message font and 3 the title font. Reordering
            // that array silently swaps these values.
            tintAttributes = context.getTheme().obtainStyledAttributes(2131952354, DialogStyleable.attrs);

            messageFontId = tintAttributes.getResourceId(2, 0);
            buttonFontId = tintAttributes.getResourceId(1, 0);
            titleFontId = tintAttributes.getResourceId(3, 0);

        } catch (Exception e) {
            e.printStackTrace();
            return alertDialog;
        }

        try {

            // The color is read before recycle() because a recycled TypedArray must not be read
            // again. When index 0 is unset, the color resource given here is the fallback.
            int textColor = tintAttributes.getColor(0, ContextCompat.getColor(context, 2131099747));

            tintAttributes.recycle();

            TextView message = alertDialog.findViewById(android.R.id.message);
            TextView title = alertDialog.findViewById(R.id.alertTitle);
            Button button1 = alertDialog.findViewById(android.R.id.button1);
            Button button2 = alertDialog.findViewById(android.R.id.button2);
            EditText editText = alertDialog.findViewById(android.R.id.edit);

            button1.setTextColor(textColor);
            button2.setTextColor(textColor);

            // getResourceId returned 0 for an absent attribute, so each font is loaded only when
            // its id is positive. The edit field exists only in some dialogs, which is why it is
            // null-checked; when present it shares the message font.
            if (messageFontId > 0) {
                Typeface messageTypeface = ResourcesCompat.getFont(context, messageFontId);
                message.setTypeface(messageTypeface);

                if (editText != null) {
                    editText.setTypeface(messageTypeface);
                }
            }

            if (titleFontId > 0) {
                title.setTypeface(ResourcesCompat.getFont(context, titleFontId));
            }

            if (buttonFontId > 0) {
                Typeface buttonTypeFace = ResourcesCompat.getFont(context, buttonFontId);

                button1.setTypeface(buttonTypeFace);
                button2.setTypeface(buttonTypeFace);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return alertDialog;
    }
}
