// Stand-in for the crash reporting SDK's logger, not served under this name: writes to logcat.
package app.crashlytics;

import android.util.Log;

public final class Logger {
    public static final Logger instance = new Logger();

    public void debug(String message) {
        Log.d("FirebaseCrashlytics", message);
    }

    public void warn(String message, Throwable error) {
        Log.w("FirebaseCrashlytics", message, error);
    }
}
