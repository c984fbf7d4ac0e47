/*
 * Bundles several unrelated one-shot tasks into a single Runnable, each chosen by the kind code
 * and target object given at construction. run() casts the target to the type its case expects, so
 * a target of the wrong type for its kind fails with a ClassCastException. The cases start a
 * profile install, load emoji font metadata for a waiting listener, and deliver a null result or a
 * selector-launch error to callbacks. The last case resets a habit screen's selected colour.
 */
package app.background;

import Ja.k_2;

import M.l_2;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Trace;

import androidx.emoji2.text.m_2;
import androidx.emoji2.text.n_2;

import app.habit.dialogs.ColorPickerViewModel;

import habittracker.todolist.tickit.daily.planner.feature.create.HabitCreateActivity;

import j0.h;
import j0.j_2;

import java.nio.MappedByteBuffer;

public final class SwitchRunnable implements Runnable {
    // Selects which action run() performs.
    public final int kind;
    public final Object target;

    public SwitchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kinds 0 to 4 each have their own case; every other value, negative ones included, falls
        // to default.
        switch (kind) {
            case 0:
                Context context = (Context) this.target;
                h resultHolder = new h();
                androidx.profileinstaller.c_2.c_3 diagnostics = androidx.profileinstaller.c_2.a;
                // Passes the context to c_2.b along with a new h, the static c_2.a and false;
                // nothing is returned or awaited here.
                androidx.profileinstaller.c_2.b(context, resultHolder, diagnostics, false);
                return;
            case 1:
                // Loads the emoji font and passes the metadata to the waiting callback.
                m_2.b_2 loader = (m_2.b_2) this.target;
                Object obj = loader.d;
                // A null h means no listener is waiting, so the font fetch is skipped entirely;
                // the check holds the same lock on d that guards the later reads of h.
                synchronized (obj) {
                    if (loader.h == null) {
                        return;
                    }
                }
                try {
                    Z.m_2 result = loader.d();
                    int status = result.e;
                    if (status == 2) {
                        synchronized (loader.d) {
                        }
                    }
                    // Only status 0 goes on; any other value, 2 included, throws here and reaches
                    // the outer catch, so the listener's failure method receives it.
                    if (status != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + status + ")");
                    }
                    n_2 compat;
                    try {
                        int traceState = Y.n_2.a;
                        // Two trace sections are open once the metadata is built. The inner one
                        // closes right after creation, and the outer one closes after its try
                        // block. On a throw, each catch closes exactly one section before
                        // rethrowing, so begin and end calls stay paired.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        androidx.emoji2.text.m_2.a_2 factory = loader.c;
                        Context context2 = loader.a;
                        factory.getClass();
                        Z.m_2[] resultArray = { result };
                        Typeface typeface = M.e_2.a.b(context2, resultArray, 0);
                        MappedByteBuffer byteBuffer = l_2.e(loader.a, result.a);
                        // Both the typeface built from the fetch result and the file mapped from
                        // result.a are needed; if either is null, the load fails with "Unable to
                        // open file."
                        if (byteBuffer != null && typeface != null) {
                            try {
                                Trace.beginSection("EmojiCompat.MetadataRepo.create");
                                compat = new n_2(typeface, c5.a_2.w(byteBuffer));
                            } catch (Throwable createError) {
                                int createTraceState = Y.n_2.a;
                                Trace.endSection();
                                throw createError;
                            }
                            Trace.endSection();
                        } else {
                            throw new RuntimeException("Unable to open file.");
                        }
                    } catch (Throwable buildError) {
                        int traceState = Y.n_2.a;
                        Trace.endSection();
                        throw buildError;
                    }
                    Trace.endSection();
                    // h is read again under the lock rather than reusing the first read; if it is
                    // null now, the built metadata is dropped without a callback.
                    synchronized (loader.d) {
                        androidx.emoji2.text.f_2.h listener = loader.h;
                        if (listener != null) {
                            listener.b(compat);
                        }
                    }
                    // b() is called on both the success path and the failure path, so it runs once
                    // per run() whichever way the load ends.
                    loader.b();
                    return;
                } catch (Throwable error) {
                    synchronized (loader.d) {
                        androidx.emoji2.text.f_2.h listener2 = loader.h;
                        if (listener2 != null) {
                            listener2.a(error);
                        }
                    }
                    loader.b();
                    return;
                }
            case 2:
                j_2 callback = (j_2) this.target;
                k_2.f(callback, "$callback");
                // Completes the callback with a null result after the k_2.f check on it.
                callback.onResult(null);
                return;
            case 3:
                ((q0.e_2) this.target).g().c(new k0.n_2("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context."));
                return;
            case 4:
                j_2<O5.f_2, k0.f_2> callbackWrapper = ((s0.d_2) this.target).f;
                // When the stored callback f is set, it receives the error. Otherwise k_2.k is
                // called with the field name and then throw null raises a NullPointerException.
                if (callbackWrapper != null) {
                    callbackWrapper.c(new k0.h("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context."));
                    return;
                } else {
                    k_2.k("callback");
                    throw null;
                }
            default:
                Pa.g_2<Object>[] props = HabitCreateActivity.delegates;
                ((ColorPickerViewModel) ((HabitCreateActivity) this.target).getViewModel()).selectedColorLive.j(0);
                return;
        }
    }
}
