// Stand-in for an ad SDK's automatic start-up, not served by any registry: with no SDK there is nothing to start.
package app.init;

import android.content.Context;

public final class AutoInitializer {
    private AutoInitializer() {
    }

    public static void initialize(Context context) {
    }
}
