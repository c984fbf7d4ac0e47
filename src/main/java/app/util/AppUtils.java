/*
 * Static helpers for the app's screens. syncServerConfig stores server settings in preferences and
 * uses a stored version code and a day interval to decide whether to start DownloadService. Then,
 * gated by an update_later_count counter, it may show an update notice parsed from stored JSON.
 * isMuted caches its answer in mutedState. The language methods share Languages.currentLocale,
 * which setAppLanguage writes and the other language methods read. The intent helpers route every
 * extra through one type switch, and the inset helpers pad views by the sizes of the system bars.
 */
package app.util;

import app.session.IapManager;

import Aa.CrashReporter;

import a9.AdUtils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.Log;

import app.lp.common.core.service.DownloadService;

import update.UpdateNotifier;

import setup.PreferenceInitializer;

import habittracker.todolist.tickit.daily.planner.feature.main.MainActivity;

import org.json.JSONObject;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import app.core.SPMinionObserver;
import app.iap.IapHelper;
import app.item.DayItem;
import app.item.LevelItem;
import app.locale.Language;
import app.locale.Languages;
import app.settings.AppSettings;
import java.io.Serializable;
import java.util.Locale;
import kotlin.Pair;
import logging.Logger;
import util.DensityUtil;


/**
 * App-wide helpers: the application context, starting screens, the app's language, window
 * insets and status bar, and the server's update notice.
 */
public final class AppUtils {
    /**
     * Every call to syncServerConfig overwrites this with a fixed value, which that method then
     * compares with the stored app_version_code.
     */
    public static int versionCode;
    /** Set once feedback has been sent. */
    public static boolean enabled;
    /**
     * -1 means the mute setting has not been read yet; isMuted then caches 1 for muted or 0
     * otherwise, and setting it back to -1 forces a fresh read.
     */
    public static int mutedState = -1;

    /** Reads one of the app's hidden strings. */
    public static String decodeString(String input, String serial) {
        return IapManager.decodeString(input, serial);
    }

