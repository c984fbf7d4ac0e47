/*
 * Presents a ResolvableFuture as a ListenableFuture: each future method forwards to delegate. A
 * FutureCompleter completes that same delegate, but only once its future field points at this
 * object; until then its calls return false.
 */
package concurrent

import androidx.concurrent.futures.ResolvableFuture
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/** A future completed through its completer. */
class CompleterFuture<T>(@JvmField val completer: FutureCompleter<T>) : ListenableFuture<T & Any> {
    /**
     * Holds all of the future's state. Cancelling here and completing through the completer act on
     * the same object, so the first outcome set is kept.
     */
    @JvmField
    val delegate: ResolvableFuture<T & Any> = ResolvableFuture.create()

    override fun addListener(listener: Runnable, executor: Executor) = delegate.addListener(listener, executor)

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean = delegate.cancel(mayInterruptIfRunning)

    override fun isCancelled(): Boolean = delegate.isCancelled

    override fun isDone(): Boolean = delegate.isDone

    override fun get(): T & Any = delegate.get()

    override fun get(timeout: Long, unit: TimeUnit): T & Any = delegate.get(timeout, unit)

    /**
     * Shows the completer's tag, e.g. CompleterFuture[null] when no tag was set.
     */
    override fun toString(): String = "CompleterFuture[" + completer.tag + "]"
}
