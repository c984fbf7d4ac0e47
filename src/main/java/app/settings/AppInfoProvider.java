/*
 * Resolves primary, autostart and battery targets from the inherited intent maps, returning the
 * first numbered candidate that isResolvable accepts, or null. The primary getter walks entries 1,
 * 2 and 3 of the app-defaults map, attaching this app's package name first as an extra, then as
 * the data URI, then as both. The variant field records which entry won. Autostart uses entry 1 of
 * the autostart map with a hint, battery uses entry 1 of the security-center map, and isSupported
 * is always true.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import catalog.IntentCatalog;
import model.SettingsTarget;
import app.session.IapManager;

import java.util.HashMap;

/**
 * Primary, autostart and battery targets; the primary one falls back through
 * three candidates that carry this app's package.
 */
public final class AppInfoProvider extends IntentCatalog  implements VendorIntentProvider {

    @Override
    public final SettingsTarget getPrimaryIntent(Context context) {
        // One target object serves all three candidates; only the winning branch writes to it, and
        // it returns straight away.
        SettingsTarget targetIntent = new SettingsTarget(
                0,
                (String) targetKey
        );

        Intent candidate1 = (Intent) ((HashMap) _mAppDefaultsToSettingsMap).get(1);
        if (isResolvable(context, candidate1)) {
            candidate1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            candidate1.addFlags(0);
            candidate1.putExtra(IapManager.decodeString("", ""), context.getPackageName());
            targetIntent.intent = candidate1;
            targetIntent.variant = 1;
            return targetIntent;
        }

        // Reached only when entry 1 is rejected; this is the only primary candidate that sets a
        // hint resource id, while candidates 1 and 3 leave hintResId as the constructor made it.
        Intent candidate2 = (Intent) ((HashMap) _mAppDefaultsToSettingsMap).get(2);
        if (isResolvable(context, candidate2)) {
            // Attach this app's package name as the intent data
            Uri uri = Uri.fromParts(
                    IapManager.decodeString("", ""),
                    context.getPackageName(),
                    null
            );
            candidate2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // setData replaces any data already on the stored intent, so repeated calls do not
            // stack URIs, unlike the extras, which are put again on each call.
            candidate2.setData(uri);
            targetIntent.hintResId = 2131558682;
            targetIntent.intent = candidate2;
            targetIntent.variant = 2;
            return targetIntent;
        }

        Intent candidate3 = (Intent) ((HashMap) _mAppDefaultsToSettingsMap).get(3);

        if (isResolvable(context, candidate3)) {
            // Same as above, plus the package name as an extra
            Uri uri = Uri.fromParts(IapManager.decodeString("", ""),
                    context.getPackageName(), null);
            candidate3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            candidate3.setData(uri);
            candidate3.putExtra(IapManager.decodeString("", ""), context.getPackageName());
            targetIntent.intent = candidate3;
            targetIntent.variant = 3;
            return targetIntent;
        }

        return null;
    }

    @Override
    public final SettingsTarget getAutoStartIntent(Context context) {
        SettingsTarget targetIntent = new SettingsTarget(1, (String) targetKey);

        Intent localIntent1 = (Intent) ((HashMap) _mAutoStartMap).get(1);
        if (isResolvable(context, localIntent1)) {
            // Three extras go onto the stored intent: the package name under decoded keys, and the
            // app's label loaded through PackageManager.
            localIntent1.putExtra(IapManager.decodeString("", ""), context.getPackageName());
            localIntent1.putExtra(IapManager.decodeString("", ""), context.getPackageName());
            localIntent1.putExtra(
                    IapManager.decodeString("", ""),
                    context.getApplicationInfo().loadLabel(context.getPackageManager()));
            targetIntent.variant = 1;
            targetIntent.hintResId = 2131558684;
            targetIntent.hintText = IapManager.decodeString("", "");
            targetIntent.intent = localIntent1;
            // Adding the flag after the target is filled still takes effect, because the target
            // holds the same Intent reference.
            localIntent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return targetIntent;
        }

        return null;
    }

    @Override
    public final SettingsTarget getBatteryIntent(Context context) {
        SettingsTarget targetIntent = new SettingsTarget(2, (String) targetKey);

        // Battery uses only entry 1 of the security-center map; no fallback entry follows.
        Intent candidate1 = (Intent) ((HashMap) _mSecurityCenterToSettingsMap).get(1);
        if (isResolvable(context, candidate1)) {
            candidate1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            targetIntent.variant = 1;
            targetIntent.intent = candidate1;

            return targetIntent;
        }

        return null;
    }

    @Override
    public final boolean isSupported(Context context) {
        return true;
    }

    public AppInfoProvider(Context context, String key) {
        super(context, key);
    }
}
