package app.ui.config;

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

public final class AppUtils {
    public static int versionCode;
    public static int mutedState = -1;

    public static void syncServerConfig(MainActivity activity, ServerConfig cfg) {
        String str = "";
        Context appContext = activity.getApplicationContext();
        
        try {
            SharedPreferences prefs = AdUtils.getPrefs(appContext);
            if (!prefs.contains("server_url")) {
                PreferenceInitializer.initDefaults(appContext);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        int serverVersion = 26;
        AppUtils.versionCode = serverVersion;
        String serverUrl = cfg.url;
        if (!serverUrl.equals(str)) {
            AdUtils.getPrefs(appContext).edit().putString("server_url", serverUrl).apply();
        }

        AdUtils.getPrefs(appContext).edit().putInt("request_version", 2).apply();
        AdUtils.getPrefs(appContext).edit().putString("extends_request_data", null).apply();

        boolean shouldCheckUpdate;
        try {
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
            long intervalMs = (long) daysInterval * 86400000L;

            if ((currentTime - (intervalMs + lastSyncTime) > 0L) || shouldCheckUpdate) {
                Intent serviceIntent = new Intent(appContext, DownloadService.class);
                appContext.startService(serviceIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (appContext.getResources().getInteger(2131427334) == 0) {
            throw new IllegalArgumentException("Please set build_time in app build.gradle.");
        }

        SharedPreferences activityPrefs = AdUtils.getPrefs(activity);
        int updateLaterCount = activityPrefs.getInt("update_later_count", 0);

        if ((updateLaterCount == 0) || (updateLaterCount == 6)) {
            String updateInfoCode = AdUtils.getPrefs(activity).getString("updateinfoCode", str);
            if (updateInfoCode != null) {
                if (!updateInfoCode.equals(str)) {
                    try {
                        JSONObject json = new JSONObject(updateInfoCode);
                        boolean packageNotFound = false;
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
                        CrashReporter.getInstance();
                        CrashReporter.recordException(t);
                    }
                }
            }
        } else if (updateLaterCount < 7) {
            AdUtils.getPrefs(activity).edit().putInt("update_later_count", updateLaterCount + 1).apply();
        }
    }

    public static boolean isMuted(Context appContext) {
        boolean configMuted = true;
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

    public final static class ServerConfig {
        public String url;
    }
}
