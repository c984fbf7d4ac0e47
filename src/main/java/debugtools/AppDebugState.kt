package debugtools

import android.content.Context
import app.util2.Utils

/** Whether the app's debug mode is on, under the name the debug screen uses. */
object AppDebugState {
    @JvmStatic
    fun isAppDebugOpen(context: Context): Boolean = Utils.isAppDebugOpen(context)
}
