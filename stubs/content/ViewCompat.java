// Stand-in for the support library's receive-content dispatch, not public API under this name.
package content;

import android.view.View;

import widget.ContentEditText;

public final class ViewCompat {
    public interface OnReceiveContentListener {
        ContentInfo onReceiveContent(View view, ContentInfo payload);
    }

    // Hands the payload to the view's listener; what it leaves unconsumed is returned.
    public static ContentInfo performReceiveContent(ContentEditText view, ContentInfo payload) {
        OnReceiveContentListener listener = view.receiveContentListener;
        return listener == null ? payload : listener.onReceiveContent(view, payload);
    }
}
