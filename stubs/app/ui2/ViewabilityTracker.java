// Stand-in for the ad SDK's tracked media view, not served by any registry: a view with a viewability check count.
package app.ui2;

import android.content.Context;
import android.view.View;

public class ViewabilityTracker extends View {
    public int checks;

    public ViewabilityTracker(Context context) {
        super(context);
    }

    public void reset() {
        checks = 0;
    }
}
