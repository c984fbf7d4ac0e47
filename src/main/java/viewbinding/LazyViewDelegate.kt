package viewbinding

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** A read-only property that runs [initializer] on first read and keeps its result. */
class LazyViewDelegate<T, V>(private val initializer: (T, KProperty<*>) -> V) : ReadOnlyProperty<T, V> {
    private var value: Any? = Unset

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: T, property: KProperty<*>): V {
        if (value === Unset) value = initializer(thisRef, property)
        return value as V
    }

    private object Unset
}
