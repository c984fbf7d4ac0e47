/*
 * Binds the find-data screen: a status bar spacer, a close button, a tips image, title and phone
 * texts and an action button, all found under the root when the binding is constructed. Use
 * inflate to create the layout and bind it in one call, or use bind for a view inflated elsewhere.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import habittracker.todolist.tickit.daily.planner.R

/** Binding of activity_find_data. */
class ActivityFindDataBinding private constructor(private val rootView: View) : ViewBinding {
    val statusBarSpace: View = rootView.findViewById(R.id.status_bar_space)
    val btnClose: ImageView = rootView.findViewById(R.id.btn_close)
    val imgTips: ImageView = rootView.findViewById(R.id.img_tips)
    val txtTitle: TextView = rootView.findViewById(R.id.txt_title)
    val txtPhone: TextView = rootView.findViewById(R.id.txt_phone)
    val btnAction: View = rootView.findViewById(R.id.btn_action)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): ActivityFindDataBinding = ActivityFindDataBinding(view)

        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ActivityFindDataBinding =
            bind(inflater.inflate(R.layout.activity_find_data, parent, attachToParent))
    }
}
