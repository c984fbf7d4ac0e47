/*
 * Bundles the inputs of one ad request (listener, slot id, ad config, settings, Android context
 * and ad store) into final fields set once by the constructor, so they travel together as a single
 * value.
 */
package app.ui2;

import android.content.Context;

public final class AdRequestParams {
    public final Context context;
    public final DefaultAdServiceBuilder.Listener listener;
    public final String slotId;
    public final AdConfig adConfig;
    public final com.my.target.K_2 settings;
    public final AdStore adStore;

    public AdRequestParams(DefaultAdServiceBuilder.Listener listener, String slotId, AdConfig adConfig, com.my.target.K_2 settings, Context context, AdStore adStore) {
        this.listener = listener;
        this.slotId = slotId;
        this.adConfig = adConfig;
        this.settings = settings;
        this.context = context;
        this.adStore = adStore;
    }
}
