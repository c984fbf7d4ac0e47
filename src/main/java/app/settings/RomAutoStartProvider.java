/*
 * Resolves autostart and battery targets from the inherited intent maps, but no primary target.
 * Autostart tries entries 1 and 2, and only entry 1 gets a hint resource. Battery walks the
 * security-center map in the order 1, 5, 2, 3, 4. Entries 5 and 2 are gated by the static
 * romVersion, and entry 4 gets a hint only on one device code. isSupported accepts either of two
 * decoded values from RomUtils.getBrowserPackage.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import catalog.IntentCatalog;
import model.SettingsTarget;
import app.session.IapManager;
import app.util2.RomUtils;

import java.util.HashMap;

/**
 * Autostart and battery targets; the battery target depends on the ROM version
 * and on the device.
 */
public final class RomAutoStartProvider extends IntentCatalog implements VendorIntentProvider {

    public static final String primaryKey = IapManager.decodeString("", "");
    public static final String secondaryKey = IapManager.decodeString("", "");
    // Selects which battery targets are offered
    public static int romVersion = 0;


    @Override
    public final SettingsTarget getPrimaryIntent(Context context) {
        return null;
    }

    @Override
    public final SettingsTarget getAutoStartIntent(Context context) {
        SettingsTarget targetIntent = new SettingsTarget(1, (String) targetKey);

        // Entry 1 carries a hint resource id and entry 2 does not; variant tells the caller which
        // one resolved.
        Intent candidate1 = (Intent) ((HashMap) _mAutoStartMap).get(1);
        if (isResolvable(context, candidate1)) {
            targetIntent.hintResId = 2131558680;
            targetIntent.variant = 1;
            targetIntent.intent = candidate1;
            candidate1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return targetIntent;
        }

        Intent candidate2 = (Intent) ((HashMap) _mAutoStartMap).get(2);
        if (isResolvable(context, candidate2)) {
            targetIntent.variant = 2;
            targetIntent.intent = candidate2;
            candidate2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return targetIntent;
        }

        return null;
    }

    @Override
    public final SettingsTarget getBatteryIntent(Context context) {
        // The first accepted entry wins; each later entry is tried only when every earlier one was
        // rejected or gated out.
        SettingsTarget targetIntent = new SettingsTarget(2, (String) targetKey);

        Intent candidate1 = (Intent) ((HashMap) _mSecurityCenterToSettingsMap).get(1);
        if (isResolvable(context, candidate1)) {
            targetIntent.variant = 1;
            targetIntent.intent = candidate1;
            candidate1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return targetIntent;
        }

        Intent candidate5 = (Intent) ((HashMap) _mSecurityCenterToSettingsMap).get(5);
        // romVersion is static, so one assignment affects every instance; with its default of 0,
        // this entry and entry 2 are both skipped and the walk goes from entry 1 straight to entry
        // 3.
        if (romVersion == 8 && isResolvable(context, candidate5)) {
            targetIntent.variant = 5;
            targetIntent.intent = candidate5;
            targetIntent.hintResId = 2131558684;
            targetIntent.hintText = IapManager.decodeString("", "");
            candidate5.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return targetIntent;
        }

        Intent candidate2 = (Intent) ((HashMap) _mSecurityCenterToSettingsMap).get(2);
        // Example: romVersion 6 skips entry 5 and accepts entry 2 without a hint; romVersion 9
        // also skips entry 5, since that gate needs exactly 8, but gets the hint here; romVersion
        // 3 skips both.
        if (romVersion >= 5 && isResolvable(context, candidate2)) {
            targetIntent.variant = 2;
            targetIntent.intent = candidate2;
            if (romVersion >= 8) {
                targetIntent.hintResId = 2131558684;
                targetIntent.hintText = IapManager.decodeString("", "");
            }
            candidate2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return targetIntent;
        }

        Intent candidate3 = (Intent) ((HashMap) _mSecurityCenterToSettingsMap).get(3);
        if (isResolvable(context, candidate3)) {
            targetIntent.variant = 3;
            targetIntent.intent = candidate3;
            candidate3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return targetIntent;
        }

        Intent candidate4 = (Intent) ((HashMap) _mSecurityCenterToSettingsMap).get(4);
        if (isResolvable(context, candidate4)) {
            // Entry 4 always yields variant 4; only the hint depends on Build.DEVICE exactly
            // equalling a decoded device code.
            if (IapManager.decodeString("", "").equals(Build.DEVICE)) {
                targetIntent.hintResId = 2131558684;
                targetIntent.hintText = IapManager.decodeString("", "");
            }
            targetIntent.variant = 4;
            targetIntent.intent = candidate4;
            candidate4.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return targetIntent;
        }

        return null;
    }

    @Override
    public final boolean isSupported(Context context) {
        // Both comparisons use the same call result; the provider applies when it equals either
        // decoded value.
        String systemProcessor = RomUtils.getBrowserPackage(context);
        return systemProcessor.equals(IapManager.decodeString("", ""))
                || systemProcessor.equals(IapManager.decodeString("", ""));
    }

    public RomAutoStartProvider(Context context, String key) {
        super(context, key);
    }

}
