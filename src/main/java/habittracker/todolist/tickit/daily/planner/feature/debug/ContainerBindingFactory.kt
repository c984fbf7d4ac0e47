/*
 * Supplies the binding used by DebugActivity: given an activity, it finds the ContainerView with
 * id container_view under the content root and wraps it in a ContainerBinding.
 */
package habittracker.todolist.tickit.daily.planner.feature.debug

import android.widget.RelativeLayout
import androidx.activity.ComponentActivity
import com.cytevex.widget.setting.view.ContainerView
import app.util2.Utils
import databinding.ContainerBinding
import habittracker.todolist.tickit.daily.planner.R
import app.util.AppUtils
import views.ViewFinder

class ContainerBindingFactory : (ComponentActivity) -> ContainerBinding {
    override fun invoke(activity: ComponentActivity): ContainerBinding {
        val rootView = AppUtils.getContentRootView(activity)
        // This cast throws ClassCastException if the content root is not a RelativeLayout. A
        // missing container_view instead throws NullPointerException, with the id's resource name
        // at the end of the message.
        val rlRoot: RelativeLayout = rootView as RelativeLayout
        val contentView = ViewFinder.findChildViewById(rootView, R.id.container_view) as ContainerView?
        if (contentView == null) {
            val resourceName: String = rootView.resources.getResourceName(R.id.container_view)
            throw NullPointerException(Utils.decode("", "") + resourceName)
        }
        return ContainerBinding(contentView)
    }

}
