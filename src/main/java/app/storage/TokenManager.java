/*
 * Creating an instance gets the client from a7.f_2.c(). When more than 12 hours have passed since
 * lastRefreshTime and no refresh is running, it sets refreshing and submits a fetch task built
 * with settings 3600 and 60 to the client's executor. It then attaches success and failure
 * listeners to the task returned by client.a(). Any throwable clears the flag.
 */
package app.storage;

import com.google.android.gms.tasks.Tasks;

public final class TokenManager {
    /**
     * -1 means there is no recorded refresh, and the 12-hour check then always passes.
     */
    public static long lastRefreshTime = -1L;
    public static TokenManager instance;

    public boolean refreshing = false;
    public a7.f_2 tokenClient;

    public TokenManager() {
        synchronized (this) {
            try {
                tokenClient = a7.f_2.c();

                // Only refresh if more than 12 hours have passed since the last refresh
                if (System.currentTimeMillis() - lastRefreshTime > 43200000L) {
                    // If this attempt fails, the value stays -1, so the next instance tries again;
                    // TokenSuccessListener records the time only on success.
                    lastRefreshTime = -1L;

                    if (!refreshing) {
                        refreshing = true;

                        TokenSuccessListener successListener = new TokenSuccessListener(this);
                        TokenFailureListener failureListener = new TokenFailureListener(this, 0);

                        a7.k_2.a_2 settings = new a7.k_2.a_2();
                        settings.b(3600L);
                        settings.a(60L);
                        a7.k_2 configSettings = new a7.k_2(settings);

                        a7.f_2 client = tokenClient;
                        client.getClass();
                        a7.d_2 fetchTask = new a7.d_2(client, configSettings);
                        Tasks.call(client.b, fetchTask);

                        tokenClient.a()
                                .addOnSuccessListener(successListener)
                                .addOnFailureListener(failureListener);
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
                refreshing = false;
            }
        }
    }
}
