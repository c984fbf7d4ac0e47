/*
 * Holds the latest user and session ids, and writes a marker file for a pair once both are known.
 */
package app.crashreport;

import android.util.Log;

import java.io.IOException;

public final class SessionIdStore {

    public static final FileNameFilter settingsTransform = new FileNameFilter(0);
    public static final FileComparator sessionIdCodec = new FileComparator(0);
    public String userId = null;
    public String sessionId = null;
    public final F6.d_2 fileStore;

    public SessionIdStore(F6.d_2 fileStore) {
        this.fileStore = fileStore;
    }

    public static void persistSessionId(F6.d_2 fileStore, String userId, String newSessionId) {
        // Nothing is written until both ids are set; for example, a session change before any user
        // id only updates memory.
        if (userId == null || newSessionId == null) {
            return;
        }

        // An empty marker file named after the session id
        try {
            // createNewFile leaves an existing marker as it is, so repeating a pair writes nothing
            // new.
            fileStore.b(userId, "aqs.".concat(newSessionId)).createNewFile();
        } catch (IOException e) {
            Log.w("FirebaseCrashlytics", "Failed to persist App Quality Sessions session id.", e);
        }
    }
}
