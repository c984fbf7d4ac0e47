package app.viewmodel

/**
 * A [MutableMap] holding data which may be used to
 * [create][ViewModelProvider.Factory.create] a [ViewModel].
 *
 * @see CreationExtras
 */
class MutableCreationExtras : CreationExtras {
    /**
     * Creates a new empty mutable [CreationExtras] container.
     */
    constructor() : this(Empty)

    /**
     * Copies values from [initialExtras] into a new [CreationExtras] container.
     */
    constructor(initialExtras: CreationExtras) : super() {
        // Shallow copy: later puts here leave initialExtras unchanged, but the values themselves
        // are shared objects.
        extras.putAll(initialExtras.extras)
    }
}
