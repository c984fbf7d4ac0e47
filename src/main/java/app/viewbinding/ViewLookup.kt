/*
 * Finds views by id in an activity or in a fragment's view. The fragment lookup gives null while
 * the fragment has no view.
 */
package app.viewbinding

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment

/** Finds a view by id in an owner's views. */
fun interface ViewLookup<in T> {
    fun find(owner: T, id: Int): View?
}

object ActivityViewLookup : ViewLookup<Activity> {
    override fun find(owner: Activity, id: Int): View? = owner.findViewById(id)
}

object FragmentViewLookup : ViewLookup<Fragment> {
    override fun find(owner: Fragment, id: Int): View? = owner.view?.findViewById(id)
}
