/*
 * Wraps entry 1 of the inherited app-defaults map as the primary target and entry 1 of the
 * security-center map as the battery target. Each is returned only when isResolvable accepts it,
 * otherwise null. No autostart target is offered, and isSupported is always true.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;

import catalog.IntentCatalog;
import model.SettingsTarget;

import java.util.HashMap;

/**
 * Offers one primary and one battery target; always supported.
 */
public final class MinimalProvider extends IntentCatalog  implements VendorIntentProvider {

    @Override
    public final SettingsTarget getPrimaryIntent(Context context) {
        // Type code 0 here and 2 in the battery getter match the other providers; variant 1
        // records that the first map entry was used.
        SettingsTarget targetIntent = new SettingsTarget(0, (String) targetKey);
        Intent candidate1 = (Intent) ((HashMap) _mAppDefaultsToSettingsMap).get(1);
        if (isResolvable(context, candidate1)) {
            targetIntent.variant = 1;
            targetIntent.intent = candidate1;
            // Adding the flag after the target stores the Intent still takes effect, because the
            // target holds the same reference, which is also the map's own instance.
            candidate1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return targetIntent;
        }
        return null;
    }

    @Override
    public final SettingsTarget getAutoStartIntent(Context context) {
        return null;
    }

    @Override
    public final SettingsTarget getBatteryIntent(Context context) {
        SettingsTarget targetIntent = new SettingsTarget(2, (String) targetKey);
        Intent candidate1 = (Intent) ((HashMap) _mSecurityCenterToSettingsMap).get(1);
        if (isResolvable(context, candidate1)) {
            targetIntent.variant = 1;
            targetIntent.intent = candidate1;
            candidate1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return targetIntent;
        }
        return null;
    }

    @Override
    public final boolean isSupported(Context context) {
        return true;
    }

    public MinimalProvider(Context context, String key) {
        super(context, key);
    }
}
