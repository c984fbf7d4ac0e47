// Stand-in for the data transport library's per-priority scheduling values.
package scheduling

/** How long an upload of one priority may wait, and what it waits for. */
data class PriorityConfig(val delta: Long, val maxAllowedDelay: Long, val flags: Set<SchedulingConfig.Constraint>)
