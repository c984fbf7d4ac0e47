/*
 * Finds the activity's root view through AppUtils and binds a ProductBinding to it, for
 * IAPActivity's viewBinding delegate.
 */
package habittracker.todolist.tickit.daily.planner.feature.me

import androidx.activity.ComponentActivity
import databinding.ProductBinding
import app.util.AppUtils

class ActivityBindingFactory : (ComponentActivity) -> ProductBinding {
    override operator fun invoke(activity: ComponentActivity): ProductBinding {
        val root = AppUtils.findRootView(activity)
        return ProductBinding.bind(root)
    }
}
