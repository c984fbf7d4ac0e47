/*
 * Binds the restore-in-progress dialog, holding its message text and the Lottie animation view,
 * both found under the root at construction.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import androidx.viewbinding.ViewBinding
import habittracker.todolist.tickit.daily.planner.R

/** Binding of dialog_restore_data. */
class RestoreDataBinding private constructor(private val rootView: View) : ViewBinding {
    val messageText: TextView = rootView.findViewById(R.id.tv_message)
    val animationView: LottieAnimationView = rootView.findViewById(R.id.animation_view)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): RestoreDataBinding = RestoreDataBinding(view)

        /**
         * With the defaults the layout is inflated without a parent. Otherwise parent and
         * attachToParent go straight to LayoutInflater.inflate before bind.
         */
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): RestoreDataBinding =
            bind(inflater.inflate(R.layout.dialog_restore_data, parent, attachToParent))
    }
}
