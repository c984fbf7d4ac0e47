// Stand-in for the support library's content-receiving edit text, not public API under this name.
package widget;

import android.content.Context;
import android.widget.EditText;

import content.ViewCompat;

public class ContentEditText extends EditText {
    public ViewCompat.OnReceiveContentListener receiveContentListener;

    public ContentEditText(Context context) {
        super(context);
    }
}
