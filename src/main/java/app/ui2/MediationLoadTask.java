/*
 * Runnable that holds a finished mediation-parameter load and, when run, logs a debug line and
 * passes every captured value to the listener's onMediationParamsLoaded. Capturing the values in
 * final fields lets the hand-off happen later, on whatever thread runs the task, with exactly the
 * inputs given at construction.
 */
package app.ui2;

import android.content.Context;

import java.util.Map;

import logging.DebugLogger;

public final class MediationLoadTask implements Runnable {
    public final DefaultAdServiceBuilder.Listener listener;
    public final String slotId;
    public final AdConfig adConfig;
    public final Map params;
    public final com.my.target.K_2 settings;
    public final Context context;
    public final AdStore adStore;

    public MediationLoadTask(DefaultAdServiceBuilder.Listener listener, String slotId, AdConfig adConfig, Map params, com.my.target.K_2 settings, Context context, AdStore adStore) {
        this.listener = listener;
        this.slotId = slotId;
        this.adConfig = adConfig;
        this.params = params;
        this.settings = settings;
        this.context = context;
        this.adStore = adStore;
    }

    @Override
    public final void run() {
        DefaultAdServiceBuilder.Listener listener = this.listener;
        DebugLogger.log(null, "DefaultAdServiceBuilder: mediation params is loaded");
        // Arguments are forwarded in the listener's parameter order, which differs from this
        // constructor's order.
        listener.onMediationParamsLoaded(slotId, adConfig, params, settings, context, adStore);
    }
}
