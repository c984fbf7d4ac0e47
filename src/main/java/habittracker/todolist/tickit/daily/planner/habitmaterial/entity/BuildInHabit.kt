package habittracker.todolist.tickit.daily.planner.habitmaterial.entity

import androidx.annotation.Keep

import java.io.Serializable

/** A predefined habit read from the built-in habit assets. */
@Keep
data class BuildInHabit(
    val id: Long,
    val name: String,
    val des: String,
    val iconOrderId: Int,
    var bgKey: Int = 0,
    val reminder: BuildInReminder? = null
) : Serializable
