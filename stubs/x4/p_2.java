// Stand-in for a mobile ads SDK internal holder of a listener, not served by any registry.
package x4;

import com.google.android.gms.internal.ads.zzcfg;

public class p_2 {
    public zzcfg c;
}
