package viewbinding

import android.view.View
import kotlin.reflect.KProperty

/** Looks up the view [id] for a property through [finder]; fails when the view is missing. */
class ViewByIdLookup<T, V : View>(private val finder: (T, Int) -> View?, private val id: Int) : (T, KProperty<*>) -> V {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(owner: T, property: KProperty<*>): V =
        finder(owner, id) as V? ?: throw IllegalStateException("View ID $id for '${property.name}' not found.")
}
