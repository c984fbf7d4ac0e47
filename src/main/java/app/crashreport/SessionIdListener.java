/*
 * Listens for app quality session changes and keeps the current session and user ids in a
 * SessionIdStore. Whenever either id actually changes, a marker for the pair is written through
 * the store's file store.
 */
package app.crashreport;

import android.util.Log;

import java.util.Objects;

public final class SessionIdListener implements g7.c_2 {

    public final L_2 sessionProvider;
    public final SessionIdStore sessionIdStore;

    public SessionIdListener(L_2 sessionProvider, F6.d_2 fileStore) {
        this.sessionProvider = sessionProvider;
        this.sessionIdStore = new SessionIdStore(fileStore);
    }

    @Override
    public final boolean a() {
        return sessionProvider.a();
    }

    @Override
    public final void b(g7.c_2.b_2 state) {
        String msg = "App Quality Sessions session changed: " + state;
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", msg, null);
        }

        SessionIdStore store = sessionIdStore;
        String sessionIdObj = state.a;

        // Locks the store so session and user updates from different threads read and set both ids
        // together. A repeat of the same id writes nothing.
        synchronized (store) {
            if (!Objects.equals(store.sessionId, sessionIdObj)) {
                SessionIdStore.persistSessionId(store.fileStore, store.userId, sessionIdObj);
                store.sessionId = sessionIdObj;
            }
        }
    }

    public final void setUserId(String userId) {
        SessionIdStore store = sessionIdStore;
        synchronized (store) {
            if (!Objects.equals(store.userId, userId)) {
                // The marker is written with the new user id and the current session id before the
                // user id is saved.
                SessionIdStore.persistSessionId(store.fileStore, userId, store.sessionId);
                store.userId = userId;
            }
        }
    }
}
