/*
 * Runs one of six jobs on run(), chosen by kind, and each job casts payload to its own type. The
 * no-arg constructor fixes kind 3 and leaves payload null, so payload must be assigned before the
 * task runs.
 */
package app.crashreport;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.gms.internal.ads.zzbxc;

import java.util.ArrayList;

import app.measurement.X0_2;
import app.measurement.y1_2;

public final class RunnableTask implements Runnable {
    public final int kind;
    public Object payload;

    public RunnableTask(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    public RunnableTask() {
        this.kind = 3;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((ThreadLocal) ((TaskDependencyGraph) payload).threadFlag).set(Boolean.TRUE);
                break;
            case 1:
                // A null result does nothing. A non-null value goes to every listener, and
                // otherwise field b is passed to G2.r_2.a.
                if (((G2.r_2) payload).d != null) {
                    G2.q_2 taskResult = ((G2.r_2) payload).d;
                    Object value = taskResult.a;
                    if (value != null) {
                        G2.r_2 resultHolder = (G2.r_2) payload;
                        synchronized (resultHolder) {
                            // Listeners are copied while holding the holder's lock, so a listener
                            // that adds or removes listeners during the loop cannot break the
                            // iteration.
                            ArrayList listeners = new ArrayList(resultHolder.a);
                            for (Object listener : listeners) {
                                ((G2.n_2) listener).onResult(value);
                            }
                        }
                    } else {
                        G2.r_2.a((G2.r_2) payload, taskResult.b);
                    }
                }
                break;
            case 2:
                View view = (View) payload;
                if (view != null) {
                    // Focus is requested before the keyboard is shown; flag 1 is
                    // InputMethodManager.SHOW_IMPLICIT.
                    view.requestFocus();
                    InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.showSoftInput(view, 1);
                        break;
                    }
                    break;
                }
                break;
            case 3:
                ((X0_2) payload).D();
                break;
            case 4:
                ((y1_2) payload).s = null;
                break;
            // This covers kinds 5 and above. A null payload is skipped, and a RemoteException is
            // logged rather than thrown.
            default:
                zzbxc ad = (zzbxc) payload;
                if (ad != null) {
                    try {
                        ad.zze(1);
                    } catch (RemoteException e) {
                        z4.k_2.i("#007 Could not call remote method.", e);
                    }
                    break;
                }
                break;
        }
    }
}
