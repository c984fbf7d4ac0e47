// Stand-in for the data transport library's event priority, shaped as its one caller uses it.
package priority

enum class TaskPriority { DEFAULT, VERY_LOW, HIGHEST }
