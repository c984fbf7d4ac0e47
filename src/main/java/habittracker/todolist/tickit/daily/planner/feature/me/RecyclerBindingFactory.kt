/*
 * Finds the activity's root view through AppUtils and binds a RecyclerBinding to it, for
 * LanguageSetActivity's viewBinding delegate.
 */
package habittracker.todolist.tickit.daily.planner.feature.me

import androidx.activity.ComponentActivity
import databinding.RecyclerBinding
import app.util.AppUtils

class RecyclerBindingFactory : (ComponentActivity) -> RecyclerBinding {
    override operator fun invoke(activity: ComponentActivity): RecyclerBinding {
        val root = AppUtils.findRootView(activity)
        return RecyclerBinding.bind(root)
    }
}
