// Stand-in for a media player's logger, not served under this name: writes warnings to the system log.
package P0;

import android.util.Log;

public class n_2 {
    public static void f(String tag, String message) {
        Log.w(tag, message);
    }
}
