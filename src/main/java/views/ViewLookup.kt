package views

import android.view.View
import androidx.viewbinding.ViewBindings

/** Finds a view by id below a root view, as bindings do. */
object ViewLookup {
    @JvmStatic
    fun findChildView(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)
}
