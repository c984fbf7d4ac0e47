/*
 * Fetches one file over HTTP into a temporary .part file in dir, moves it onto the target by
 * renaming, and reports the outcome to the callback. Whatever happens, the part file is deleted
 * and the downloader's downloading flag is cleared.
 */
package app.util2;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.support.DownloadHost;

/** Downloads one guide file into its folder, then lets the downloader start the next one. */
public final class FileDownloadTask implements Runnable {
    private final ResourceDownloader downloader;
    private final String dir;
    private final Context context;
    private final String request;
    private final File file;
    private final DownloadHost.Callback callback;

    public FileDownloadTask(ResourceDownloader downloader, String dir, Context context, String request, File file, DownloadHost.Callback callback) {
        this.downloader = downloader;
        this.dir = dir;
        this.context = context;
        this.request = request;
        this.file = file;
        this.callback = callback;
    }

    @Override
    public void run() {
        boolean ok = false;
        // A request that begins with http is used as it is, and so is any request when baseUrl is
        // null. Otherwise baseUrl is put directly in front of the request, with no separator
        // added.
        String address = request.startsWith("http") || ResourceDownloader.baseUrl == null ? request : ResourceDownloader.baseUrl + request;
        File part = new File(dir, file.getName() + ".part");
        try {
            new File(dir).mkdirs();
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            try {
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                    }
                    // Only a 200 response followed by a successful rename counts as success. Any
                    // other code leaves ok false and writes nothing to the target.
                    ok = part.renameTo(file);
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            Log.w("ResourceDownloader", "Download failed: " + address, e);
        } finally {
            // After a successful rename the part file is gone, so this delete only removes what is
            // left of a failed or partial download.
            part.delete();
            downloader.downloading = false;
        }
        if (callback != null) {
            callback.log(ok ? "download_success" : "download_failed");
        }
    }
}
