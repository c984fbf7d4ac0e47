/*
 * Shared singleton that starts file downloads on a worker thread, checks connectivity, extracts
 * zip archives into a directory and builds a JSON text describing the device and app. A download
 * call first checks the request, the target file and the network, then uses the downloading flag
 * so only one worker is started while it stays true, and hands the work to a FileDownloadTask
 * built with this instance. The keys array supplies the JSON names that buildInfoJson writes
 * under.
 */
package app.util2;

import app.session.IapManager;

import app.locale.Languages;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.support.DownloadHost;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResourceDownloader {
    /**
     * Filled once by the static initializer when the class loads.
     */
    public static String name;
    /** The address that relative download requests are made against. */
    public static String baseUrl;
    public static ResourceDownloader instance;
    /**
     * Set to true by download just before a worker thread starts; while it stays true, further
     * download calls return 0 without starting another.
     */
    public boolean downloading = false;
    /**
     * Twelve JSON key names, read by index 0 to 11 in buildInfoJson.
     */
    public final String[] keys = new String[]{IapManager.decodeString("", ""), IapManager.decodeString("", ""), IapManager.decodeString("", ""), IapManager.decodeString("", ""), IapManager.decodeString("", ""), IapManager.decodeString("", ""), IapManager.decodeString("", ""), IapManager.decodeString("", ""), IapManager.decodeString("", ""), IapManager.decodeString("", ""), IapManager.decodeString("", ""), IapManager.decodeString("", "")};

    static {
        IapManager.decodeString("", "");
        ResourceDownloader.name = IapManager.decodeString("", "");
    }

    /**
     * Returns one of two fixed strings depending on whether value equals a fixed constant; a null
     * value takes the second branch because equals is called on the constant.
     */
    public static String normalize(final String value) {
        if (IapManager.decodeString("", "").equals(value)) {
            return IapManager.decodeString("", "");
        }
        return IapManager.decodeString("", "");
    }

    /**
     * Creates the instance lazily under the class lock, so concurrent first callers all receive
     * the same object.
     */
    public static ResourceDownloader getInstance() {
        synchronized (ResourceDownloader.class) {
            if (ResourceDownloader.instance == null) {
                ResourceDownloader.instance = new ResourceDownloader();
            }
            return ResourceDownloader.instance;
        }
    }

    /**
     * A missing connectivity service, a null network list, no matching connected network, or any
     * exception all give false.
     */
    public static boolean isNetworkAvailable(final Context context) {
        try {
            final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(IapManager.decodeString("", ""));
            if (connectivityManager != null) {
                final NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();
                if (allNetworkInfo != null) {
                    for (int i = 0; i < allNetworkInfo.length; ++i) {
                        final NetworkInfo info = allNetworkInfo[i];
                        // only Wi-Fi (1) and mobile (0) networks count
                        if (info != null && (info.getType() == 1 || info.getType() == 0) && info.isConnected()) {
                            return true;
                        }
                    }
                    return false;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Extracts each entry under targetDir, creating folders as needed, and returns normally only
     * when the entries run out. An entry whose canonical path escapes targetDir ends the loop and
     * throws an exception whose message includes the canonical target path.
     */
    public static void unzip(final File zipFile, final File targetDir, final boolean overwrite) throws Exception {
        final ZipInputStream zipInputStream = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFile)));
        try {
            final byte[] buffer = new byte[8192];
            String targetPath;
            while (true) {
                final ZipEntry nextEntry = zipInputStream.getNextEntry();
                if (nextEntry == null) {
                    return;
                }
                final File entryFile = new File(targetDir, nextEntry.getName());
                File dir;
                if (nextEntry.isDirectory()) {
                    dir = entryFile;
                } else {
                    dir = entryFile.getParentFile();
                }
                targetPath = targetDir.getCanonicalPath();
                // an entry resolving outside the target directory aborts the extraction before any folder is made
                if (!entryFile.getCanonicalPath().startsWith(targetPath + File.separator)) {
                    break;
                }
                // A folder that does not exist and cannot be created aborts with
                // FileNotFoundException; the outer finally still closes the archive.
                if (!dir.isDirectory() && !dir.mkdirs()) {
                    throw new FileNotFoundException(IapManager.decodeString("", "") + dir.getAbsolutePath());
                }
                // Without overwrite, an existing file is kept when its length equals the entry's
                // uncompressed size. getSize returns -1 when the size is unknown, so such entries
                // are always rewritten.
                if (nextEntry.isDirectory() || (!overwrite && entryFile.exists() && entryFile.length() == nextEntry.getSize())) {
                    continue;
                }
                // FileOutputStream truncates any existing file; the inner loop stops at -1, which
                // marks the end of the current entry, not of the archive.
                final FileOutputStream fileOutputStream = new FileOutputStream(entryFile);
                try {
                    while (true) {
                        final int read = zipInputStream.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        fileOutputStream.write(buffer, 0, read);
                    }
                } finally {
                    fileOutputStream.close();
                }
            }
            // Reached only through the break above.
            throw new Exception(String.format(IapManager.decodeString("", ""), targetPath));
        } finally {
            zipInputStream.close();
        }
    }

    /**
     * Return codes: -1 for an empty request, -2 when dir/fileName already exists, -3 with no
     * connected network, 0 when a download is already running, and 1 when a new worker thread was
     * started. The callback is handed to that task.
     */
    public final int download(final Context context, final String dir, final String fileName, final String request, final DownloadHost.Callback callback) {
        if (TextUtils.isEmpty(request)) {
            return -1;
        }
        final File file = new File(dir, fileName);
        if (file.exists()) {
            return -2;
        }
        if (!isNetworkAvailable(context)) {
            return -3;
        }
        Log.d(IapManager.decodeString("", ""), IapManager.decodeString("", "") + this.downloading);
        if (this.downloading) {
            return 0;
        }
        this.downloading = true;
        new Thread(new FileDownloadTask(this, dir, context, request, file, callback)).start();
        return 1;
    }

    /**
     * Fills the JSON object with country, current date, app language, a constant 0, screen size as
     * width, separator and height, version code, SDK level, density, package name, model, device
     * and the caller's extra value. The result is two fixed prefix strings followed by the JSON
     * text.
     */
    public final String buildInfoJson(final Context context, final String extra) {
        final String[] keys = this.keys;
        final JSONObject jsonObject = new JSONObject();
        final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        final String resolution = displayMetrics.widthPixels + IapManager.decodeString("", "") + displayMetrics.heightPixels;
        int versionCode;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
            // If the app's own package cannot be found, the version code is reported as 0.
            versionCode = 0;
        }
        try {
            jsonObject.put(keys[0], Locale.getDefault().getCountry());
            String date = new SimpleDateFormat(IapManager.decodeString("", ""), Locale.ENGLISH).format(System.currentTimeMillis());
            // The formatted date is rewritten when it starts with either of two fixed prefixes;
            // replace changes every occurrence, not just the leading one.
            if (date.startsWith(IapManager.decodeString("", ""))) {
                date = date.replace(IapManager.decodeString("", ""), IapManager.decodeString("", ""));
            } else if (date.startsWith(IapManager.decodeString("", ""))) {
                date = date.replace(IapManager.decodeString("", ""), IapManager.decodeString("", ""));
            }
            jsonObject.put(keys[1], date);
            jsonObject.put(keys[2], Languages.currentLocale.getLanguage());
            jsonObject.put(keys[3], 0);
            jsonObject.put(keys[4], resolution);
            jsonObject.put(keys[5], versionCode);
            jsonObject.put(keys[6], Build.VERSION.SDK_INT);
            jsonObject.put(keys[8], displayMetrics.density);
            jsonObject.put(keys[7], context.getPackageName());
            jsonObject.put(keys[9], Build.MODEL);
            jsonObject.put(keys[10], Build.DEVICE);
            jsonObject.put(keys[11], extra);
        } catch (JSONException ex) {
            // A JSONException stops filling at the failing key; keys already put stay in place and
            // the string is still returned.
            ex.printStackTrace();
        }
        return new StringBuffer().append(IapManager.decodeString("", "")).append(IapManager.decodeString("", "")).append(jsonObject.toString()).toString();
    }
}
