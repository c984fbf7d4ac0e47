package scheduling

import kotlinx.coroutines.CoroutineDispatcher

/** Holds a coroutine dispatcher. */
class DispatcherHolder(@JvmField val dispatcher: CoroutineDispatcher)
