package app.prefs

import de.BaseSp
import model.SpInfo
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * One setting of a [BaseSp] file. The key is the given one, or, when that is empty, the name of
 * the property the delegate was declared for.
 */
class PreferenceDelegate<T>(
    private val owner: BaseSp,
    private val default: T,
    private var key: String?
) : ReadWriteProperty<Any?, T> {

    operator fun provideDelegate(thisRef: Any?, property: KProperty<*>): PreferenceDelegate<T> {
        if (key.isNullOrEmpty()) key = property.name
        return this
    }

    private fun keyFor(property: KProperty<*>): String = if (key.isNullOrEmpty()) property.name else key!!

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = owner.read(keyFor(property), default)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) =
        owner.updateSpInfo(keyFor(property), SpInfo(value, System.currentTimeMillis()))
}
