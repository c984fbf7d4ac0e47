package viewbinding

import android.app.Activity
import android.view.View

/** Finds a view by its id in an activity's content. */
object ActivityViewFinder : (Activity, Int) -> View? {
    override fun invoke(activity: Activity, id: Int): View? = activity.findViewById(id)
}
