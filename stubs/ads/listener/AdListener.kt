// Stand-in for the ad mediation SDK, not served by any registry: the events every ad listener gets.
package ads.listener

import ads.model.AdError
import ads.model.AdInfo
import android.content.Context

interface AdListener {
    fun onAdFailed(error: AdError?)
    fun onAdShown(context: Context?, info: AdInfo?)
}
