// Stand-in for the analytics SDK's feature flags, not on the class path: with no flag server every flag is off.
package com.google.android.gms.internal.measurement;

public final class zzmz {
    public static boolean zzb() {
        return false;
    }

    public static boolean zzax() {
        return false;
    }

    public static long zzah() {
        return 0L;
    }

    public static long zzab() {
        return 0L;
    }
}
