package views

import android.view.View
import androidx.viewbinding.ViewBindings

// Finds a view among the children of a binding's root.
object ViewFinder {
    @JvmStatic
    fun findChildViewById(rootView: View, id: Int): View? = ViewBindings.findChildViewById<View>(rootView, id)
}
