package toast

import android.widget.Toast
import app.util.AppUtils

/** Shows short messages. */
object ToastHelper {

    /** Shows the text for a long while. */
    @JvmStatic
    fun showToast(resId: Int) {
        Toast.makeText(AppUtils.getAppContext(), resId, Toast.LENGTH_LONG).show()
    }
}
