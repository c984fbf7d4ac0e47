package app.timer.ui

import android.view.View
import app.ui.AccountDialog
import login.LoginManager

/**
 * Click action chosen by kind. 1: the account dialog's sign-out, which signs out and closes it.
 */
class TimerClickListener(private val target: Any, private val kind: Int) : (View) -> Unit {

    override fun invoke(view: View) {
        when (kind) {
            1 -> {
                val dialog = target as AccountDialog
                LoginManager.logout(dialog.context)
                dialog.dismiss()
            }
        }
    }
}
