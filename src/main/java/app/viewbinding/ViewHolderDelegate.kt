package app.viewbinding

import android.view.View
import kotlin.reflect.KProperty

/** Property whose value is the view that [finder] finds in the owner at the time it is read. */
class ViewHolderDelegate<V : View>(private val finder: ToolbarViewFinder<*>) {

    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Any, property: KProperty<*>): V? = finder.find(thisRef) as V?
}
