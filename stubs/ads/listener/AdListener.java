// Stand-in for the ad mediation SDK, not served by any registry: the events every ad listener gets.
package ads.listener;

import ads.model.AdError;
import ads.model.AdInfo;
import android.content.Context;

public interface AdListener {
    void onAdFailed(AdError error);

    void onAdShown(Context context, AdInfo info);
}
