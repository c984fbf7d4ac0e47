package app.binding

/** A view property of a fragment, looked up on first read. */
typealias ViewLazy<T, V> = viewbinding.LazyViewDelegate<T, V>
