// Stand-in for the ad mediation SDK, not served by any registry: listener of an ad shown inside a screen; onAdClicked hands over the ad's view.
package ads.core;

import ads.listener.AdListener;
import ads.model.AdInfo;
import android.view.View;

public interface AdEventListener extends AdListener {
    void onAdClicked(View view, AdInfo info);
}
