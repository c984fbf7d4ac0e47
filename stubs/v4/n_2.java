// Stand-in for the Google Mobile Ads SDK (not served by any registry), called by the debug ad screen to open the ad inspector: makes the settings manager for a context.
package v4;

import android.content.Context;

public class n_2 {
    private final Object factory;
    private final Context context;

    public n_2(Object factory, Context context) {
        this.factory = factory;
        this.context = context;
    }

    public Object d(Context context, boolean remote) {
        return new q0_2();
    }
}
