/*
 * A click shares, in the journey scene, the title string of the finished journey together with a
 * further text from IapManager.decodeString.
 */
package listeners

import android.app.Activity
import android.view.View
import app.journey.model.LevelInfo
import app.session.IapManager
import app.share.ShareHelper

/** Shares a completed journey from its success screen. */
class LevelActionListener(
    private val kind: Int,
    private val activity: Activity,
    private val info: LevelInfo,
) : View.OnClickListener {

    override fun onClick(v: View) {
        ShareHelper.share(activity, ShareHelper.Scene.JOURNEY, activity.getString(info.titleRes), IapManager.decodeString("", ""))
    }
}
