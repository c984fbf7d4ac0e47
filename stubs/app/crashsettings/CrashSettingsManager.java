// Stand-in for the crash reporter's settings controller, not served under this shape.
package app.crashsettings;

import android.content.Context;
import android.util.Log;

import app.common.Slot;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

/** Keeps the current crash reporter settings and where they are fetched and cached. */
public class CrashSettingsManager {
    public final Context context;
    public final SettingsRequestInfo requestInfo;
    public final SettingsFetcher fetcher;
    public final SettingsParser parser = new SettingsParser();
    public final Slot cacheFile;
    public final AtomicReference<CrashSettings> settingsRef = new AtomicReference<>();
    public final AtomicReference<TaskCompletionSource<CrashSettings>> settingsTask =
            new AtomicReference<>(new TaskCompletionSource<>());

    public CrashSettingsManager(Context context, SettingsRequestInfo requestInfo, SettingsFetcher fetcher, Slot cacheFile) {
        this.context = context;
        this.requestInfo = requestInfo;
        this.fetcher = fetcher;
        this.cacheFile = cacheFile;
    }

    public static void logSettings(JSONObject json, String message) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", message + json.toString());
        }
    }
}
