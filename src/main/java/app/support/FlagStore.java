/*
 * Gives static access to one private SharedPreferences file, named by IapManager.decodeString, and
 * reads boolean flags from it. getPrefs and getFlag both take the FlagStore class lock. getFlag
 * takes it again through getPrefs, which works because Java monitors are reentrant.
 */
package app.support;

import app.session.IapManager;

import android.content.Context;
import android.content.SharedPreferences;

public final class FlagStore {

    public static final int PREFS_MODE = Context.MODE_PRIVATE;

    static {
        IapManager.decodeString("", "");
    }

    public static SharedPreferences getPrefs(Context context) {
        synchronized (FlagStore.class) {
            return context.getSharedPreferences(IapManager.decodeString("", ""), PREFS_MODE);
        }
    }

    /** Same as {@link #getPrefs}. */
    public static SharedPreferences getPreferences(Context context) {
        return getPrefs(context);
    }

    public static boolean getFlag(Context context, String key, boolean defValue) {
        synchronized (FlagStore.class) {
            SharedPreferences flags = getPrefs(context);
            return flags.getBoolean(key, defValue);
        }
    }

}
