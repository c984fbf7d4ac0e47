package coroutines

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import scheduling.DispatcherHolder
import java.util.concurrent.atomic.AtomicReference

/** A supervisor job: a failing child does not cancel the others. */
class RootJob : CompletableJob by SupervisorJob()

/** The default dispatchers. */
object DispatcherDefaults {
    @JvmField
    val defaultDispatcher = DispatcherHolder(Dispatchers.Default)
}

/** Access to the slot where a lifecycle keeps its coroutine scope. */
object LifecycleScopes {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun scopeRef(lifecycle: Lifecycle): AtomicReference<Any> =
        Lifecycle::class.java.getDeclaredField("mInternalScopeRef").apply { isAccessible = true }
            .get(lifecycle) as AtomicReference<Any>
}
