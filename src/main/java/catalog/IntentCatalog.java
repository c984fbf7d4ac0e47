package catalog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;

import org.json.JSONObject;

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

    /** The JSON object stored in the asset file of that name, or null if it is missing or unreadable. */
    protected JSONObject readJson(Context context, String assetName) {
        try (InputStream in = context.getAssets().open(assetName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new JSONObject(out.toString("UTF-8"));
        } catch (Exception e) {
            return null;
        }
    }
}
