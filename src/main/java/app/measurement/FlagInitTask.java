/*
 * Runnable whose only work is calling zzgz.zzc() when run.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.zzgz;

public final class FlagInitTask implements Runnable {
    @Override
    public final void run() {
        zzgz.zzc();
    }
}
