// Stand-in for the session library's schedule callback, not served by any registry.
package c0;

import android.util.Log;

/** Logs an event that could not be scheduled. */
public final class d_2 implements Z3.g_2.ScheduleCallback {
    public final int mode;

    public d_2(int mode) {
        this.mode = mode;
    }

    @Override
    public void a(Exception error) {
        if (error != null) {
            Log.w("EventGDTLogger", "Event could not be sent", error);
        }
    }
}
