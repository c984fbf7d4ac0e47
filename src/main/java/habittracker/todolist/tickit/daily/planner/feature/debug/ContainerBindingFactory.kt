package habittracker.todolist.tickit.daily.planner.feature.debug


import app.session.IapManager
import android.widget.RelativeLayout
import androidx.activity.ComponentActivity
import com.cytevex.widget.setting.view.ContainerView
import app.util2.Utils
import databinding.ContainerBinding
import habittracker.todolist.tickit.daily.planner.R
import by.kirich1409.viewbindingdelegate.internal.findRootView
import androidx.viewbinding.ViewBindings

class ContainerBindingFactory : (ComponentActivity) -> ContainerBinding {
    override fun invoke(activity: ComponentActivity): ContainerBinding {
        val rootView = findRootView(activity)
        val rlRoot: RelativeLayout = rootView as RelativeLayout
        val contentView = ViewBindings.findChildViewById<ContainerView>(rootView, R.id.container_view)
        if (contentView == null) {
            val resourceName: String = rootView.resources.getResourceName(R.id.container_view)
            throw NullPointerException(Utils.decode("", "") + resourceName)
        }
        return ContainerBinding(contentView)
    }

}
