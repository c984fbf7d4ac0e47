/*
 * Offers an autostart target and a battery target from the inherited intent maps, but no primary
 * target. Autostart is refused outright for one device model, matched case-insensitively against
 * Build.MODEL. Otherwise it uses entry 1 of the autostart map, with this app's package as its data
 * URI. Battery tries entries 1 then 2 of the security-center map. isSupported checks that a system
 * property read through RomUtils starts with a decoded prefix.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import catalog.IntentCatalog;
import model.SettingsTarget;
import app.session.IapManager;
import app.util2.RomUtils;

import java.util.HashMap;

/**
 * Autostart and battery targets; one device model is excluded from the
 * autostart target.
 */
public final class ModelSpecificProvider extends IntentCatalog implements VendorIntentProvider {

    @Override
    public final SettingsTarget getPrimaryIntent(Context context) {
        return null;
    }

    @Override
    public final SettingsTarget getAutoStartIntent(Context context) {
        // This early return comes before any map lookup, so on the excluded model the stored
        // intent is not touched.
        if (Build.MODEL.equalsIgnoreCase(IapManager.decodeString("", ""))) return null;

        SettingsTarget targetIntent = new SettingsTarget(1, (String) targetKey);
        Intent candidate1 = (Intent) ((HashMap) _mAutoStartMap).get(1);

        // The data URI is set before isResolvable runs, so resolution is checked against the
        // intent as it will be launched; variant is set even if the check below fails and the
        // target is discarded.
        if (candidate1 != null) {
            // Attach this app's package name as the intent data
            Uri uri = Uri.fromParts(IapManager.decodeString("", ""), context.getPackageName(), null);
            candidate1.setData(uri);
            targetIntent.variant = 1;
        }

        if (isResolvable(context, candidate1)) {
            candidate1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            targetIntent.intent = candidate1;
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

        // Reached only when entry 1 is rejected; variant 2 tells the caller the fallback entry
        // won.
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
        String property = RomUtils.getSystemProperty(IapManager.decodeString("", ""));
        if (property.startsWith(IapManager.decodeString("", ""))) return true;

        return false;
    }

    public ModelSpecificProvider(Context context, String key) {
        super(context, key);
    }
}
