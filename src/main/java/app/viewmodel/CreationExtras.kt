package app.viewmodel

/**
 * A [Map] holding data which may be used to [create][ViewModelProvider.Factory.create] a
 * [ViewModel].
 *
 * @see ViewModelProvider.Factory
 */
abstract class CreationExtras internal constructor() {
    /**
     * A [Map] of CreationExtras elements.
     *
     * Values are data to be consumed by a [ViewModel] via [ViewModelProvider.Factory.create].
     */
    val extras: LinkedHashMap<Any?, Any?> = LinkedHashMap()

    /**
     * An empty [CreationExtras].
     */
    object Empty : CreationExtras()
}
