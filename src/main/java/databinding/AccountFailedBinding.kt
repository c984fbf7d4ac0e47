/*
 * Wraps the inflated dialog_account_failed view and looks up its message, tip, retry and dismiss
 * views once, when the binding is built. Callers get an instance from inflate, which inflates and
 * then binds, or from bind on a view they already have.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import habittracker.todolist.tickit.daily.planner.R

/** Binding of dialog_account_failed. */
class AccountFailedBinding private constructor(private val rootView: View) : ViewBinding {
    val messageText: TextView = rootView.findViewById(R.id.tv_message)
    val tipView: TextView = rootView.findViewById(R.id.tv_tip)
    val retryButton: View = rootView.findViewById(R.id.btn_retry)
    val dismissButton: View = rootView.findViewById(R.id.btn_dismiss)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): AccountFailedBinding = AccountFailedBinding(view)

        /**
         * Passes attachToParent straight to LayoutInflater.inflate and binds whichever view that
         * call returns.
         */
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): AccountFailedBinding =
            bind(inflater.inflate(R.layout.dialog_account_failed, parent, attachToParent))
    }
}
