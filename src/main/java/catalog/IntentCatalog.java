package catalog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.HashMap;

/**
 * Base of the vendor settings providers: candidate intents by position for the autostart, the
 * security centre (battery) and the app-defaults screens, and a check that one resolves here.
 */
public abstract class IntentCatalog {
    public final Object targetKey;
    public final HashMap<Integer, Intent> _mAutoStartMap = new HashMap<>();
    public final HashMap<Integer, Intent> _mSecurityCenterToSettingsMap = new HashMap<>();
    public final HashMap<Integer, Intent> _mAppDefaultsToSettingsMap = new HashMap<>();

    protected IntentCatalog(Context context, String key) {
        this.targetKey = key;
    }

    /** Whether some activity on this device handles the intent. */
    public boolean isResolvable(Context context, Intent intent) {
        if (intent == null) return false;
        return context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null;
    }
}
