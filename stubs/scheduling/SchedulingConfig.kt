// Stand-in for the data transport library's scheduler config types, shaped as their one caller uses them.
package scheduling

object SchedulingConfig {
    /** A condition that an upload waits for. */
    enum class Constraint { DEVICE_IDLE }
}
