package jobs

import kotlinx.coroutines.Deferred

/** A coroutine job that ends with a value. */
typealias DeferredJob = Deferred<*>
