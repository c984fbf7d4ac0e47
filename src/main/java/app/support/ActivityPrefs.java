/*
 * Wraps one private SharedPreferences file, whose name comes from IapManager.decodeString, with a
 * single editor created once in the constructor and reused for every write.
 */
package app.support;

import app.session.IapManager;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public final class ActivityPrefs {
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    public ActivityPrefs(Activity activity) {
        prefs = activity.getSharedPreferences(IapManager.decodeString("", ""), Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * Writes 10 under a decoded key. apply updates the in-memory preferences at once and writes to
     * disk in the background.
     */
    public final void setDefaultCount() {
        String KEY_GENERAL_COUNT_VALUE = IapManager.decodeString("", "");
        editor.putInt(KEY_GENERAL_COUNT_VALUE, 10);
        editor.apply();
    }
}
