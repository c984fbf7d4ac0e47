package common

import flow.ValueCollector

/** What a flow does when it fails: may emit into the collector, or throw. */
fun interface ErrorAction {
    suspend fun handle(collector: ValueCollector, throwable: Throwable?)
}
