// Stand-in for the ad SDK's debug logger, not served by any registry: writes to logcat.
package app.log;

import android.util.Log;

public final class DebugLogger {
    public static void logError(Throwable error, String message) {
        Log.e("DebugLogger", message, error);
    }
}
