// Stand-in for a mobile ads SDK internal listener, not served by any registry.
package com.google.android.gms.internal.ads;

public interface zzcfg {
    void zzaa();
}
