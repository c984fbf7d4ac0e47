package databinding

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import habittracker.todolist.tickit.daily.planner.R

/** A screen that is a toolbar over one list. */
class RecyclerBinding(private val rootView: LinearLayout, @JvmField val recyclerView: RecyclerView) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    /** The list, under the name the debug habit list uses. */
    val view: RecyclerView
        get() = recyclerView

    companion object {
        @JvmStatic
        fun bind(view: View): RecyclerBinding {
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.recyclerView))
            return RecyclerBinding(view as LinearLayout, recyclerView)
        }
    }
}
