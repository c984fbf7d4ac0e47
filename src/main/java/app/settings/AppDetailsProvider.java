/*
 * Builds settings targets from intents held in maps inherited from IntentCatalog, one getter per
 * kind. The primary and autostart getters each take the entry keyed 1 from their map. Only when
 * isResolvable accepts it do they add FLAG_ACTIVITY_NEW_TASK and this app's package name as an
 * extra, then wrap it in a SettingsTarget; otherwise they return null. No battery target is
 * offered, and the provider always reports itself supported.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;

import catalog.IntentCatalog;
import model.SettingsTarget;
import app.session.IapManager;

import java.util.HashMap;

/**
 * Primary and autostart targets that pass this app's package name as an extra.
 */
public final class AppDetailsProvider extends IntentCatalog implements VendorIntentProvider {

    @Override
    public final SettingsTarget getPrimaryIntent(Context context) {
        // Type code 0 is the one every primary getter in these providers passes; their autostart
        // getters pass 1 and their battery getters pass 2.
        SettingsTarget targetIntent = new SettingsTarget(0, (String) targetKey);
        Intent candidate1 = (Intent) ((HashMap) _mAppDefaultsToSettingsMap).get(1);
        if (isResolvable(context, candidate1)) {
            candidate1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            candidate1.addFlags(0);
            // HashMap.get returns the stored Intent itself, so the flags and this extra stay on
            // the map's instance and are applied again on every later call.
            candidate1.putExtra(IapManager.decodeString("", ""), context.getPackageName());
            targetIntent.hintResId = 2131558681;
            targetIntent.intent = candidate1;
            targetIntent.variant = 1;
            return targetIntent;
        }
        return null;
    }

    @Override
    public final SettingsTarget getAutoStartIntent(Context context) {
        SettingsTarget targetIntent = new SettingsTarget(1, (String) targetKey);
        Intent candidate1 = (Intent) ((HashMap) _mAutoStartMap).get(1);
        if (isResolvable(context, candidate1)) {
            candidate1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            candidate1.addFlags(0);
            candidate1.putExtra(IapManager.decodeString("", ""), context.getPackageName());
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

    public AppDetailsProvider(Context context, String key) {
        super(context, key);
    }
}
