/*
 * Gives static callers the application context that AppUtils holds.
 */
package base

import android.content.Context
import app.util.AppUtils

// The application context.
object ContextHolder {
    @JvmStatic
    fun getAppContext(): Context = AppUtils.getAppContext()
}
