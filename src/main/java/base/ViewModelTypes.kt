package base

import java.lang.reflect.ParameterizedType

/** The view model class that a subclass of [base] names as its type argument. */
@Suppress("UNCHECKED_CAST")
fun <VM> viewModelClassOf(type: Class<*>, base: Class<*>): Class<VM> {
    var current: Class<*>? = type
    while (current != null && current.superclass != base) current = current.superclass
    val generic = current?.genericSuperclass as? ParameterizedType
        ?: throw IllegalStateException("${type.name} names no view model class")
    return generic.actualTypeArguments[0] as Class<VM>
}
