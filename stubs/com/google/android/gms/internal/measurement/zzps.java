// Stand-in for the analytics SDK's feature flags, not on the class path: with no flag server every flag is off.
package com.google.android.gms.internal.measurement;

public final class zzps {
    public static boolean zzb() {
        return false;
    }
}
