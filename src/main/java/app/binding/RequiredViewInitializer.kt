package app.binding

/** Looks up a view by id for a property; fails when the view is missing. */
typealias RequiredViewInitializer<T, V> = viewbinding.ViewByIdLookup<T, V>
