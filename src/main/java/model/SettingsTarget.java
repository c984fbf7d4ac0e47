package model;

import android.content.Intent;

/**
 * A system settings screen that the permission guide can open: its kind (0 app defaults,
 * 1 autostart, 2 battery), the provider's key, the intent and the hint layout shown with it.
 */
public class SettingsTarget {
    public final int type;
    public final String key;
    public Intent intent;
    /** Which of the provider's candidate screens resolved. */
    public int variant;
    public int hintResId = -1;
    public String hintText;
    /** Whether the guide must be shown even without its pictures. */
    public boolean mandatory;

    public SettingsTarget(int type, String key) {
        this.type = type;
        this.key = key;
    }
}
