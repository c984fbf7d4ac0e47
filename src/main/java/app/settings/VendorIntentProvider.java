package app.settings;

import android.content.Context;

import model.SettingsTarget;

/**
 * Supplies vendor-specific settings screens (autostart, battery and the like)
 * for the current device.
 */
public interface VendorIntentProvider {

    /**
     * Retrieves the primary settings target, or null if none resolves.
     */
    SettingsTarget getPrimaryIntent(Context context);

    /**
     * Retrieves the autostart target, or null if none resolves.
     */
    SettingsTarget getAutoStartIntent(Context context);

    /**
     * Retrieves the battery management target, or null if none resolves.
     */
    SettingsTarget getBatteryIntent(Context context);

    /**
     * Indicates whether this provider applies to the current device.
     */
    boolean isSupported(Context context);
}
