package app.share

import android.app.Activity
import android.content.Intent
import logging.Logger

/** Shares a text through the system share sheet. */
object ShareHelper {

    /** The screen a share starts from. */
    enum class Scene { DETAIL, JOURNEY }

    /** The scenes under the name the detail screen uses. */
    object Source {
        val DETAIL = Scene.DETAIL
    }

    @JvmStatic
    fun share(activity: Activity, scene: Scene, title: String, text: String) {
        Logger.log("share from $scene")
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, title)
            .putExtra(Intent.EXTRA_TEXT, text)
        activity.startActivity(Intent.createChooser(intent, title))
    }
}
