/*
 * Acts as a continuation that sends reports once settings arrive, and, when kind is 1, as a pair
 * of two strings with its own toString, equals and hashCode. The kind field picks the behaviour.
 * The constructors fix it at 0, 1 or 4, or take it as given, and the two fields hold whatever that
 * kind needs.
 */
package app.crashreport;

import android.util.Log;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.ExecutorService;

import app.ui2.R0_2;

public final class SettingsSuccessContinuation implements SuccessContinuation {

    public final int kind;
    public Object first;
    public Object second;

    /**
     * In this constructor the second field comes before the first in the parameter list.
     */
    public SettingsSuccessContinuation(int kind, Object second, Object first) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public SettingsSuccessContinuation() {
        this.kind = 1;
    }

    /**
     * The string argument is ignored.
     */
    public SettingsSuccessContinuation(s_2 owner, ExecutorService executor, String unused) {
        this.kind = 0;
        this.second = owner;
        this.first = executor;
    }

    public SettingsSuccessContinuation(R0_2 source, Object value) {
        this.kind = 4;
        this.first = source;
        this.second = value;
    }

    @Override
    public Task then(Object settings) {
        Task t1;
        H6.c_2 settingsData = (H6.c_2) settings;
        // Null settings produce an already finished null task, so the chain completes without
        // sending anything.
        if (settingsData == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
            t1 = Tasks.forResult(null);
        } else {
            s_2 outer = (s_2) second;
            MapUtils mapUtils = outer.e;
            Task pendingTask = MapUtils.b(mapUtils);
            // Waits for both the MapUtils.b task and the m.f work run on the executor held in
            // first; whenAll fails if either of them fails.
            t1 = Tasks.whenAll(pendingTask, mapUtils.m.f((ExecutorService) first, null));
        }
        return t1;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                return "Pair{" + ((String) this.first) + " " + ((String) this.second) + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public boolean equals(Object o) {
        switch (this.kind) {
            case 1:
                boolean result = false;
                // Equality is checked against b0.b_2 values rather than this class, comparing
                // first with a and second with b, with nulls handled on both sides.
                if (o instanceof b0.b_2) {
                    b0.b_2 pair = (b0.b_2) o;
                    Object otherFirst = pair.a;
                    String ownFirst = (String) this.first;
                    if (otherFirst == ownFirst || otherFirst != null && otherFirst.equals(ownFirst)) {
                        String ownSecond = (String) this.second;
                        Object otherSecond = pair.b;
                        if (otherSecond == ownSecond || otherSecond != null && otherSecond.equals(ownSecond)) {
                            result = true;
                        }
                    }
                }
                return result;
            default:
                return super.equals(o);
        }
    }

    @Override
    public int hashCode() {
        switch (this.kind) {
            case 1:
                String firstValue = (String) this.first;
                int hash = firstValue == null ? 0 : firstValue.hashCode();
                String secondValue = (String) this.second;
                // The hash is the XOR of the two string hashes, with null counted as 0; for
                // example, two null strings give 0.
                return hash ^ (secondValue == null ? 0 : secondValue.hashCode());
            default:
                return super.hashCode();
        }
    }
}