    public static void syncServerConfig(MainActivity activity, ServerConfig cfg) {
        String str = "";
        Context appContext = activity.getApplicationContext();
        
        // Fills preference defaults when the server_url key is missing; a failure is only printed,
        // so the rest of the sync still runs.
        try {
            SharedPreferences prefs = AdUtils.getPrefs(appContext);
            if (!prefs.contains("server_url")) {
                PreferenceInitializer.initDefaults(appContext);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        int serverVersion = 26;
        // Every call sets versionCode to this fixed value, and the version check below compares
        // against it.
        AppUtils.versionCode = serverVersion;
        // cfg and its url must be non-null, because equals is called on the url; a url equal to
        // str leaves the stored server_url as it was.
        String serverUrl = cfg.url;
        if (!serverUrl.equals(str)) {
            AdUtils.getPrefs(appContext).edit().putString("server_url", serverUrl).apply();
        }

        // Both writes happen on every call; putting a null string removes extends_request_data
        // from the preferences.
        AdUtils.getPrefs(appContext).edit().putInt("request_version", 2).apply();
        AdUtils.getPrefs(appContext).edit().putString("extends_request_data", null).apply();

        boolean shouldCheckUpdate;
        try {
            // A stored app_version_code that differs from versionCode forces the service start
            // below and is then overwritten. On a first run it reads 0, which differs from 26. The
            // next call with the same value gets false, and any error also counts as no change.
            SharedPreferences prefs = AdUtils.getPrefs(appContext);
            int lastVersion = prefs.getInt("app_version_code", 0);
            int currentVersion = AppUtils.versionCode;
            if (lastVersion != currentVersion) {
                AdUtils.getPrefs(appContext).edit().putInt("app_version_code", currentVersion).apply();
                shouldCheckUpdate = true;
            } else {
                shouldCheckUpdate = false;
            }
        } catch (Throwable t) {
            t.printStackTrace();
            shouldCheckUpdate = false;
        }

        try {
            long currentTime = System.currentTimeMillis();
            long lastSyncTime = AdUtils.getPrefs(appContext).getLong("last_post_time", 0L);
            
            SharedPreferences prefs = AdUtils.getPrefs(appContext);
            int daysInterval = prefs.getInt("update_interval", 5);
            // Casting to long before the multiply stops large day counts from overflowing: 25 days
            // in int math would be 2,160,000,000, past Integer.MAX_VALUE. The default of 5 days
            // gives 432,000,000 ms.
            long intervalMs = (long) daysInterval * 86400000L;

            // The service starts once more than the interval has passed since last_post_time, or
            // after a version change. With no stored time (0), the first test passes at once.
            // Errors here are printed and don't stop the method.
            if ((currentTime - (intervalMs + lastSyncTime) > 0L) || shouldCheckUpdate) {
                Intent serviceIntent = new Intent(appContext, DownloadService.class);
                appContext.startService(serviceIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If this integer resource is zero, the method stops with an exception. By then the
        // service start above has already happened, and no update notice has been shown yet.
        if (appContext.getResources().getInteger(2131427334) == 0) {
            throw new IllegalArgumentException("Please set build_time in app build.gradle.");
        }

        SharedPreferences activityPrefs = AdUtils.getPrefs(activity);
        int updateLaterCount = activityPrefs.getInt("update_later_count", 0);

        // At counts 0 and 6 the stored update info is handled and the counter stays as it is.
        // Counts 1 to 5 only go up by one per call, so 5 becomes 6, and a count of 7 or more does
        // nothing here.
        if ((updateLaterCount == 0) || (updateLaterCount == 6)) {
            String updateInfoCode = AdUtils.getPrefs(activity).getString("updateinfoCode", str);
            if (updateInfoCode != null) {
                if (!updateInfoCode.equals(str)) {
                    try {
                        // A parse error or a missing required key such as type or update_ver ends
                        // up in the catch below and goes to CrashReporter instead of being thrown.
                        JSONObject json = new JSONObject(updateInfoCode);
                        boolean packageNotFound = false;
                        // Below API 30 the JSON names a package. If the lookup succeeds, the
                        // method returns with no notice; a failed or null lookup is logged and
                        // processing goes on. From API 30 on, this check is skipped.
                        if (Build.VERSION.SDK_INT < 30) {
                            String targetPackage = json.getString("package");
                            PackageInfo packageInfo = null;
                            try {
                                packageInfo = activity.getPackageManager().getPackageInfo(targetPackage, 8192);
                            } catch (Throwable t) {
                                packageNotFound = true;
                            }
                            if (packageNotFound || packageInfo == null) {
                                Log.e("AppUtils", str + targetPackage);
                            } else {
                                return;
                            }
                        }
                        int type = json.getInt("type");
                        // Only types 1 and 3 show a notice, and only when update_ver is above the
                        // stored update_version, which defaults to 0. update_ver 3 against a
                        // stored 2 shows it; 2 against 2 does not.
                        if (type == 1 || type == 3) {
                            int newVer = json.getInt("update_ver");
                            SharedPreferences actPrefs = AdUtils.getPrefs(activity);
                            int oldVer = actPrefs.getInt("update_version", 0);
                            
                            if (newVer > oldVer) {
                                String url = json.optString("url_market");
                                String title = json.optString("title");
                                String info = json.optString("info");
                                UpdateNotifier.showUpdate(activity, url, title, info, newVer);
                            }
                        }
                    } catch (Throwable t) {
                        CrashReporter.getInstance().recordException(t);
                    }
                }
            }
        } else if (updateLaterCount < 7) {
            AdUtils.getPrefs(activity).edit().putInt("update_later_count", updateLaterCount + 1).apply();
        }
    }

    public static boolean isMuted(Context appContext) {
        boolean configMuted = true;
        // Preferences are read only while mutedState is -1, so later changes to mute_voice or to
        // the isMuted config are not seen until it is reset. mute_voice wins: the config is
        // checked only when mute_voice is false.
        if (mutedState == -1) {
            SharedPreferences prefs = AdUtils.getPrefs(appContext);
            boolean isVoiceMute = prefs.getBoolean("mute_voice", false);
            
            configMuted = isVoiceMute;
            if (!configMuted) {
                if (AdUtils.getConfigInt(appContext, null, "isMuted", 0) == 1) {
                    configMuted = true;
                } else {
                    configMuted = false;
                }
            }
            mutedState = configMuted ? 1 : 0;
        }
        return mutedState == 1;
    }

    /** Purchase helper of a debug run. */
    public static IapHelper helper;

    public static void setHelper(IapHelper iapHelper) {
        helper = iapHelper;
    }

    public static Context getAppContext() {
        return SPMinionObserver.getAppContext();
    }

    // ---- starting screens ----

    public static Intent createIntent(Context context, Class<?> cls, Pair<String, ?>... extras) {
        // Each Pair becomes an extra through putExtra, which throws for value types it doesn't
        // support; a null extras array adds none.
        Intent intent = new Intent(context, cls);
        if (extras != null) {
            for (Pair<String, ?> extra : extras) {
                putExtra(intent, extra.getFirst(), extra.getSecond());
            }
        }
        // Starting an activity from a non-activity context such as the application context needs
        // FLAG_ACTIVITY_NEW_TASK; an activity caller keeps its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void startActivity(Context context, Class<?> cls, Pair<String, ?>... extras) {
        context.startActivity(createIntent(context, cls, extras));
    }

    private static void putExtra(Intent intent, String key, Object value) {
        // The checks run in order, so Bundle is tested before the broader Parcelable, and
        // Parcelable before Serializable. A Short or a Character matches none of the earlier cases
        // and goes in as Serializable. A null value is stored as a null String extra.
        if (value == null) {
            intent.putExtra(key, (String) null);
        } else if (value instanceof Integer) {
            intent.putExtra(key, (Integer) value);
        } else if (value instanceof Long) {
            intent.putExtra(key, (Long) value);
        } else if (value instanceof Boolean) {
            intent.putExtra(key, (Boolean) value);
        } else if (value instanceof Float) {
            intent.putExtra(key, (Float) value);
        } else if (value instanceof Double) {
            intent.putExtra(key, (Double) value);
        } else if (value instanceof String) {
            intent.putExtra(key, (String) value);
        } else if (value instanceof Bundle) {
            intent.putExtra(key, (Bundle) value);
        } else if (value instanceof Parcelable) {
            intent.putExtra(key, (Parcelable) value);
        } else if (value instanceof Serializable) {
            intent.putExtra(key, (Serializable) value);
        } else {
            throw new IllegalArgumentException("Extra " + key + " has an unsupported type " + value.getClass());
        }
    }

    // ---- language ----

    /** The locale the user chose, or the system's when none is chosen. */
    public static Locale getCurrentLocale() {
        // The saved value is tried first as a language code, then as the language part of each
        // locale, and at last turned into a bare Locale. For example, a saved value that matches
        // no code but matches some locale's language returns that full locale. A null, empty or
        // unreadable setting gives the default locale.
        String saved = "";
        try {
            saved = AppSettings.INSTANCE.getLanguage();
        } catch (Exception e) {
            // the settings can't be read before the application has started
        }
        if (saved == null || saved.isEmpty()) {
            return Locale.getDefault();
        }
        for (Language language : Languages.ALL) {
            if (language.getCode().equals(saved)) {
                return language.getLocale();
            }
        }
        for (Language language : Languages.ALL) {
            if (language.getLocale().getLanguage().equals(saved)) {
                return language.getLocale();
            }
        }
        return new Locale(saved);
    }

    /** [context] with the app's language. */
    public static Context wrapWithLocale(Context context) {
        // This reads Languages.currentLocale, not getCurrentLocale, and also changes the JVM
        // default locale. The configuration is copied, so the resources of the passed context stay
        // as they were. Only the returned context uses the locale, and its layout direction
        // follows that locale.
        Locale locale = Languages.currentLocale;
        Locale.setDefault(locale);
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        config.setLayoutDirection(locale);
        return context.createConfigurationContext(config);
    }

    /** Chooses the language at [position] of Languages.ALL; -1 follows the system. */
    public static void setAppLanguage(int position, Context context) {
        // Any position outside the list, -1 included, clears the saved language and uses
        // Locale.getDefault(), which wrapWithLocale may already have changed.
        if (position >= 0 && position < Languages.ALL.size()) {
            Language language = Languages.ALL.get(position);
            AppSettings.INSTANCE.setLanguage(language.getCode());
            Languages.currentLocale = language.getLocale();
        } else {
            AppSettings.INSTANCE.setLanguage("");
            Languages.currentLocale = Locale.getDefault();
        }
        // The resources of the given context are then updated at once.
        setAppLanguage(context);
    }

    /** Applies the app's language to the resources of [context]. */
    @SuppressWarnings("deprecation")
    public static void setAppLanguage(Context context) {
        Locale locale = Languages.currentLocale;
        // This changes the context's own configuration object in place and pushes it with
        // updateConfiguration, unlike the copy that wrapWithLocale makes.
        Configuration config = context.getResources().getConfiguration();
        config.setLocale(locale);
        config.setLayoutDirection(locale);
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }

    /** True for a right-to-left language, whose layouts are mirrored. */
    public static boolean isSpecialLanguage(Context context) {
        // It reads the current layout direction of the resources, so it reflects the locale last
        // applied to this context, not the saved setting.
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /** True when the app has texts in the language of [code]. */
    public static boolean isSupportedLanguage(String code) {
        // Only an exact code match counts; matching just a locale's language, as
        // getCurrentLocale's second pass does, is not enough here.
        for (Language language : Languages.ALL) {
            if (language.getCode().equals(code)) {
                return true;
            }
        }
        return false;
    }

    // ---- views and windows ----

    /** The root view of the activity's layout. */
    public static View findRootView(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The first child of the content frame is the layout set with setContentView; before one
        // is set, this returns null.
        return content.getChildAt(0);
    }

    /** Same as {@link #findRootView}. */
    public static View getContentView(Activity activity) {
        return findRootView(activity);
    }

    /** Same as {@link #findRootView}. */
    public static View getContentRootView(Activity activity) {
        return findRootView(activity);
    }

    public static int dpToPx(Context context, double dp) {
        return DensityUtil.dpToPx(context, (float) dp);
    }

    public static int getStatusBarHeight(Context context) {
        // The system dimension is looked up by name; if it is missing, the id is 0 and the height
        // returned is 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Lets the activity draw behind the system bars; views take the insets themselves. */
    public static void enableEdgeToEdge(Activity activity) {
        Window window = activity.getWindow();
        // With decor fitting turned off, content reaches under the system bars and must pad
        // itself, for example through setInsetsListener. The transparent color lets that content
        // show through the status bar.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** Transparent status bar over the content, with dark icons when [lightMode]. */
    public static void setTransparentStatusBar(Activity activity, boolean lightMode) {
        enableEdgeToEdge(activity);
        Window window = activity.getWindow();
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(lightMode);
    }

    /** Pads [view] by the system bars; with bit 2 of [flags] set, by the bottom bar too. */
    public static void setInsetsListener(View view, int flags) {
        // The starting padding is captured once, so each inset dispatch sets padding from it
        // instead of adding again. A top padding of 8 with a 24 px bar stays at 32 however often
        // insets arrive. Left, top and right are always padded; only the bottom depends on flags.
        final int left = view.getPaddingLeft(), top = view.getPaddingTop();
        final int right = view.getPaddingRight(), bottom = view.getPaddingBottom();
        final boolean padBottom = (flags & 2) != 0;
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(left + bars.left, top + bars.top, right + bars.right, bottom + (padBottom ? bars.bottom : 0));
            return insets;
        });
        // Asks for a fresh dispatch, so the listener runs even if insets were delivered before it
        // was set.
        ViewCompat.requestApplyInsets(view);
    }

    /** Same as {@link #setInsetsListener(View, int)}. */
    public static void applyWindowInsets(View view, int flags) {
        setInsetsListener(view, flags);
    }

    /** Same as {@link #enableEdgeToEdge}. */
    public static void setupStatusBar(Activity activity) {
        enableEdgeToEdge(activity);
    }

    public static void setInsetsListener(View view) {
        // 126 has the 2 bit set, so this form pads the bottom as well.
        setInsetsListener(view, 126);
    }

    /** Moves [view] below the status bar: by padding when [applyTop], else by its top margin. */
    public static void applyStatusBarPadding(View view, boolean applyTop) {
        // Each call adds the height again, so two calls on one view double the offset. With
        // applyTop false and no margin layout params, the view is left unchanged.
        int height = getStatusBarHeight(view.getContext());
        if (applyTop) {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
        } else if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.topMargin += height;
            view.setLayoutParams(params);
        }
    }

    /** Makes room for the status bar above a toolbar's content. */
    public static void startActivityWithExtras(Context context, Class<?> cls, Pair<String, ?>... extras) {
        // Starts cls exactly as startActivity does, with the intent built by createIntent.
        startActivity(context, cls, extras);
    }

    public static void launchActivity(Context context, Class<?> cls, Pair<String, ?>... extras) {
        // Also starts cls through startActivity.
        startActivity(context, cls, extras);
    }

    public static void prepareWindow(Activity activity) {
        enableEdgeToEdge(activity);
    }

    public static void initConfig(MainActivity activity, ServerConfig cfg) {
        // Runs the whole syncServerConfig sequence, with the same non-null needs on cfg.
        syncServerConfig(activity, cfg);
    }

    public static void fitStatusBar(View view, boolean applyTop) {
        applyStatusBarPadding(view, applyTop);
    }

    public static Context appContext() {
        return getAppContext();
    }

    public static void applyToolbarStatusBarPadding(View toolbar) {
        int height = getStatusBarHeight(toolbar.getContext());
        ViewGroup.LayoutParams params = toolbar.getLayoutParams();
        // Only a fixed height grows by the bar's height, so the content area keeps its size below
        // the added padding: 168 px tall with a 72 px bar becomes 240 px. MATCH_PARENT and
        // WRAP_CONTENT are negative and are skipped, but the padding is still added.
        if (params != null && params.height > 0) {
            params.height += height;
            toolbar.setLayoutParams(params);
        }
        toolbar.setPadding(toolbar.getPaddingLeft(), toolbar.getPaddingTop() + height, toolbar.getPaddingRight(), toolbar.getPaddingBottom());
    }

    /** Fades [view] in over [duration] ms. */
    public static void animateIn(View view, long duration) {
        if (view == null) {
            return;
        }
        // Alpha drops to 0 before the view is made visible, so it never shows at full opacity
        // before the fade starts.
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(duration).start();
    }

    // ---- misc ----

    /** Share of the day's journey tasks that are done, 0 to 100. */
    public static int getCompletionPercent(DayItem day) {
        // An empty list returns 0, which avoids dividing by zero; integer division rounds down, so
        // 2 of 3 done gives 66.
        if (day == null || day.levels.isEmpty()) {
            return 0;
        }
        int done = 0;
        for (LevelItem level : day.levels) {
            if (level.isDone) {
                done++;
            }
        }
        return done * 100 / day.levels.size();
    }

    /** Opens the mail app with [text] addressed to the feedback address. */
    public static void sendFeedbackEmail(Activity activity, String text) {
        // ACTION_SENDTO with a mailto URI limits the choice to mail apps; the subject is the app
        // tag from SPMinionObserver.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + SPMinionObserver.getFeedbackEmail()));
        intent.putExtra(Intent.EXTRA_SUBJECT, SPMinionObserver.getAppTag());
        intent.putExtra(Intent.EXTRA_TEXT, text);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e("AppUtils", "no mail app", e);
        }
    }

    /** The media volume, read after an ad that may have changed it. */
    public static int queryAudioVolume(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // A missing audio service reads as volume 0.
        return audioManager == null ? 0 : audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /** Logs an analytics event with its name-value pairs. */
    public static void logAnalyticsEvent(Context context, String event, Object... params) {
        // The event and its parameters are joined by single spaces into one info line: event open
        // with params 1 and x gives "open 1 x".
        StringBuilder builder = new StringBuilder(event);
        for (Object param : params) {
            builder.append(' ').append(param);
        }
        Logger.info(builder.toString());
    }

    public final static class ServerConfig {
        /**
         * Must be non-null when passed to syncServerConfig, which calls equals on it.
         */
        public String url;
    }

    /** Whether the activity shares the screen with another window. */
    public static boolean isTwoPane(Activity activity) {
        // isInMultiWindowMode exists from API 24 (N); the version test short-circuits, so older
        // devices get false without calling it.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.isInMultiWindowMode();
    }
}
