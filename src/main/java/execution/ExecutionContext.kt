package execution

import kotlin.coroutines.CoroutineContext

/** A coroutine context built by [Entry.Ops.combine]. */
interface ExecutionContext : CoroutineContext {
    interface Entry {
        object Ops {
            /** The union of two contexts; elements of [second] win. */
            @JvmStatic
            fun combine(first: CoroutineContext, second: CoroutineContext): ExecutionContext =
                Combined(first + second)
        }
    }
}

private class Combined(context: CoroutineContext) : ExecutionContext, CoroutineContext by context
