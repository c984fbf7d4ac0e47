/*
 * Wraps a SharedPreferences so that reads, lookups and listener registration pass straight
 * through. Every write made through edit() also stores System.currentTimeMillis() as a long under
 * the key plus a fixed suffix, and each remove drops both entries. Timestamps live in the same
 * store as the values, so they appear wherever the whole store is read.
 */
package app.util2;

import app.session.IapManager;

import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

public final class TimestampedPreferences implements
        SharedPreferences {
    /**
     * Every call goes through this reference; delegate holds the same object.
     */
    public final SharedPreferences prefs;
    /** The wrapped preferences, under the name that the guide reads them by. */
    public final SharedPreferences delegate;

    public TimestampedPreferences(final SharedPreferences prefs) {
        this.prefs = prefs;
        this.delegate = prefs;
    }

    @Override
    public final boolean contains(final String key) {
        return this.prefs.contains(key);
    }

    public final SharedPreferences.Editor edit() {
        // Each call wraps a fresh editor; nothing is stored until apply or commit is called on the
        // returned editor.
        return new TimestampedEditor(this.prefs.edit());
    }

    public final Map<String, ?> getAll() {
        // The returned map also contains the timestamp entries under their suffixed keys.
        return this.prefs.getAll();
    }

    public final boolean getBoolean(final String key, final boolean defValue) {
        return this.prefs.getBoolean(key, defValue);
    }

    public final float getFloat(final String key, final float defValue) {
        return this.prefs.getFloat(key, defValue);
    }

    public final int getInt(final String key, final int defValue) {
        return this.prefs.getInt(key, defValue);
    }

    public final long getLong(final String key, final long defValue) {
        return this.prefs.getLong(key, defValue);
    }

    public final String getString(final String key, final String defValue) {
        return this.prefs.getString(key, defValue);
    }

    public final Set<String> getStringSet(final String key, final Set<String> defValues) {
        return this.prefs.getStringSet(key, defValues);
    }

    @Override
    public final void registerOnSharedPreferenceChangeListener(final android.content.SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        this.prefs.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }

    @Override
    public final void unregisterOnSharedPreferenceChangeListener(final android.content.SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        this.prefs.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }

    /** Editor that stores the write time of every value under the key plus a suffix. */
    public static final class TimestampedEditor implements SharedPreferences.Editor {
        /**
         * A value stored directly under a key plus this suffix shares its name with that key's
         * timestamp and is overwritten by the next write to the key.
         */
        public static final String TIMESTAMP_SUFFIX = IapManager.decodeString("", "");
        public final SharedPreferences.Editor editor;

        public TimestampedEditor(final SharedPreferences.Editor editor) {
            this.editor = editor;
        }

        public final void apply() {
            this.editor.apply();
        }

        public final SharedPreferences.Editor clear() {
            // By the Editor contract, clear takes effect before all puts at commit time regardless
            // of call order, so values and timestamps put in the same edit survive.
            this.editor.clear();
            // Returns this wrapper rather than the inner editor so that chained puts keep
            // recording timestamps.
            return this;
        }

        public final boolean commit() {
            // commit writes synchronously and reports success, while apply above queues the write
            // and returns at once.
            return this.editor.commit();
        }

        public final SharedPreferences.Editor putBoolean(final String key, final boolean value) {
            this.editor.putBoolean(key, value);
            // The timestamp is the time of the put call, not of the later apply or commit.
            this.editor.putLong(key + TimestampedEditor.TIMESTAMP_SUFFIX, System.currentTimeMillis());
            return this;
        }

        public final SharedPreferences.Editor putFloat(final String key, final float value) {
            this.editor.putFloat(key, value);
            this.editor.putLong(key + TimestampedEditor.TIMESTAMP_SUFFIX, System.currentTimeMillis());
            return this;
        }

        public final SharedPreferences.Editor putInt(final String key, final int value) {
            this.editor.putInt(key, value);
            this.editor.putLong(key + TimestampedEditor.TIMESTAMP_SUFFIX, System.currentTimeMillis());
            return this;
        }

        public final SharedPreferences.Editor putLong(final String key, final long value) {
            this.editor.putLong(key, value);
            this.editor.putLong(key + TimestampedEditor.TIMESTAMP_SUFFIX, System.currentTimeMillis());
            return this;
        }

        public final SharedPreferences.Editor putString(final String key, final String value) {
            this.editor.putString(key, value);
            // The timestamp is written even when value is null, which the Editor contract treats
            // as a removal of the key.
            this.editor.putLong(key + TimestampedEditor.TIMESTAMP_SUFFIX, System.currentTimeMillis());
            return this;
        }

        public final SharedPreferences.Editor putStringSet(final String key, final Set<String> values) {
            this.editor.putStringSet(key, values);
            this.editor.putLong(key + TimestampedEditor.TIMESTAMP_SUFFIX, System.currentTimeMillis());
            return this;
        }

        public final SharedPreferences.Editor remove(final String key) {
            this.editor.remove(key);
            // Drops the timestamp together with the value, so a removed key leaves no stale write
            // time.
            this.editor.remove(key + TimestampedEditor.TIMESTAMP_SUFFIX);
            return this;
        }
    }
}
