// Stand-in for the ad service's logger (ad service, not rebuilt): writes to the system log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class zzea {
    public static void zzf(String message, String tag) {
        Log.w(tag, message);
    }
}
