// Stand-in for the support library's input content info, not public API under this name.
package inputmethod;

import android.content.ClipDescription;
import android.net.Uri;

public class InputContentInfo {
    public interface Impl {
        Uri getContentUri();
        ClipDescription getDescription();
        Uri getLinkUri();
        void requestPermission();
        Object unwrap();
    }

    public final Impl impl;

    public InputContentInfo(Impl impl) {
        this.impl = impl;
    }
}
