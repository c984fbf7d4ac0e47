package app.binding

import android.view.View
import androidx.fragment.app.Fragment

/** Finds a view by its id in a fragment's view. */
object FragmentViewFinder : (Fragment, Int) -> View? {
    override fun invoke(fragment: Fragment, id: Int): View? = fragment.view?.findViewById(id)
}
