/*
 * Offers only an autostart target: entry 1 of the inherited autostart map, wrapped with a hint
 * resource id and decoded hint text when isResolvable accepts it, otherwise null. The primary and
 * battery getters return null, and isSupported is always true.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;

import catalog.IntentCatalog;
import model.SettingsTarget;
import app.session.IapManager;

import java.util.HashMap;

/**
 * Offers a single autostart target with a guide hint; always supported.
 */
public final class SimpleSettingsProvider extends IntentCatalog implements VendorIntentProvider {

    @Override
    public final SettingsTarget getPrimaryIntent(Context context) {
        return null;

    }

    @Override
    public final SettingsTarget getAutoStartIntent(Context context) {

        SettingsTarget targetIntent = new SettingsTarget(1, (String) targetKey);

        Intent candidate1 = (Intent) ((HashMap) _mAutoStartMap).get(1);
        if (isResolvable(context, candidate1)) {
            // The flag is added to the map's stored Intent itself, so it stays on that instance
            // for later calls too.
            candidate1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            targetIntent.hintResId = 2131558684;
            targetIntent.hintText = IapManager.decodeString("", "");
            targetIntent.intent = candidate1;
            targetIntent.variant = 1;

            return targetIntent;
        }
        return null;
    }

    @Override
    public final SettingsTarget getBatteryIntent(Context context) {
        return null;
    }

    @Override
    public final boolean isSupported(Context context) {
        return true;
    }

    public SimpleSettingsProvider(Context context, String key) {
        super(context, key);
    }
}
