/*
 * Turns a video URL into a file path on disk, reusing a cached .mp4 when one exists and otherwise
 * downloading it into the disk cache. The resulting path, or null, is passed with the URL to the
 * loader's a method. When the loader's b method returns true for this URL and params, only a log
 * line is written. A RequestResult collects the path along with the response code, success flag
 * and error message of a download.
 */
package app.ui2;

import android.content.Context;
import android.net.TrafficStats;

import com.my.target.A0_2$a;
import logging.DebugLogger;
import network.ConnectionSetup;
import util.LogHelper;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;

public final class VideoLoadTask implements Runnable {
   public final Context context;
   public final com.my.target.u0_2 loader;
   public final A0_2$a params;
   public final String url;

   public VideoLoadTask(com.my.target.u0_2 loader, String url, A0_2$a params, Context context) {
      this.loader = loader;
      this.url = url;
      this.params = params;
      this.context = context;
   }

   @Override
   public final void run() {
      com.my.target.C0_2 loader = this.loader;
      String url = this.url;
      if(loader.b(url, this.params)) {
         DebugLogger.log(null, "VideoLoader: can't load. Video already loading");
      } else {
         Context appContext = this.context.getApplicationContext();
         RequestResult result = new RequestResult();
         DiskCache diskCache = DiskCache.open(appContext);
         // DiskCache.open may return null. In that case nothing is looked up or downloaded.
         if(diskCache != null) {
            String path;
            // Look for an already downloaded copy in the disk cache first
            found: {
               // A file that exists breaks to found with its absolute path. A missing file, or an
               // exception from getAbsolutePath, falls through to path = null.
               notFound: {
                  // Locks the cache object around cleanUp and the lookup, so the two steps run as
                  // one unit against other code that locks the same instance.
                  synchronized(diskCache) {
                     diskCache.cleanUp();
                     File cachedFile = diskCache.getFile(url, ".mp4");
                     if(cachedFile.exists()) {
                        DebugLogger.log(null, "DiskCache: Get path - " + cachedFile.getPath());
                        try {
                           path = cachedFile.getAbsolutePath();
                        } catch (Throwable e) {
                           DebugLogger.logError(null, "DiskCache: exception - " + e);
                           break notFound;
                        }
                        break found;
                     }
                  }
               }
               path = null;
            }

            result.data = path;
            // Downloads only when no cached copy was found.
            if(path == null) {
               HttpURLConnection connection = null;
               // A handled HTTP outcome breaks to done and skips the generic error step. An
               // exception, whether thrown while opening or during the request, reaches that step
               // with error set.
               done: {
                  Throwable error;
                  failed: {
                     try {
                        DebugLogger.log(null, "HttpVideoRequest: Send video request - " + url);
                        // Tags this thread's socket traffic for TrafficStats accounting.
                        TrafficStats.setThreadStatsTag(98543098);
                        connection = (HttpURLConnection) new URL(url).openConnection();
                     } catch (Throwable e) {
                        error = e;
                        break failed;
                     }

                     try {
                        // Both timeouts are 10 seconds and redirects are followed. The connection:
                        // close header asks the server not to keep the connection alive.
                        connection.setReadTimeout(10000);
                        connection.setConnectTimeout(10000);
                        connection.setInstanceFollowRedirects(true);
                        connection.setRequestProperty("connection", "close");
                        ConnectionSetup.configure(connection);
                        connection.connect();
                        int responseCode = connection.getResponseCode();
                        result.responseCode = responseCode;
                        // Only 200 counts as success. A 206, for example, records "Video request
                        // error - response code 206" and leaves data null.
                        if(responseCode == 200) {
                           // A null return from save is treated as a failed save, and data stays
                           // null from the cache lookup.
                           File savedFile = diskCache.save(connection.getInputStream(), url);
                           if(savedFile != null) {
                              result.data = savedFile.getAbsolutePath();
                              break done;
                           }

                           result.success = false;
                           result.errorMessage = "Video request error - can't save video to disk cache";
                           DebugLogger.log(null, "HttpVideoRequest: " + result.errorMessage);
                           break done;
                        }

                        result.success = false;
                        result.errorMessage = "Video request error - response code " + responseCode;
                        DebugLogger.log(null, "HttpVideoRequest: " + result.errorMessage);
                        break done;
                     } catch (Throwable e) {
                        error = e;
                     }
                  }

                  result.success = false;
                  // getMessage can return null, so errorMessage may be null here.
                  result.errorMessage = error.getMessage();
                  LogHelper.appendAndLog(new StringBuilder("HttpVideoRequest: Video request error - "), result.errorMessage, null);
               }

               // Both done and failed lead here, so an opened connection is disconnected whatever
               // the outcome.
               if(connection != null) {
                  connection.disconnect();
               }
            }
         } else {
            DebugLogger.log(null, "HttpVideoRequest: Unable to open disk cache and load/save video " + url);
            result.success = false;
         }

         // When a cache was opened, data holds the cached path, the downloaded path, or null.
         loader.a((String) result.data, url);
      }
   }
}
