// Stand-in for the data transport library's scheduler config.
package scheduling

import priority.TaskPriority
import timing.TimeSource

/** The clock and the values for each priority. */
data class SchedulingConfigValue(val clock: TimeSource, val values: Map<TaskPriority, PriorityConfig>)
