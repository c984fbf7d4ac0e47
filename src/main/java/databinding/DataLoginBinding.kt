/*
 * Binds the data login dialog: an icon, a close button, the Google sign-in button, a notice text
 * and the underlined find-data text, all looked up under the root when the binding is built.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import habittracker.todolist.tickit.daily.planner.R

/** Binding of dialog_data_login. */
class DataLoginBinding private constructor(private val rootView: View) : ViewBinding {
    val icon: ImageView = rootView.findViewById(R.id.iv_icon)
    val closeButton: View = rootView.findViewById(R.id.iv_close)
    val googleButton: View = rootView.findViewById(R.id.btn_google)
    val noticeText: TextView = rootView.findViewById(R.id.tv_notice)
    val underlinedText: TextView = rootView.findViewById(R.id.tv_find_data)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): DataLoginBinding = DataLoginBinding(view)

        /**
         * attachToParent goes straight to LayoutInflater.inflate, and bind receives the view that
         * call returns.
         */
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): DataLoginBinding =
            bind(inflater.inflate(R.layout.dialog_data_login, parent, attachToParent))
    }
}
