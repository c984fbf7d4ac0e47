// Stand-in for a mobile ads SDK internal callback, not served by any registry.
package com.google.android.gms.internal.ads;

public interface zzcgw {
    void zza(boolean completed, int result, String adType, String message);
}
