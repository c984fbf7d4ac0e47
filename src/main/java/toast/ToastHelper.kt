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

    /**
     * Sets the icon and the title of a notice banner. The two hidden strings name the banner in
     * the original null check; Kotlin's non-null parameter makes that check.
     */
    @JvmStatic
    fun configure(name: String, key: String, view: notice.NoticeView, iconRes: Int, titleRes: Int) {
        view.setIcon(iconRes)
        view.setTitle(titleRes)
    }
}
