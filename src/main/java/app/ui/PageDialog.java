package app.ui;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

/** Shows a guide page: a progress view until its content is loaded. */
public class PageDialog extends AppCompatDialog {
    /** The title of the guide page that is shown next. */
    public static String pageTitle;
    public View contentLayout;
    public View progressView;

    public PageDialog(Context context) {
        super(context);
    }
}
