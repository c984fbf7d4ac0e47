/*
 * Holds the activity, listener and progress callback a login handler uses; attach sets the first
 * two.
 */
package login

import android.app.Activity

abstract class BaseLoginHandler {

    var listener: LoginListener? = null
    var activity: Activity? = null
    var callback: (() -> Unit)? = null

    open fun attach(activity: Activity) {
        this.activity = activity
        this.listener = LoginManager.callbacks

    }
}
