/*
 * Resolves an autostart target from entry 1 of the inherited autostart map. It resolves a battery
 * target from entry 1, then entry 2, of the security-center map. Each is returned only when
 * isResolvable accepts it. There is no primary target, and none of these targets is given a hint.
 * isSupported accepts either of two decoded values returned by RomUtils.getBrowserPackage.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;

import catalog.IntentCatalog;
import model.SettingsTarget;
import app.session.IapManager;
import app.util2.RomUtils;

import java.util.HashMap;

/**
 * Autostart and battery targets for ROMs matched through {@link RomUtils}.
 */
public final class RomPowerProvider extends IntentCatalog implements VendorIntentProvider {

    @Override
    public final SettingsTarget getPrimaryIntent(Context context) {
        return null;
    }

    @Override
    public final SettingsTarget getAutoStartIntent(Context context) {
        // Type code 1 here and 2 for battery match the other providers; each getter returns null
        // when no entry resolves.
        SettingsTarget targetIntent = new SettingsTarget(1, (String) targetKey);

        Intent candidate1 = (Intent) ((HashMap) _mAutoStartMap).get(1);
        if (isResolvable(context, candidate1)) {
            candidate1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            targetIntent.intent = candidate1;
            targetIntent.variant = 1;
            return targetIntent;
        }

        return null;
    }

    @Override
    public final SettingsTarget getBatteryIntent(Context context) {
        SettingsTarget targetIntent = new SettingsTarget(2, (String) targetKey);

        Intent candidate1 = (Intent) ((HashMap) _mSecurityCenterToSettingsMap).get(1);
        if (isResolvable(context, candidate1)) {
            candidate1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            targetIntent.intent = candidate1;
            targetIntent.variant = 1;
            return targetIntent;
        }

        // Tried only after entry 1 is rejected; variant 2 lets the caller tell the fallback apart.
        Intent candidate2 = (Intent) ((HashMap) _mSecurityCenterToSettingsMap).get(2);
        if (isResolvable(context, candidate2)) {
            candidate2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            targetIntent.intent = candidate2;
            targetIntent.variant = 2;
            return targetIntent;
        }

        return null;
    }

    @Override
    public final boolean isSupported(Context context) {
        String systemProcessor = RomUtils.getBrowserPackage(context);
        return systemProcessor.equals(IapManager.decodeString("", ""))
                || systemProcessor.equals(IapManager.decodeString("", ""));
    }
    public RomPowerProvider(Context context, String key) {
        super(context, key);
    }
}
