package flow

import kotlinx.coroutines.flow.FlowCollector

/** The collector that a flow emits its values into. */
typealias ValueCollector = FlowCollector<Any?>
