/*
 * Handles a completed upload. It removes the local path from uploadsByPath and the remote name
 * from uploadsByName, and logs the elapsed seconds and a throughput figure through Ja.k_2.f. It
 * then stores the remote name with Param.store and reports success for the local path.
 */
package app.storage;

import android.content.Context;

import logging.LogSettings;
import app.session.IapManager;
import util.StringHelper;

import java.util.concurrent.ConcurrentHashMap;

public final class UploadTask implements Ia.l_2 {
    public final String path;
    public final com.google.firebase.storage.j_2 storageRef;
    public final Context context;
    public final long startTime;

    public UploadTask(String path, com.google.firebase.storage.j_2 storageRef, Context context, long startTime) {
        this.path = path;
        this.storageRef = storageRef;
        this.context = context;
        this.startTime = startTime;
    }

    @Override
    public final Object invoke(Object taskSnapshot) {
        com.google.firebase.storage.b_2.a_2 result = (com.google.firebase.storage.b_2.a_2) taskSnapshot;

        ConcurrentHashMap<String, Integer> map = UploadManager.uploadsByPath;
        map.remove(path);

        String info = StringHelper.concatStrings("", storageRef.e());
        Ja.k_2.f(info, "message");

        IapManager.decodeString("", "");
        String path2 = storageRef.e();
        long elapsed = System.currentTimeMillis() - startTime;
        // Throughput is kilobytes times 1000 divided by elapsed milliseconds; for example, 2048000
        // bytes over 4000 ms gives 2000 * 1000 / 4000 = 500. A null snapshot logs "null" instead.
        String speed = String.valueOf(result != null
                ? Long.valueOf((result.this$0$.p / 1024) * 1000L / (System.currentTimeMillis() - startTime))
                : null);
        // Elapsed seconds are truncated by integer division, so 4500 ms logs as 4.
        Ja.k_2.f(path2 + "," + (elapsed / 1000L) + "" + speed + "", "detail");

        UploadManager.uploadsByName.remove(storageRef.e());
        String remoteName = storageRef.e();
        Ja.k_2.e(remoteName, IapManager.decodeString("", ""));
        Param.store(context, remoteName);

        String localPath = path;
        // A true result tells listeners that the upload succeeded.
        UploadManager.dispatchResult(localPath, true);
        return va.j_2.a;
    }
}
