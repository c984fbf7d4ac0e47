/*
 * Runs one of six fixed actions on the stored object, chosen by the kind number given at
 * construction; the object must be of the type that kind casts to, or run throws
 * ClassCastException.
 */
package app.callbacks;

import android.view.View;
import android.webkit.WebView;

import app.ui2.D0_2;
import app.ui2.i1_2;

/**
 * Deferred actions of the libraries (activity results, fragments, credentials, ads, web view) that
 * were compiled into the app's action class; no app code creates them. Out of the build.
 */
public final class DeferredLibraryAction implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredLibraryAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        Object owner = this.target;
        // Kinds outside 1 to 6 fall to the default branch and do nothing.
        switch (this.kind) {
            case 1:
                ((S6.e_2) owner).c();
                return;
            case 2:
                W0.b_2.d_2 request = (W0.b_2.d_2) owner;
                // The flag c is set after the first completion, so running the same request again
                // does nothing; the listener, when present, gets request.a, and the request leaves
                // the list n of its enclosing object.
                if (!request.c) {
                    W0.d_2 listener = request.b;
                    if (listener != null) {
                        listener.c(request.a);
                    }
                    request.this$0.n.remove(request);
                    request.c = true;
                    return;
                }
                return;
            case 3:
                Iterator it = ((androidx.fragment.app.y_2) owner).n.iterator();
                while (it.hasNext()) {
                    ((androidx.fragment.app.y_2.i_2) it.next()).c();
                }
                return;
            case 4:
                r0.e_2 provider = (r0.e_2) owner;
                j0.j_2<O5.f_2, k0.f_2> callback = provider.e;
                // An unset callback throws an uninitialized-property exception; a set one receives
                // the error with the hint about an Activity-based context.
                if (callback == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("callback");
                    throw null;
                }
                callback.c(new k0.h("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context."));
                return;
            case 5:
                com.my.target.u_2 adView = (com.my.target.u_2) owner;
                View[] views = {adView.s};
                i1_2 panel = adView.f;
                // 0 is View.VISIBLE, so the panel is only updated while shown.
                if (panel.getVisibility() == 0) {
                    panel.a(0, views);
                }
                return;
            case 6:
                WebView webView = ((D0_2) owner).a;
                if (webView != null) {
                    // Any Throwable from destroy is handed to D0_2.b instead of propagating out of
                    // run.
                    try {
                        webView.destroy();
                        return;
                    } catch (Throwable th) {
                        D0_2.b(th);
                        return;
                    }
                }
                return;
            default:
                return;
        }
    }
}
