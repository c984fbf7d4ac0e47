/*
 * Handles a failed upload. It passes the exception and a detail string made of the storage
 * reference's e() value, the exception class and the message to Ja.k_2.f. It then drops the upload
 * from uploadsByName and uploadsByPath and reports a false result for the local key.
 */
package app.storage;

import logging.LogSettings;
import app.session.IapManager;
import util.StringHelper;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.concurrent.ConcurrentHashMap;

public final class UploadFailureListener implements OnFailureListener {
    public final com.google.firebase.storage.j_2 storageRef;
    public final String key;

    public UploadFailureListener(com.google.firebase.storage.j_2 storageRef, String key) {
        this.storageRef = storageRef;
        this.key = key;
    }

    @Override
    public final void onFailure(Exception exception) {
        Ja.k_2.f(exception, IapManager.decodeString("", ""));

        String info = StringHelper.concatStrings("", storageRef.e());
        Ja.k_2.f(info, "message");

        IapManager.decodeString("", "");
        String path = storageRef.e();
        Class<?> cls = exception.getClass();
        String msg = exception.getMessage();
        Ja.k_2.f(path + "," + cls + " " + msg, "detail");

        // uploadsByName is keyed by the remote reference's e() value, while uploadsByPath is keyed
        // by the local key.
        UploadManager.uploadsByName.remove(storageRef.e());

        String localPath = key;
        // A false result tells listeners that the upload failed.
        UploadManager.dispatchResult(localPath, false);

        ConcurrentHashMap<String, Integer> map2 = UploadManager.uploadsByPath;
        map2.remove(localPath);
    }
}
