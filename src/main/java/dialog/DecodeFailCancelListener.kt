package dialog

import android.content.DialogInterface
import app.activity.ActivityStack

/** The app could not verify itself and the user declined to reinstall: every screen closes. */
class DecodeFailCancelListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        ActivityStack.finishAll()
    }
}
