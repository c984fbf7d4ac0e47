/*
 * Binds the network failure dialog, finding its retry and dismiss buttons under the root once,
 * when the binding is built.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding
import habittracker.todolist.tickit.daily.planner.R

/** Binding of dialog_network_failed. */
class NetworkFailedBinding private constructor(private val rootView: View) : ViewBinding {
    val retryButton: View = rootView.findViewById(R.id.btn_retry)
    val dismissButton: View = rootView.findViewById(R.id.btn_dismiss)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): NetworkFailedBinding = NetworkFailedBinding(view)

        /**
         * With the defaults the layout has no parent and is not attached. The returned view is
         * passed straight to bind.
         */
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): NetworkFailedBinding =
            bind(inflater.inflate(R.layout.dialog_network_failed, parent, attachToParent))
    }
}
