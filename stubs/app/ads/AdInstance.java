// Stand-in for the support library's input-connection commit contract, not public API under this name.
package app.ads;

import android.os.Bundle;

import inputmethod.InputContentInfo;

public final class AdInstance {
    public interface Listener {
        boolean onCommitContent(InputContentInfo inputContentInfo, int flags, Bundle opts);
    }
}
