/*
 * Provides one TimestampedPreferences wrapper around a private preferences file and sets boolean
 * flags in it. getPrefs keeps the wrapper only through a WeakReference, so it is rebuilt after
 * garbage collection. On Android N and later it first moves the file into device-protected
 * storage, so the data can be read before the user unlocks the device. setFlag goes through
 * getPrefs, and both hold the GuidePrefs class lock.
 */
package app.support;

import app.session.IapManager;
import app.util2.TimestampedPreferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import java.lang.ref.WeakReference;

public final class GuidePrefs {

    public static final String PREFS_NAME;

    public static WeakReference<TimestampedPreferences> prefsRef;

    static {
        IapManager.decodeString("", "");
        IapManager.decodeString("", "");
        PREFS_NAME = IapManager.decodeString("", "");
        prefsRef = null;
    }

    public static TimestampedPreferences getPrefs(Context context) {
        synchronized (GuidePrefs.class) {
            // Both a reference that was never set and a cleared one give null and lead to a
            // rebuild. The migration step therefore runs again on each rebuild.
            TimestampedPreferences prefs = prefsRef != null ? prefsRef.get() : null;
            if (prefs == null) {
                String prefsName = PREFS_NAME;
                Context appContext = context;

                // Move the prefs to device-protected storage on N and later
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !context.isDeviceProtectedStorage()) {
                    appContext = context.createDeviceProtectedStorageContext();
                    // moveSharedPreferencesFrom returns false when the move fails. Only a warning
                    // is logged, and the file is then opened from device-protected storage anyway.
                    if (!appContext.moveSharedPreferencesFrom(context, prefsName)) {
                        Log.w(IapManager.decodeString("", ""), IapManager.decodeString("", ""));
                    }
                }

                SharedPreferences raw = appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                prefs = new TimestampedPreferences(raw);
                prefsRef = new WeakReference<TimestampedPreferences>(prefs);
            }
            return prefs;
        }
    }

    public static void setFlag(Context context, String key) {
        synchronized (GuidePrefs.class) {
            TimestampedPreferences prefs = getPrefs(context);
            // The cast relies on TimestampedPreferences.edit returning its TimestampedEditor type.
            TimestampedPreferences.TimestampedEditor editor = (TimestampedPreferences.TimestampedEditor) prefs.edit();
            editor.putBoolean(key, true).apply();
        }
    }

}
