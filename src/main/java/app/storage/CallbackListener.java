/*
 * Passes each storage event with a decoded string to Ja.k_2.f, then hands the event unchanged to
 * the wrapped DispatchAction.
 */
package app.storage;

import app.handler.DispatchAction;
import app.session.IapManager;

public final class CallbackListener implements com.google.firebase.storage.g_2 {
    public final DispatchAction callback;

    public CallbackListener(DispatchAction callback) {
        this.callback = callback;
    }

    @Override
    public final void a(Object event) {
        Ja.k_2.f(event, IapManager.decodeString("", ""));
        callback.invoke(event);
    }
}
