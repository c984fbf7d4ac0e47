package dialog;

import android.app.Dialog;
import android.content.Context;

/** Dialog that keeps the context it was opened from. */
public class BaseDialog extends Dialog {

    public final Context context;

    public BaseDialog(Context context) {
        super(context);
        this.context = context;
    }
}
