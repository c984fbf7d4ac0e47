/*
 * Fills the VendorIntentProvider slot for devices with no known settings screens. All three
 * getters return null and isSupported returns false, so a caller that checks support first never
 * reaches them.
 */
package app.settings;

import android.content.Context;

import catalog.IntentCatalog;
import model.SettingsTarget;

/**
 * A null-object implementation of {@link VendorIntentProvider}: it offers no
 * targets and reports itself as unsupported.
 */
public final class EmptyProvider extends IntentCatalog implements VendorIntentProvider   {


    @Override
    public final SettingsTarget getPrimaryIntent(Context context) {
        return null;
    }

    @Override
    public final SettingsTarget getAutoStartIntent(Context context) {
        return null;
    }

    @Override
    public final SettingsTarget getBatteryIntent(Context context) {
        return null;
    }

    @Override
    public final boolean isSupported(Context context) {
        return false;
    }

    public EmptyProvider(Context context, String key) {
        super(context, key);
    }
}
