/*
 * Binds the restore success dialog, looking up its Google button and dismiss button under the root
 * once, at construction.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding
import habittracker.todolist.tickit.daily.planner.R

/** Binding of dialog_restore_success. */
class RestoreSuccessBinding private constructor(private val rootView: View) : ViewBinding {
    val googleButton: View = rootView.findViewById(R.id.btn_google)
    val dismissButton: View = rootView.findViewById(R.id.btn_dismiss)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): RestoreSuccessBinding = RestoreSuccessBinding(view)

        /**
         * Forwards parent and attachToParent to LayoutInflater.inflate and binds the view it
         * returns. Java callers also get the shorter overloads.
         */
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): RestoreSuccessBinding =
            bind(inflater.inflate(R.layout.dialog_restore_success, parent, attachToParent))
    }
}
