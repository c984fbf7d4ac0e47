/*
 * Failure listener whose behaviour depends on kind. Kind 0 clears the TokenManager's refreshing
 * flag. Any other kind reacts only to h6.h exceptions: it grows the retry delay, records the next
 * refresh time and posts the refresh runnable after that delay.
 */
package app.storage;

import text.StringConcat;

import com.google.android.gms.tasks.OnFailureListener;

import t6.n_2;

public final class TokenFailureListener implements OnFailureListener {
    public final int kind;
    public final Object target;

    public TokenFailureListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFailure(Exception exception) {
        switch (kind) {
            case 0: // TokenManager constructor callback
                ((TokenManager) target).refreshing = false;
                return;
            default: // token refresh failure: back off and reschedule
                if (exception instanceof h6.h) {
                    // Log the failure
                    W4.a_2 logger = n_2.e;
                    logger.e("Failure to refresh token; scheduling refresh after failure");

                    n_2 tokenRefresh = (n_2) ((X2.i_2) target).c;

                    // Exponential backoff: double the retry delay up to 960 seconds, other delays restart at 30
                    int currentDelay = (int) tokenRefresh.b;
                    long newDelay;
                    if (currentDelay == 30 || currentDelay == 60 || currentDelay == 120
                            || currentDelay == 240 || currentDelay == 480) {
                        // Example: 120 becomes 240 and 480 becomes 960, while 960 stays at the
                        // cap.
                        newDelay = 2L * tokenRefresh.b;
                    } else if (currentDelay == 960) {
                        newDelay = 960L;
                    } else {
                        newDelay = 30L;
                    }

                    tokenRefresh.b = newDelay;
                    long now = System.currentTimeMillis();
                    // The field a holds an absolute time in milliseconds; a 240 s delay gives now
                    // plus 240000.
                    tokenRefresh.a = tokenRefresh.b * 1000L + now;

                    // Log the scheduled time
                    String timeStr = StringConcat.concat(tokenRefresh.a, "Scheduling refresh for ");
                    logger.e(timeStr);

                    // The same delay is posted in milliseconds, matching the time recorded in the
                    // field a.
                    tokenRefresh.c.postDelayed(tokenRefresh.d, tokenRefresh.b * 1000L);
                }
        }
    }
}
