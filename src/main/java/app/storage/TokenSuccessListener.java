/*
 * Success listener that logs the Boolean result. It then records the time, so TokenManager
 * instances created in the next 12 hours start no fetch, and clears the flag so a fetch can start
 * again.
 */
package app.storage;

import android.util.Log;

import app.session.IapManager;

import com.google.android.gms.tasks.OnSuccessListener;

public final class TokenSuccessListener implements OnSuccessListener {
    public final TokenManager manager;

    public TokenSuccessListener(TokenManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onSuccess(Object updated) {
        // A result that is not a Boolean throws ClassCastException; a null result is logged as the
        // text "null".
        Boolean success = (Boolean) updated;
        String tag = IapManager.decodeString("", "");
        String message = IapManager.decodeString("", "");
        Log.e(tag, success + message);

        // Record the refresh time and clear the refreshing flag
        TokenManager.lastRefreshTime = System.currentTimeMillis();
        manager.refreshing = false;
    }
}
