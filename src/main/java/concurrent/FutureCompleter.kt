package concurrent

/** Completes the future it belongs to; the tag names the work for debugging. */
class FutureCompleter<T> {
    @JvmField
    var future: CompleterFuture<T>? = null

    @JvmField
    var tag: Any? = null

    fun set(value: T): Boolean = future?.delegate?.set(value) ?: false

    fun setException(t: Throwable): Boolean = future?.delegate?.setException(t) ?: false

    fun setCancelled(): Boolean = future?.delegate?.cancel(true) ?: false
}
