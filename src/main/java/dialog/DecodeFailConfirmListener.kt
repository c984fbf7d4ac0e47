package dialog

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri

/** The app could not verify itself: opens its store page to reinstall it, then closes. */
class DecodeFailConfirmListener(private val activity: Activity) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        try {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        activity.finish()
    }
}
